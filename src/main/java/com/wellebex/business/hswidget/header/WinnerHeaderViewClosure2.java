package com.wellebex.business.hswidget.header;

import android.widget.CompoundButton;

/**
 * Checkable header buttons report their type like a click.
 */
class WinnerHeaderViewClosure2 implements CompoundButton.OnCheckedChangeListener {

    final WinnerHeaderView headerView;

    WinnerHeaderViewClosure2(WinnerHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both check and uncheck. The new state is not passed on, so the listener sees
        // the same call as a click.
        if (headerView.listener != null && buttonView.getTag() instanceof String) {
            headerView.listener.onHeaderClick((String) buttonView.getTag());
        }
    }
}
