package com.wellebex.main.activity;

/**
 * After an unbind it reinitialises the network and then calls access$12200 with 1.
 */
class NewPersonalInformationActivityClosure16x2
  implements Runnable
{
  final NewPersonalInformationActivityClosure16 parent;
  
  NewPersonalInformationActivityClosure16x2(NewPersonalInformationActivityClosure16 parent)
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
