package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size slider to its middle mark, 5.
 */
class UserSetActivityTextSizeMidClickListener
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final SeekBar seekBar;

  UserSetActivityTextSizeMidClickListener(UserSetActivity paramUserSetActivity, SeekBar paramSeekBar)
  {
    this.activity = paramUserSetActivity;
    this.seekBar = paramSeekBar;
  }

  public void onClick(View paramView)
  {
    this.seekBar.setProgress(5);
  }
}
