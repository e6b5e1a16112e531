/*
 * Listens for connectivity-change broadcasts and republishes them as a NetStatusChangeEvent on the
 * default EventBus. On Lollipop and later it reports connected if any known network is connected.
 * Earlier versions look only at the active network. Unrelated intents, and a missing
 * ConnectivityManager, end the call without posting anything.
 */
package com.wellebex.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.wellebex.common.event.NetStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监听类
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }

        // Starts false, so an empty network array or a null active network is reported as
        // disconnected.
        boolean isNetConnected = false;

        //Android 5.0以后通过遍历所有的连接，来判断出是否存在一条可用的连接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    isNetConnected = true;
                    break;
                }
            }
        } else {
            //Android 5.0以前
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                isNetConnected = networkInfo.isConnected();
            }
        }

        //通过EventBus发布是否联网的事件
        EventBus.getDefault().post(new NetStatusChangeEvent(isNetConnected));
    }
}
