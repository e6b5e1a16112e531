package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The page's QRCodeScanner opens the scanner, and the scanned text goes back to QRCodeLogin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhQrCodeLoginTest {

    @Test
    public void scannedTextIsPassedToQRCodeLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090");
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();

        activity.jtoJHandle.QRCodeScanner();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        activity.onActivityResult(scan.requestCode, Activity.RESULT_OK, new Intent().putExtra("result", "LOGIN-7f3a"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:QRCodeLogin('LOGIN-7f3a');", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
