package com.calsalio.module.base;

import android.app.Activity;

/**
 * T is the userInfo type given to start. The public context field stays null until setContext is
 * called.
 */
public abstract class ModuleController<T> implements ModuleIdentity {
	public ModuleContext context;

	public void setContext(ModuleContext context){
		this.context=context;
	}

	/**
	 * start module
	 * @param activity for requestCode assist
	 * @param userInfo
	 */
	public abstract int start(Activity activity, T userInfo);

	public abstract void stop();

	public abstract void release();

}
