/*
 * Background thread that passes the activity's site list and measure callback to
 * NetworkUtils.measure.
 */
package com.wellebex.setting.activity;

import com.wellebex.armo.sdk.common.util.NetworkUtils;

class SpeedTestThread extends Thread {
     
    SpeedTestThread(SiteSelectActivity a) { activity = a; }

    final SiteSelectActivity activity;

    @Override
    public void run()
    {
        NetworkUtils.measure(activity.siteAddrs, activity.measureCallback);
    }

}
