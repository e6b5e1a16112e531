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

  UserSetActivityTextSizeMidClickListener(UserSetActivity activity, SeekBar seekBar)
  {
    this.activity = activity;
    this.seekBar = seekBar;
  }

  public void onClick(View view)
  {
    this.seekBar.setProgress(5);
  }
}
