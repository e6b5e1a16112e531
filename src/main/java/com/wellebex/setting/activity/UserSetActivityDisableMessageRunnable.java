package com.wellebex.setting.activity;

/**
 * A Runnable whose run method does nothing.
 */
class UserSetActivityDisableMessageRunnable
  implements Runnable
{
  final UserSetActivity activity;

  UserSetActivityDisableMessageRunnable(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public void run()
  {
  }
}
