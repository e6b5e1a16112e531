package com.wellebex.main.activity;

/**
 * Runs access$12200 with 2 when an unbind error carries no errorInfo.
 */
class NewPersonalInformationActivityClosure16x3
  implements Runnable
{
  final NewPersonalInformationActivityClosure16 parent;
  
  NewPersonalInformationActivityClosure16x3(NewPersonalInformationActivityClosure16 parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void run()
  {
    NewPersonalInformationActivity.access$12200(this.parent.activity, 2);
  }
}
