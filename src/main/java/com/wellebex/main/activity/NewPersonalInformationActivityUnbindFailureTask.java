package com.wellebex.main.activity;

/**
 * Runs access$12200 with 2 when an unbind error carries no errorInfo.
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
    NewPersonalInformationActivity.access$12200(this.parent.activity, 2);
  }
}
