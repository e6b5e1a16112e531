package com.wellebex.imageacquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.scanninggmu.QRCodeResultActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.io.FileOutputStream;

/**
 * The page's native.chooseImage opens the album; the picked photo comes back to the
 * page as a Base64 JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseImageTest {

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
    }

    /** A fresh framework and a page of it, pushed as the page manager's current page: the host of the bridge's calls. */
    public static FragmentActivity openHybridPage(String name) throws Exception {
        H5TestPage.resetFramework();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridCore.getInstance().getPageManager().pushPage(page, name, false);
        return page;
    }

    /** WebView calls a JavascriptInterface on its own "JavaBridge" thread, which has a Looper. */
    public static void onBridgeThread(final Runnable call) throws Exception {
        HandlerThread bridgeThread = new HandlerThread("JavaBridge");
        bridgeThread.start();
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(bridgeThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run();
                } finally {
                    done.countDown();
                }
            }
        });
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumPhotoComesBackAsBase64() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        // any hybrid page hosts the call; it becomes the page manager's current page
        ActivityController<QRCodeResultActivity> controller = Robolectric.buildActivity(QRCodeResultActivity.class,
                new Intent().putExtra("scan_bar_code_result", "https://127.0.0.1/kh")).setup();
        QRCodeResultActivity host = controller.get();
        WebView webView = new WebView(host);
        final WellebexJSBridge bridge = new WellebexJSBridge(host, webView);
        onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "native.chooseImage", "hsbcb_16",
                        "{\"imagePickType\":\"album\",\"cropPhoto\":false}");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_16") && js.contains("\"error_code\":\"0\""));
        JSONObject answer = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
        byte[] jpeg = Base64.decode(answer.getJSONObject("data").getString("result"), Base64.DEFAULT);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, back.getWidth());
        assertEquals(48, back.getHeight());
        controller.pause().stop().destroy();
    }
}
