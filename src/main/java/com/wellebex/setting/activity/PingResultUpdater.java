/*
 * Posted through the activity's handler. It walks each site row and looks up its ping text by the
 * row's tag, which is the raw address. A match is shown with an "ms" suffix.
 */
package com.wellebex.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.setting.R;

class PingResultUpdater implements Runnable {

    PingResultUpdater(SiteSelectActivity a) {
    	activity = a;
    }
    final SiteSelectActivity activity;

    @Override
    public void run()
    {
        LinearLayout linearlayout = activity.siteListLayout;
        for(int i = 0; i < linearlayout.getChildCount(); i++)
        {
            View view = linearlayout.getChildAt(i);
            String s = (String)activity.pingResults.get(view.getTag());
            // Rows with no result yet keep whatever text they already show.
            if(s != null)
                ((TextView)view.findViewById(R.id.site_ping)).setText((new StringBuilder(String.valueOf(s))).append("ms").toString());
        }

    }
}
