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

  UserSetActivityTextSizeCancelListener(UserSetActivity activity, float baseScale, SeekBar seekBar, Dialog dialog)
  {
    this.activity = activity;
    this.baseScale = baseScale;
    this.seekBar = seekBar;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    // Turns the scale back into slider steps; for example a scale of 1.2 with a base of 1.0 gives
    // (12 - 10) = 2. The cast truncates, so float error can lower the result by one.
    this.seekBar.setProgress((int)(10.0F * this.activity.textScale - 10.0F * this.baseScale));
    this.dialog.dismiss();
  }
}
