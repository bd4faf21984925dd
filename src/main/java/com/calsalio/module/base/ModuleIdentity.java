package com.calsalio.module.base;

/**
 * Registering a second module with the same id replaces the first.
 */
public interface ModuleIdentity {

    /**
     * Get unique module identification,
     * used as key in {@link com.calsalio.module.ModuleRegistry}
     */
    public int getModuleId();
}
