/*
 * Callback with one no-argument method for success and one for failure.
 */
package com.wellebex.gmubase.Interface;

public interface ActionCallBack {
	public void onSuccess();
	public void onFailed();
}
