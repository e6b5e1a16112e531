package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size slider to its lowest mark, 0.
 */
class UserSetActivityTextSizeMinClickListener
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final SeekBar seekBar;

  UserSetActivityTextSizeMinClickListener(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar)
  {
    this.activity = paramUserSetActivity;
    this.seekBar = paramSeekBar;
  }

  public void onClick(View paramView)
  {
    this.seekBar.setProgress(0);
  }
}
