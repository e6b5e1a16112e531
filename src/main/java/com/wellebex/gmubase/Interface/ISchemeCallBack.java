/*
 * Receives a JSONObject result tagged with the id of the component it belongs to.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface ISchemeCallBack {
	void onResult(String componentId, JSONObject result);
}
