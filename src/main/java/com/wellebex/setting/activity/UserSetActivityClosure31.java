package com.wellebex.setting.activity;

/**
 * A Runnable whose run method does nothing.
 */
class UserSetActivityClosure31
  implements Runnable
{
  final UserSetActivity activity;

  UserSetActivityClosure31(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public void run()
  {
  }
}
