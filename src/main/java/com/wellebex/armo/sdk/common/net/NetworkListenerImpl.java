package com.wellebex.armo.sdk.common.net;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

/**
 * Hands a reply to a Handler: the event becomes Message.obj, handled on the handler's thread.
 */
public class NetworkListenerImpl extends NetworkListener {

	Handler handler;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onNetworkEvent(INetworkEvent event) {
		// With no handler set, the event is dropped silently.
		if (handler != null) {
			// The handler's thread gets the event later, not the calling thread.
			Message msg = handler.obtainMessage();
			msg.obj = event;
			handler.sendMessage(msg);
		}
	}
}
