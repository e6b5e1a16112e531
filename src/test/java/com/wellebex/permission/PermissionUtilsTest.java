package com.wellebex.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A screen asks for permissions through the headless PermissionsFragment; a refusal reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private String[] denied;
    private boolean granted;

    /** Asks for the camera through PermissionUtils, recording the answer. */
    private ShadowActivity.PermissionsRequest askForTheCamera(FragmentActivity activity) {
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, new IPermissionsCallback() {
            @Override
            public void granted() {
                granted = true;
            }

            @Override
            public void denied(String[] permissions) {
                denied = permissions;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void missingPermissionIsAskedForAndARefusalIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = askForTheCamera(activity);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, denied);
        assertFalse(granted);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionsFragment"));
    }

    @Test
    public void aCancelledRequestIsNotReportedAsGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = askForTheCamera(activity);
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(granted);
        assertNotNull(denied);
    }

    @Test
    public void aPermissionRefusedOnceIsAskedForAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ShadowActivity.PermissionsRequest request = askForTheCamera(activity);

        assertNotNull(request);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertNull(denied);
    }
}
