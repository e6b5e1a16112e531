/*
 * Receives named events with a JSONObject payload from a live player or pusher.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface ILiveModuleEvent {
	void onEvent(String name, JSONObject object);
}
