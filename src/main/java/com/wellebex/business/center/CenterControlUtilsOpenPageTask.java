/*
 * Runnable that, when run, opens page pageId with the stored bundle through the UiManager
 * singleton, so the call can be posted for later.
 */
package com.wellebex.business.center;

import android.os.Bundle;

import com.wellebex.business.home.manager.UiManager;

final class CenterControlUtilsOpenPageTask implements Runnable {
    final String pageId;
    final Bundle bundle;

    CenterControlUtilsOpenPageTask(String pageId, Bundle bundle) {
        this.pageId = pageId;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        UiManager.getInstance().openPage(this.pageId, this.bundle);
    }
}
