package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size slider to its top mark, 10.
 */
class UserSetActivityClosure22
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final SeekBar seekBar;

  UserSetActivityClosure22(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar)
  {
    this.activity = paramUserSetActivity;
    this.seekBar = paramSeekBar;
  }

  public void onClick(View paramView)
  {
    this.seekBar.setProgress(10);
  }
}
