package com.beldavia.app.sjkh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A bank-card photo picked from the album is compressed, uploaded and its answer handed to the page's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhPhotoUploadTest {
    private final StubServers servers = new StubServers();

    @After
    public void stopServers() throws Exception {
        servers.stop();
    }

    @Test
    public void albumPhotoIsUploadedAndTheCallbackGetsTheAnswer() throws Exception {
        servers.start();
        // the opening server's address as its broker lookup gives it (futures_open_server)
        Intent intent = new Intent().putExtra("brokerId", "0001")
                .putExtra("beldaviaUrl", "http://127.0.0.1:" + servers.getHttpPort() + "/kh");
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();
        activity.jtoJHandle.takePictures("4", "onPicture");
        shadowOf(Looper.getMainLooper()).idle();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        ImageIO.write(new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        String js = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(activity.webView).getLastLoadedUrl();
            if (js != null && js.contains("onPicture(")) {
                break;
            }
            Thread.sleep(50);
        }
        assertTrue(js, js.startsWith("javascript:onPicture('bank','{"));
        // the server read the form: its picture type and the compressed photo's bytes
        assertTrue(js, js.contains("\"pic_type\":\"bank\""));
        assertTrue(js, Integer.parseInt(js.replaceAll(".*\"size\":\"(\\d+)\".*", "$1")) > 1000);
    }

    @Test
    public void albumPhotoWithoutAPathUploadsNothing() {
        Intent intent = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090/kh");
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();
        activity.jtoJHandle.takePictures("4", "onPicture");
        shadowOf(Looper.getMainLooper()).idle();

        activity.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picker/0/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.valueOf(shadowOf(activity.webView).getLastLoadedUrl()).contains("onPicture("));
    }
}
