package com.wellebex.winner.splash;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Runs when startup is done: skips straight to the main screen when there is no countdown,
 * otherwise arms skip and a timer.
 */
class SplashActivityClosure13 implements Runnable
{
  final SplashActivity activity;

  SplashActivityClosure13(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void run()
  {
    this.activity.showProgress(false, "");
    if (this.activity.countDown <= 0)
    {
      this.activity.forwardToMain();
      return;
    }
    this.activity.bgImage.setEnabled(true);
    if (this.activity.showSkip)
    {
      this.activity.skipButton.setVisibility(0);
      this.activity.skipButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          activity.disableSkip();
          activity.countDownTimer.cancel();
          activity.forwardToMain();
        }
      });
    }
    // The extra 50 ms keeps the first tick from rounding down, so a countdown of 3 shows "3" first
    // instead of "2".
    this.activity.countDownTimer = new CountDownTimer(1000 * this.activity.countDown + 50, 1000L)
    {
      public void onTick(long paramLong)
      {
        activity.skipTimeText.setText(String.format("%s", "" + paramLong / 1000L));
      }

      public void onFinish()
      {
        activity.disableSkip();
        // The null check guards against the timer field having been cleared before the finish
        // callback runs.
        if (activity.countDownTimer != null)
          activity.countDownTimer.cancel();
        activity.forwardToMain();
      }
    };
    this.activity.countDownTimer.start();
  }
}
