package com.wellebex.winner.splash;

/**
 * Text is always updated; visibility is only ever hidden here, never shown.
 */
class SplashActivityClosure3 implements Runnable
{
  final SplashActivity activity;
  final boolean visible;
  final String text;

  SplashActivityClosure3(SplashActivity paramSplashActivity, boolean paramBoolean, String paramString)
  {
    this.activity = paramSplashActivity;
    this.visible = paramBoolean;
    this.text = paramString;
  }

  public void run()
  {
    // 8 is View.GONE.
    if (!this.visible)
      this.activity.progressView.setVisibility(8);
    this.activity.rateText.setText(this.text);
  }
}
