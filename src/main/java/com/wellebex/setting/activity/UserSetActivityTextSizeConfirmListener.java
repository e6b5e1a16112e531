package com.wellebex.setting.activity;

import android.app.Dialog;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;

/**
 * OK button of the text size dialog; it saves the chosen scale.
 */
class UserSetActivityTextSizeConfirmListener
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final float baseScale;
  final Dialog dialog;

  UserSetActivityTextSizeConfirmListener(UserSetActivity activity, float baseScale, Dialog dialog)
  {
    this.activity = activity;
    this.baseScale = baseScale;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    // Each slider step is 0.1; for example base 1.0 with progress 5 gives 1.5, rounded to one
    // decimal place.
    this.activity.textScale = this.activity.getOnePointDecimal(this.baseScale + this.activity.currentProgress / 10.0F);
    HsLog.debug("CurrentTextScale", "currentTextScale= " + this.activity.textScale);
    // The scale is stored as a string in the runtime config.
    HsConfiguration.getInstance().getRuntimeConfig().setTextSize(String.valueOf(this.activity.textScale));
    this.dialog.dismiss();
  }
}
