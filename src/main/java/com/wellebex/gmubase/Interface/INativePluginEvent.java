/*
 * Receives events from a native plugin, tagged with its plugin id and a JSON payload.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface INativePluginEvent {
	void onEvent(String pluginid, JSONObject param);
}
