package com.wellebex.main.activity;

/**
 * UI-thread update after unbinding. It hides the person icon, shows the not-bound view and
 * disables the base info row.
 */
class NewPersonalInformationActivityUnboundViewsTask
  implements Runnable
{
  final NewPersonalInformationActivityUnbindCallback parent;
  
  NewPersonalInformationActivityUnboundViewsTask(NewPersonalInformationActivityUnbindCallback parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    // The values 8 and 0 are View.GONE and View.VISIBLE.
    this.parent.activity.intoPersonIcon.setVisibility(8);
    this.parent.activity.noBindView.setVisibility(0);
    this.parent.activity.baseInfoLayout.setEnabled(false);
    this.parent.activity.wealthServiceView.setText("无专员或已失效");
  }
}
