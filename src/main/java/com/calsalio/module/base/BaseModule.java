package com.calsalio.module.base;

/**
 * Base for modules that combine lifecycle control and device actions
 */

public abstract class BaseModule extends ModuleController implements ModuleActions{
}
