/*
 * Receives a bind call's typed result, coded messages, or errors.
 */
package com.calsalio.module.callback;

public interface ModuleCallback<T>{

	public void onResult(T t);

	public void onMessage(int code, String msg);

	public void onError(int code, Throwable throwable);
}
