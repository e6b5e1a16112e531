package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * Handler that redraws the profile views from the activity's fields when it receives message 1.
 */
class NewPersonalInformationActivityProfileHandler extends Handler {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityProfileHandler(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // With no URL, a local placeholder is shown, and theme style "1" selects the blue
            // variant.
            if (Tool.isEmpty(this.activity.imageUrl)) {
                if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                    this.activity.avatarView.setImageResource(R.drawable.am_grzx_icon_03_blue);
                } else {
                    this.activity.avatarView.setImageResource(R.drawable.am_grzx_icon_03);
                }
            } else if ((this.activity.imageUrl.startsWith("http://") || this.activity.imageUrl.startsWith("https://")) && !this.activity.isFinishing()) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).asBitmap().load(this.activity.imageUrl).placeholder(R.drawable.am_grzx_icon_03)).centerCrop()).into(new NewPersonalInformationActivityProfileAvatarTarget(this, this.activity.avatarView));
            }
            // Each empty field falls back to a placeholder label. Gender, birth date and address
            // are not drawn here.
            if (Tool.isEmpty(this.activity.nickname)) {
                this.activity.nameView.setText("昵称");
            } else {
                this.activity.nameView.setText(this.activity.nickname);
            }
            if (Tool.isEmpty(this.activity.userName)) {
                this.activity.accountView.setText("未设置");
            } else {
                this.activity.accountView.setText(this.activity.userName);
            }
            if (Tool.isEmpty(this.activity.realName)) {
                this.activity.realNameView.setText("未设置");
            } else {
                this.activity.realNameView.setText(this.activity.realName);
            }
            if (Tool.isEmpty(this.activity.idCardNumber)) {
                this.activity.idCardView.setText("未设置");
            } else {
                this.activity.idCardView.setText(this.activity.idCardNumber);
            }
        }
    }
}
