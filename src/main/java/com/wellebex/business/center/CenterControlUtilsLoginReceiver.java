package com.wellebex.business.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Login-success receiver: once the login page that a cloud-control event opened reports success,
 * it stops listening and runs the event that travelled with the login as "icon_home_data".
 */
final class CenterControlUtilsLoginReceiver extends BroadcastReceiver {
    CenterControlUtilsLoginReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CenterControlUtils.unregisterLoginReceiver(context);
        Object data = intent.getSerializableExtra("icon_home_data");
        if (data instanceof CenterControlData) {
            CenterControlUtils.handleEvent((CenterControlData) data, CenterControlUtils.context != null
                    ? CenterControlUtils.context : context);
        }
    }
}
