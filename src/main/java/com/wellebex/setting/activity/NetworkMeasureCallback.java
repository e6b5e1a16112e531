/*
 * Takes one latency result per measured site and writes its text into the activity's pingResults,
 * keyed by raw address. It also tracks the fastest site, then posts pingUpdater through the
 * activity's handler so the rows are redrawn.
 */
package com.wellebex.setting.activity;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.common.utils.HsLog;

class NetworkMeasureCallback implements NetworkMeasureListener {

    NetworkMeasureCallback(SiteSelectActivity a) {
    	activity = a;
    }

    final SiteSelectActivity activity;

    @Override
    public void onMeasured(NetworkAddr networkaddr, long l, boolean failed)
    {

    	System.err.println(failed);
        // The first result seeds fastestPing from its -1 start, even if that result failed; later
        // successes replace it only when strictly lower.
        if(activity.fastestPing == -1L) {
            activity.fastestPing = l;
            activity.fastestSite = networkaddr.getRawAddress();
        }
        if(failed)
        	activity.pingResults.put(networkaddr.getRawAddress(), "--");
        else {
        	if(l < activity.fastestPing)
        	{
        		activity.fastestPing = l;
        		activity.fastestSite = networkaddr.getRawAddress();
        		HsLog.debug("SiteSelect", activity.fastestSite);
        	}
            activity.pingResults.put(networkaddr.getRawAddress(), String.valueOf(l));
        }
        // Posted after every result, so the rows refresh once per measured site.
        activity.handler.post(activity.pingUpdater);

    }
}
