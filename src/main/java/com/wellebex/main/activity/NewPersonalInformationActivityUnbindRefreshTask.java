package com.wellebex.main.activity;

/**
 * After an unbind it reinitialises the network and then calls access$12200 with 1.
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
    this.parent.activity.initNetwork();
    NewPersonalInformationActivity.access$12200(this.parent.activity, 1);
  }
}
