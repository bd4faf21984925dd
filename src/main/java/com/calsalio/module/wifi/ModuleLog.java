/*
 * Sends each module message to Android's log at debug level, always under the one tag ModuleLog.
 */
package com.calsalio.module.wifi;

import android.util.Log;

/**
 * Writes the module's messages to Android's log under one tag.
 */
public class ModuleLog {
	private static final String TAG = "ModuleLog";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
