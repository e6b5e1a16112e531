/*
 * A clickable text span for the privacy-policy link in FutureTradeDialog: a click forwards from
 * the dialog's context to target "1-90", passing the privacy URL from parameter config and a page
 * title. When drawn, the link takes the dialog's accent colour and loses its underline.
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
 * 隐私政策点击
 */
class FutureTradeDialogPrivacyPolicySpan extends ClickableSpan {
    final FutureTradeDialog dialog;

    FutureTradeDialogPrivacyPolicySpan(FutureTradeDialog futureTradeDialog) {
        super();
        dialog = futureTradeDialog;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        // The URL is read from parameter config on each click, not when the span is built, so a
        // config change made after the dialog opens still applies.
        intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("individual_privacy_url"));
        intent.putExtra("activity_title_key", "隐私政策");
        ForwardUtils.forward(dialog.context, "1-90", intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base styling is applied first and then overridden; calling super after the colour
        // and underline lines would undo them.
        super.updateDrawState(ds);
        ds.setColor(dialog.context.getResources().getColor(R.color._FF6C54_));
        ds.setUnderlineText(false);
    }
}
