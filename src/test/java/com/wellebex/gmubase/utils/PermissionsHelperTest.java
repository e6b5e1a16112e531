package com.wellebex.gmubase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** checkPermission asks for a missing permission through PermissionsHelper; a denial is reported.
 * The shared ToastDialog shows again after the user cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsHelperTest {
    private String result = "";

    private final PermissionCallBack callBack = new PermissionCallBack() {
        public void onSucessed(Bundle bundle) { result = "ok"; }
        public void onFailed(Bundle bundle) { result = "denied"; }
    };

    @Test
    public void aGrantedPermissionNeedsNoPrompt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsHelper.checkPermission(activity, new String[]{Manifest.permission.CAMERA}, callBack);
        assertEquals("ok", result);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMissingPermissionIsAskedForAndADenialReported() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsHelper.checkPermission(activity, new String[]{Manifest.permission.CAMERA}, callBack);
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsHelper.class.getName(), ask.getComponent().getClassName());

        ActivityController<PermissionsHelper> helper = Robolectric.buildActivity(PermissionsHelper.class, ask).setup();
        String[] asked = shadowOf(helper.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        helper.get().onRequestPermissionsResult(shadowOf(helper.get()).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", result);
        assertTrue(helper.get().isFinishing());
    }

    @Test
    public void aToastDialogCancelledWithBackShowsAgainOnTheNextShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastDialog.show(activity, "加载中", true, null).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ToastDialog.show(activity, "加载中", true, null).isShowing());
        ToastDialog.dismisDialog();
    }
}
