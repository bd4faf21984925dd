/*
 * Empty base type that ModuleController holds and ModuleSession extends.
 */
package com.calsalio.module.base;

public abstract class ModuleContext {
}
