package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size slider to its lowest mark, 0.
 */
class UserSetActivityClosure20
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final SeekBar seekBar;

  UserSetActivityClosure20(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar)
  {
    this.activity = paramUserSetActivity;
    this.seekBar = paramSeekBar;
  }

  public void onClick(View paramView)
  {
    this.seekBar.setProgress(0);
  }
}
