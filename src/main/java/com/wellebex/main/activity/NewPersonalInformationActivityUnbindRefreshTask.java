package com.wellebex.main.activity;

/**
 * After an unbind it reinitialises the network and then calls showBindResultDialogOn with 1.
 */
class NewPersonalInformationActivityUnbindRefreshTask
  implements Runnable
{
  final NewPersonalInformationActivityUnbindCallback parent;
  
  NewPersonalInformationActivityUnbindRefreshTask(NewPersonalInformationActivityUnbindCallback parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    this.parent.activity.showRiskLevel();
    NewPersonalInformationActivity.showBindResultDialogOn(this.parent.activity, 1);
  }
}
