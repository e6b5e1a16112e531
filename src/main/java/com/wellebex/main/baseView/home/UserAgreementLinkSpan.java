/*
 * Clickable user-agreement link in the disagree dialog. A click forwards to target "1-90-2" with
 * the user_agreement_url config value under key_url and the page title under activity_title_key.
 * Drawing keeps the default link styling except for color and underline.
 */
package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;

class UserAgreementLinkSpan extends ClickableSpan {

    final Context context;
    final HomeDialogManager manager;

    UserAgreementLinkSpan(HomeDialogManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent();
        // The URL is read at click time, not at construction, so it reflects the config as it is
        // when the user taps.
        intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("user_agreement_url"));
        intent.putExtra("activity_title_key", "用户协议");
        ForwardUtils.forward(context, "1-90-2", intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color._FF6C54_));
        ds.setUnderlineText(false);
    }
}
