/*
 * Resolves a tab's icon and selected icon in the background and stores them in the activity's
 * mGmuBundles at index. Remote icons are downloaded into lightweb/icon/, and local paths are
 * stored as they are. After that, on the main thread, it sets the tab title and refreshes the tab
 * bar at the current selection. index must be a valid position in mGmuBundles.
 */
package com.wellebex.frameworkgmu;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.ImageTool;

import java.io.File;

class GMUActivityTabIconTask extends AsyncTask {
    final GMUActivity activity;
    final String iconPath;
    final int index;
    final String selectedIconPath;
    final String text;

    GMUActivityTabIconTask(GMUActivity activity, String iconPath, int index, String selectedIconPath, String text) {
        this.activity = activity;
        this.iconPath = iconPath;
        this.index = index;
        this.selectedIconPath = selectedIconPath;
        this.text = text;
    }

    protected Object doInBackground(Object[] params) {
        // mkdir creates only this one level, so the parent folder must already exist.
        File file = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "lightweb/");
        if (!file.exists()) {
            file.mkdir();
        }
        // remote icons are downloaded to local storage, local paths are used as they are
        if (!TextUtils.isEmpty(this.iconPath) && (this.iconPath.startsWith("http://") || this.iconPath.startsWith("https://"))) {
            // The file name ends with the index, so tab 2 saves as "lwmenu_icon2". The bundle
            // stores whatever saveImageToStorage returns.
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_icon", ImageTool.saveImageToStorage(this.iconPath, AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "lightweb/icon/", "lwmenu_icon" + this.index));
        } else if (!TextUtils.isEmpty(this.iconPath)) {
            // An empty path leaves the bundle's icon entry unchanged.
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_icon", this.iconPath);
        }
        if (!TextUtils.isEmpty(this.selectedIconPath) && (this.selectedIconPath.startsWith("http://") || this.selectedIconPath.startsWith("https://"))) {
            // The selected icon gets its own name, "lwmenu_icon_sel" plus the index, so it does
            // not overwrite the normal icon.
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_selected_icon", ImageTool.saveImageToStorage(this.selectedIconPath, AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "lightweb/icon/", "lwmenu_icon_sel" + this.index));
        } else if (!TextUtils.isEmpty(this.selectedIconPath)) {
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_selected_icon", this.selectedIconPath);
        }
        return null;
    }

    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // A null text is stored as an empty title, so the bundle never holds a null title.
        if (this.text == null) {
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_title", "");
        } else {
            this.activity.mGmuBundles[this.index].putString("bundle_key_gmu_title", this.text);
        }
        // Refreshing with the current index makes the new icons and title show without changing
        // the selected tab.
        this.activity.updateTabBarSelection(this.activity.mCurrentIndex);
    }
}
