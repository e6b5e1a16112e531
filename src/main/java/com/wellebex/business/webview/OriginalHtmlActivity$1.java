package com.wellebex.business.webview;

import com.wellebex.business.hswidget.header.WinnerHeaderView;

/**
 * Closes the screen when the header back button is tapped; other tags are ignored.
 */
class OriginalHtmlActivity$1 implements WinnerHeaderView.OnWinnerHeaderListener {
    final OriginalHtmlActivity owner;

    OriginalHtmlActivity$1(OriginalHtmlActivity owner) {
        this.owner = owner;
    }

            @Override
            public void onHeaderClick(String tag) {
                if ("head_btn_back".equals(tag)){
                    owner.finish();
                }
            }
}
