package com.wellebex.winner.splash;

import android.view.View;

/**
 * The clear button restarts the app through restartApp.
 */
class TestSLActivityClosure13 implements View.OnClickListener
{
  final TestSLActivity activity;

  TestSLActivityClosure13(TestSLActivity paramTestSLActivity)
  {
    this.activity = paramTestSLActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.restartApp();
  }
}
