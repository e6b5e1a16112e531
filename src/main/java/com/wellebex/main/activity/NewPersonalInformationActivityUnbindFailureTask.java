package com.wellebex.main.activity;

/**
 * Runs showBindResultDialogOn with 2 when an unbind error carries no errorInfo.
 */
class NewPersonalInformationActivityUnbindFailureTask
  implements Runnable
{
  final NewPersonalInformationActivityUnbindCallback parent;
  
  NewPersonalInformationActivityUnbindFailureTask(NewPersonalInformationActivityUnbindCallback parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    NewPersonalInformationActivity.showBindResultDialogOn(this.parent.activity, 2);
  }
}
