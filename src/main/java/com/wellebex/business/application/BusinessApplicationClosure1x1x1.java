package com.wellebex.business.application;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.network.MacsNetManager;

/**
 * Click handler for the dialog raised on a token error; the parent reference is kept but not used
 * here.
 */
class BusinessApplicationClosure1x1x1 implements View.OnClickListener {

    final BusinessApplicationClosure1x1 parent;

    BusinessApplicationClosure1x1x1(BusinessApplicationClosure1x1 parent) {
        this.parent = parent;
    }

    // 关闭对话框并重新登录
    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so the re-login flow does not open beneath it.
        FutureTradeDialog.getInstance().dismiss();
        MacsNetManager.handleReLogin();
    }
}
