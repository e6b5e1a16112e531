package com.wellebex.setting.activity;

/**
 * A Runnable whose run method does nothing.
 */
class UserSetActivityDisableMessageRunnable
  implements Runnable
{
  final UserSetActivity activity;

  UserSetActivityDisableMessageRunnable(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
  }
}
