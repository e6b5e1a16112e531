package com.wellebex.setting.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.setting.R;

/**
 * Marks the selected text size label in red and records the progress in the activity.
 */
class UserSetActivityTextSizeSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final UserSetActivity activity;
  final TextView minLabel;
  final TextView midLabel;
  final TextView maxLabel;

  UserSetActivityTextSizeSeekBarListener(UserSetActivity activity, TextView minLabel, TextView midLabel, TextView maxLabel)
  {
    this.activity = activity;
    this.minLabel = minLabel;
    this.midLabel = midLabel;
    this.maxLabel = maxLabel;
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Every label is reset to white first, so only one label is red at a time.
    this.minLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    this.midLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    this.maxLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    // Only the exact marks 0, 5 and 10 turn a label red; any other value leaves all three white.
    if (progress == 0)
      this.minLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    else if (progress == 5)
      this.midLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    else if (progress == 10)
      this.maxLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    // The activity keeps the latest progress, including values set in code, which the confirm
    // handler later reads.
    this.activity.currentProgress = progress;
  }

  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
