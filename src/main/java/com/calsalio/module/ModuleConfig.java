package com.calsalio.module;

/**
 * Values are fixed at build time. DEBUG is false and BUILD_TYPE is "release", so code testing
 * DEBUG takes the release path.
 */
public final class ModuleConfig {
  /** Whether or not this is a debug build. */
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calsalio.module";

  /** The build type used to generate this file. */
  public static final String BUILD_TYPE = "release";

  /** The flavor used to generate this file, or empty if there is none. */
  public static final String FLAVOR = "";

  /** This project's version code. */
  public static final int VERSION_CODE = 2;

  /** This project's version name. */
  public static final String VERSION_NAME = "2.0";
}
