/*
 * Builds a test screen from the test_activity layout with a long-click listener on the site label
 * and ten buttons that each get their own listener. A confirm button's listener also receives the
 * site EditText, and a clear button relaunches this screen through restartApp. When the splash
 * permission check passes, it stores a device id in the DtkConfig singleton, both on create and
 * after the permission request with code 10001 returns.
 */
package com.wellebex.winner.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.winner.R;

public class TestSLActivity extends Activity
{
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_activity);
    setupDeviceId();
    ((TextView)findViewById(R.id.quote_site_init_text)).setOnLongClickListener(new TestSLActivityClosure(this));
    findViewById(R.id.chushihua).setOnClickListener(new TestSLActivityClosure2(this));
    findViewById(R.id.chushihua1).setOnClickListener(new TestSLActivityClosure3(this));
    findViewById(R.id.shanghai).setOnClickListener(new TestSLActivityClosure4(this));
    findViewById(R.id.zhengzhou).setOnClickListener(new TestSLActivityClosure5(this));
    findViewById(R.id.dalian).setOnClickListener(new TestSLActivityClosure6(this));
    findViewById(R.id.tradehome).setOnClickListener(new TestSLActivityClosure7(this));
    findViewById(R.id.mima).setOnClickListener(new TestSLActivityClosure8(this));
    findViewById(R.id.yinqizhuanzhang).setOnClickListener(new TestSLActivityClosure9(this));
    findViewById(R.id.jiezhangdan).setOnClickListener(new TestSLActivityClosure10(this));
    findViewById(R.id.tiaojiandanchaxun).setOnClickListener(new TestSLActivityClosure11(this));
    // Handed with the activity to the confirm listener, the only listener here that is given a
    // view besides the activity.
    final EditText siteEdit = (EditText)findViewById(R.id.quote_site);
    findViewById(R.id.confirm).setOnClickListener(new TestSLActivityClosure12(this, siteEdit));
    findViewById(R.id.clear).setOnClickListener(new ClearClickListener(this));
    bindContext(this);
  }

  /**
   * Starts a new TestSLActivity with the given intent flags before calling
   * BaseModuleTools.exitApp, so the relaunch is already requested when the app exits. An exception
   * from either step is only logged under the HSEXCEPTION tag and is not rethrown.
   */
  public void restartApp()
  {
    try
    {
      Intent intent = new Intent(this, TestSLActivity.class);
      intent.setFlags(268468224);
      startActivity(intent);
      BaseModuleTools.exitApp();
      return;
    }
    catch (Exception e)
    {
      HsLog.error("HSEXCEPTION", e.getMessage());
    }
  }

  private void setupDeviceId()
  {
    if (PermissionUtils.checkSplashPermission(this))
    {
      DtkConfig.getInstance().setDeviceId(PhoneStateHelper.getDeviceId(this));
    }
  }

  /**
   * Only results for request code 10001 are handled, and for them setupDeviceId runs again, so a
   * permission granted in the dialog still lets the device id be stored.
   */
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    if (requestCode == 10001)
    {
      boolean showRationale = true;
      int denied = 0;
      for (int j = 0; j < grantResults.length; j++)
      {
        if (grantResults[j] == 0)
          continue;
        if (denied == 0)
          denied = 1;
        if (!showRationale)
          continue;
        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[j]);
      }
      setupDeviceId();
    }
  }

  private void bindContext(Context context)
  {
  }

  /**
   * Listener for the clear button; it holds the activity so that a click can call restartApp on
   * it.
   */
  static class ClearClickListener implements View.OnClickListener
  {
    final TestSLActivity activity;

    ClearClickListener(TestSLActivity activity)
    {
      this.activity = activity;
    }

    public void onClick(View view)
    {
      this.activity.restartApp();
    }
  }
}
