package com.wellebex.business.hswidget.header;

import android.view.View;

/**
 * Header button clicks: the view's tag is the button type reported to the listener.
 */
class WinnerHeaderViewClosure implements View.OnClickListener {

    final WinnerHeaderView headerView;

    WinnerHeaderViewClosure(WinnerHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set, and clicks on views without a String tag, are ignored.
        if (headerView.listener != null && v.getTag() instanceof String) {
            headerView.listener.onHeaderClick((String) v.getTag());
        }
    }
}
