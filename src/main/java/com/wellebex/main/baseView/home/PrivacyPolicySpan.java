/*
 * Clickable privacy-policy link in the first privacy dialog, placed at offsets computed by
 * showIndividualPrivacyDialog. A click forwards to target "1-90-2" with the individual_privacy_url
 * config value and a page title extra. The context captured at construction is used for both
 * navigation and the color lookup.
 */
package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;

class PrivacyPolicySpan extends ClickableSpan {
    final Context context;
    final HomeDialogManager manager;

    PrivacyPolicySpan(HomeDialogManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent();
        intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("individual_privacy_url"));
        intent.putExtra("activity_title_key", "隐私政策");
        ForwardUtils.forward(context, "1-90-2", intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Overrides the color and underline set by super, so the link is drawn in the resource
        // color without an underline.
        ds.setColor(context.getResources().getColor(R.color._FF6C54_));
        ds.setUnderlineText(false);
    }
}
