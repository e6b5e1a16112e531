/*
 * Control contract for a live player set up by init(id), with playback, volume, snapshot and
 * screen-mode calls and events sent to an ILiveModuleEvent.
 */
package com.wellebex.gmubase.Interface;

public interface ILivePlayer {
	void init(String id);
	void play();
	void pause();
	void stop();
	void resume();
	void setVolume(float left, float right);
	void snapshot();
	void requestFullScreen();
	void exitFullScreen();
	void requestPictureInPicture();
	void setEventListener(ILiveModuleEvent listener);
}
