/*
 * Shows a test screen from the test_activity layout and wires eight buttons to separate click
 * listener objects, each of which receives this activity. When the splash permission check passes,
 * it stores a device id in the shared DtkConfig singleton. The id is set during onCreate and again
 * when the permission request with code 10001 returns, so a grant made in the system dialog still
 * leads to the id being stored.
 */
package com.wellebex.winner.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.winner.R;

public class TestActivity extends Activity
{
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_activity);
    // Runs before the listeners are attached, so the id is already in DtkConfig if permission was
    // granted earlier.
    setupDeviceId();
    findViewById(R.id.chushihua).setOnClickListener(new TestActivityClosure(this));
    findViewById(R.id.zhengzhou).setOnClickListener(new TestActivityClosure2(this));
    findViewById(R.id.dalian).setOnClickListener(new TestActivityClosure3(this));
    findViewById(R.id.tradehome).setOnClickListener(new TestActivityClosure4(this));
    findViewById(R.id.mima).setOnClickListener(new TestActivityClosure5(this));
    findViewById(R.id.yinqizhuanzhang).setOnClickListener(new TestActivityClosure6(this));
    findViewById(R.id.jiezhangdan).setOnClickListener(new TestActivityClosure7(this));
    findViewById(R.id.tiaojiandanchaxun).setOnClickListener(new TestActivityClosure8(this));
  }

  private void setupDeviceId()
  {
    // Without the permission nothing is stored here; the permission result callback calls this
    // again.
    if (PermissionUtils.checkSplashPermission(this))
    {
      DtkConfig.getInstance().setDeviceId(PhoneStateHelper.getDeviceId(this));
    }
  }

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
}
