/*
 * Control contract for a live pusher set up by init(id), covering streaming, preview, camera,
 * parameters and status, with events sent to an ILiveModuleEvent.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONObject;

public interface ILivePusher {
	void init(String id);
	void destroy();
	void start();
	void stop();
	void pause();
	void resume();
	void startPreview();
	void stopPreview();
	void switchCamera(boolean isFontCamera);
	void snapshot();
	void toggleTouch();
	void setMICVolume();
	void setParams(JSONObject data, boolean flag);
	String getStatus();
	void setEventListener(ILiveModuleEvent listener);
}
