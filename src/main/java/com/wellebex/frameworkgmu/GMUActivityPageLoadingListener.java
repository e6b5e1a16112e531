package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.widget.LightWebViewClient;

/** Shows the notices that waited for the current web page to finish loading. */
class GMUActivityPageLoadingListener implements LightWebViewClient.OnPageLoadingListener {
    final GMUActivity activity;

    GMUActivityPageLoadingListener(GMUActivity activity) {
        this.activity = activity;
    }

    public void onLoading(boolean loading) {
        if (!loading && this.activity.isNeedNotice) {
            this.activity.notice();
            this.activity.quoteNotice(this.activity.opennotice);
            if (this.activity.opennotice) {
                this.activity.isNeedNotice = false;
            } else {
                this.activity.opennotice = true;
                this.activity.isNeedNotice = true;
            }
        }
    }
}
