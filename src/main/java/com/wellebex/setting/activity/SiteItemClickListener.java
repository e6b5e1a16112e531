/*
 * Handles a tap on a site row. It checks only that row's radio button and records its tag as
 * selectedSite. If the site offer was cleared, it shows a toast and closes instead. Otherwise it
 * rewrites site_current with the chosen site first, raises the static siteChanged flag, stops
 * SiteOffer and closes with a restart hint.
 */
package com.wellebex.setting.activity;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.setting.R;

class SiteItemClickListener implements View.OnClickListener {

    SiteItemClickListener(SiteSelectActivity a) {
    	activity = a;
    }

    final SiteSelectActivity activity;

    @Override
    public void onClick(View view)
    {
        RadioButton radiobutton = (RadioButton)view
                .findViewById(R.id.site_radiobtn);
        // The row's own radio button is matched by equality, and every other button is unchecked,
        // so exactly one stays checked.
        for(int i = 0; i < activity.siteListLayout.getChildCount(); i++)
        {
            RadioButton radiobutton1 = (RadioButton)activity.siteListLayout
                    .getChildAt(i).findViewById(R.id.site_radiobtn);
            if(radiobutton1.equals(radiobutton))
            {
                radiobutton1.setChecked(true);
                activity.selectedSite = radiobutton1.getTag().toString();
            } else
            {
                radiobutton1.setChecked(false);
            }
        }
        
        if(SiteOffer.getInstance().isSiteCleared()) {
        	Tool.showToast("站点更新，请重启后修改");
        	activity.finish();
        	return;
        }
        
		String strCurrentSiteAddr = HsConfiguration.getInstance().getRuntimeConfig()
				.getValue("site_current");
		String[] strSites = strCurrentSiteAddr.split(",");
	    // Example: site_current "a,b,c" with "b" chosen builds "b,a,c,", and the trailing comma is
	    // cut to give "b,a,c". Entries equal to the chosen site are dropped, so it appears only
	    // once.
	    String newAddr = activity.selectedSite + ",";
	    for (int i = 0; i < strSites.length; i++) {
	    	if(!activity.selectedSite.equals(strSites[i])) {
				newAddr = newAddr + strSites[i] + ",";
			}
	    }
	    // Set before the write so that reopening the screen in this process reads site_current
	    // instead of the primary IP.
	    SiteSelectActivity.siteChanged = true;
	    SiteOffer.getInstance().stop();
	    HsConfiguration.getInstance().getRuntimeConfig().setValue("site_current", newAddr.substring(0, newAddr.length() - 1));
		activity.showRestartHintAndFinish();

    }
}
