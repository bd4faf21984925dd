/*
 * Given to initialize to receive status changes, packets and failures.
 */
package com.calsalio.module.callback;

public interface StatusListener {
	public void onStatus(int status,String msg);

	public void onData(Object packet);

	public void onFailure(int type,String info);
}
