/*
 * Device operations a module offers beyond its id: initialize with an activity, config and
 * listener, bind with a callback, read status, pause and resume.
 */
package com.calsalio.module.base;

import android.app.Activity;

import com.calsalio.module.callback.ModuleCallback;
import com.calsalio.module.callback.StatusListener;

public interface ModuleActions extends ModuleIdentity {

	/**
	 * @param activity
	 * @param keyBean config device
	 * @param listener
     */
	public int initialize(Activity activity, Object keyBean, StatusListener listener);

	public int bind(Object keyBean, ModuleCallback callback);

	public int getStatus();

	public void pause();

	public void resume();

}
