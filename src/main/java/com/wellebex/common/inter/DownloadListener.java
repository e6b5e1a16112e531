/*
 * Callback pair telling a listener whether a download succeeded or failed, with no data passed.
 */
package com.wellebex.common.inter;

public interface DownloadListener {
	/**
	 * 下载成功
	 */
	void onDownloadSuccess();
	
	/**
	 * 下载失败
	 */
	void onDownloadFailed();

}
