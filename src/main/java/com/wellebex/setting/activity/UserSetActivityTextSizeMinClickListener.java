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

  UserSetActivityTextSizeMinClickListener(UserSetActivity activity, SeekBar seekBar)
  {
    this.activity = activity;
    this.seekBar = seekBar;
  }

  public void onClick(View view)
  {
    this.seekBar.setProgress(0);
  }
}
