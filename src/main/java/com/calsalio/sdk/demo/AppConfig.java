/*
 * Fixed build constants: the package name, build type, distribution channel, debug flag, brand and
 * version; PushConfig builds its permission strings from PACKAGE_NAME.
 */
package com.calsalio.sdk.demo;

public final class AppConfig {
  public static final String PACKAGE_NAME = "com.cmiot.clifeopen";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "xiaomi";
  public static final boolean DEBUG = false;
  public static final String BRAND =  "xiaomi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.9";
}
