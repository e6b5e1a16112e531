package com.wellebex.main.baseView.home;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;

/**
 * The home page's handler: the network replies the widgets request with it (Message.obj an
 * INetworkEvent) are handed to every widget's receiveData.
 */
class HomeConfigViewClosure extends Handler {
    final HomeConfigView homeConfigView;

    HomeConfigViewClosure(HomeConfigView homeConfigView) {
        this.homeConfigView = homeConfigView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose obj is not an INetworkEvent are ignored.
        if (msg.obj instanceof INetworkEvent) {
            // Every widget receives every event, so each one has to pick out the replies meant for
            // it.
            for (DataInterface di : homeConfigView.widgets) {
                di.receiveData((INetworkEvent) msg.obj);
            }
        }
    }
}
