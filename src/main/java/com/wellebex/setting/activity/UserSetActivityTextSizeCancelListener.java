package com.wellebex.setting.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Cancel button of the text size dialog; it puts the slider back to the saved scale.
 */
class UserSetActivityTextSizeCancelListener
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final float baseScale;
  final SeekBar seekBar;
  final Dialog dialog;

  UserSetActivityTextSizeCancelListener(UserSetActivity paramUserSetActivity, float paramFloat, SeekBar paramSeekBar, Dialog paramDialog)
  {
    this.activity = paramUserSetActivity;
    this.baseScale = paramFloat;
    this.seekBar = paramSeekBar;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    // Turns the scale back into slider steps; for example a scale of 1.2 with a base of 1.0 gives
    // (12 - 10) = 2. The cast truncates, so float error can lower the result by one.
    this.seekBar.setProgress((int)(10.0F * this.activity.textScale - 10.0F * this.baseScale));
    this.dialog.dismiss();
  }
}
