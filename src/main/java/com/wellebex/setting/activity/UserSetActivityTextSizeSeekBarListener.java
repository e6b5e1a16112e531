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

  UserSetActivityTextSizeSeekBarListener(UserSetActivity paramUserSetActivity, TextView paramMinLabel, TextView paramMidLabel, TextView paramMaxLabel)
  {
    this.activity = paramUserSetActivity;
    this.minLabel = paramMinLabel;
    this.midLabel = paramMidLabel;
    this.maxLabel = paramMaxLabel;
  }

  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Every label is reset to white first, so only one label is red at a time.
    this.minLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    this.midLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    this.maxLabel.setTextColor(this.activity.getResources().getColor(R.color.hs_white));
    // Only the exact marks 0, 5 and 10 turn a label red; any other value leaves all three white.
    if (paramInt == 0)
      this.minLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    else if (paramInt == 5)
      this.midLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    else if (paramInt == 10)
      this.maxLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
    // The activity keeps the latest progress, including values set in code, which the confirm
    // handler later reads.
    this.activity.currentProgress = paramInt;
  }

  public void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}
