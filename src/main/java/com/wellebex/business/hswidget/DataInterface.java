package com.wellebex.business.hswidget;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * Base of the home-page widgets: the host page creates one per configured type, lets it add its
 * view with getView, forwards its lifecycle and hands it network replies.
 */
public abstract class DataInterface {

    /**
     * Shared with subclasses as given: the host's activity and handler, stored here without a null
     * check.
     */
    protected Activity activity;
    protected Handler handler;

    public DataInterface(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    /**
     * Receives every network reply the host forwards; this base class does not filter by event
     * type.
     */
    public abstract void receiveData(INetworkEvent event);

    /** Inflates the widget and adds it to parent. */
    public abstract void getView(ViewGroup parent);
}
