/*
 * A clickable text span for the user-agreement link in FutureTradeDialog: a click forwards from
 * the dialog's context to target "1-90", passing the agreement URL from parameter config and a
 * page title. When drawn, the link takes the dialog's accent colour and loses its underline.
 */
package com.wellebex.business.hswidget.dialog;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;

/**
 * 用户协议点击
 */
class FutureTradeDialogUserAgreementSpan extends ClickableSpan {
    final FutureTradeDialog dialog;
    FutureTradeDialogUserAgreementSpan(FutureTradeDialog futureTradeDialog) {
        super();
        dialog = futureTradeDialog;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        // The URL is looked up on each click rather than stored, so it follows the current
        // parameter config.
        intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("user_agreement_url"));
        intent.putExtra("activity_title_key", "用户协议");
        ForwardUtils.forward(dialog.context, "1-90", intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Base link styling is applied first, so the colour and the removed underline set after it
        // take effect.
        super.updateDrawState(ds);
        ds.setColor(dialog.context.getResources().getColor(R.color._FF6C54_));
        ds.setUnderlineText(false);
    }
}
