/*
 * Contract for a native view plugin created at a position and size inside a parent ViewGroup,
 * holding an id and JSON parameters and reporting to an INativePluginEvent.
 */
package com.wellebex.gmubase.Interface;

import android.view.ViewGroup;

import org.json.JSONObject;

public interface INativePlugin {
	void create(String pluginid, int x, int y, int witdh, int height, ViewGroup parent);
	void destroy();
	void setPluginId(String id);
	String getPluginId();
	void setEventListener(INativePluginEvent listener);
	void onAttach(JSONObject param);
	void setParam(JSONObject param);
	JSONObject getParam();
}
