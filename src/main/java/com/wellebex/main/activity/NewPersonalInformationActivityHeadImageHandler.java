package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * Handles message 333 by loading the stored head image URL into the avatar.
 */
class NewPersonalInformationActivityHeadImageHandler
  extends Handler
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityHeadImageHandler(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    if (message.what == 333)
    {
      String headImage = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_head_image");
      // Without a stored URL, the default icon is chosen by app_theme_style: "1" selects the blue
      // variant.
      if (!Tool.isEmpty(headImage)) {
        ((RequestBuilder)((RequestBuilder)Glide.with(this.activity).asBitmap().load(headImage).placeholder(R.drawable.am_grzx_icon_03)).centerCrop()).into(new NewPersonalInformationActivityHeadImageTarget(this, this.activity.avatarView));
      } else if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
        this.activity.avatarView.setImageResource(R.drawable.am_grzx_icon_03_blue);
      } else {
        this.activity.avatarView.setImageResource(R.drawable.am_grzx_icon_03);
      }
    }
  }
}
