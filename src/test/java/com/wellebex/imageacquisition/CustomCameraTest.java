package com.wellebex.imageacquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.mutilimagechoose.customcamera.GmuCameraActivity;
import com.wellebex.plugin.WellebexJSBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/**
 * The page's customcamera opens the app's camera with the overlay image sized by
 * cameraSWRatio and cameraAspectRatio; the shutter writes the photo where the page's request waits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomCameraTest {

    private FragmentActivity page;

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
        Glide.tearDown(); // the image loader holds this test's application
    }

    @Test
    public void overlayIsSizedAndTheShotIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page = ChooseImageTest.openHybridPage("camera_page");
        final WellebexJSBridge bridge = new WellebexJSBridge(page, new WebView(page));
        ChooseImageTest.onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "imageacquisition.customcamera", "hsbcb_18",
                        "{\"cameraBgImage\":\"LightResource://idcard.png\",\"cameraSWRatio\":0.5,\"cameraAspectRatio\":2}");
            }
        });
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(GmuCameraActivity.class.getName(), open.getComponent().getClassName());
        GmuCameraActivity camera = Robolectric.buildActivity(GmuCameraActivity.class, open).setup().get();

        ViewGroup.LayoutParams overlay = camera.findViewById(R.id.hlig_camera_bg).getLayoutParams();
        assertEquals(app.getResources().getDisplayMetrics().widthPixels / 2, overlay.width);
        assertEquals(overlay.width / 2, overlay.height);

        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.hlig_camera_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.hlig_camera_take).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(open.getStringExtra("outpath")).isFile());
    }
}
