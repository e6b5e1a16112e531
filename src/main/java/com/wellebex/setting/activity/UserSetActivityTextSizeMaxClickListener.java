package com.wellebex.setting.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size slider to its top mark, 10.
 */
class UserSetActivityTextSizeMaxClickListener
  implements View.OnClickListener
{
  final UserSetActivity activity;
  final SeekBar seekBar;

  UserSetActivityTextSizeMaxClickListener(UserSetActivity activity, SeekBar seekBar)
  {
    this.activity = activity;
    this.seekBar = seekBar;
  }

  public void onClick(View view)
  {
    this.seekBar.setProgress(10);
  }
}
