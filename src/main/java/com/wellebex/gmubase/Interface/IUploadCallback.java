/*
 * Upload callbacks keyed by component id: the response header, progress as total and sent counts,
 * and a final result.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface IUploadCallback {
	void onHeaderReceived(String componentId, JSONObject header);
	void onProgressUpdate(String componentId, long total, long sent);
	void onFinish(String componentId, int pos, String errstr);
}
