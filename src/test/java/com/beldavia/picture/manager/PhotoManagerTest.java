package com.beldavia.picture.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.beldavia.picture.activity.CameraActivity;
import com.beldavia.picture.image.FileUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The card camera is asked for a photo, and the photo it leaves comes back as Base64. */
@RunWith(RobolectricTestRunner.class)
public class PhotoManagerTest {

    @Test
    public void cardPhotoComesBackAsBase64Jpeg() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoManager manager = PhotoManager.initInstance(activity);
        String path = FileUtils2.getStorageDir() + "/img/idcard.jpg";

        manager.takePicture(path, 1);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra("dirAndFile"));

        // what the camera screen leaves at that path
        new File(path).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));

        String base64 = manager.getImageResultByData(CodeManager.REQUEST_CAMERA_CODE, Activity.RESULT_OK, null, 40, 30, 0);
        byte[] jpeg = Base64.decode(base64, Base64.DEFAULT);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(back);
        assertEquals(40, back.getWidth());
    }

    @Test
    public void unknownRequestGivesMinusOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("-1", PhotoManager.initInstance(activity).getImageResultByData(1, Activity.RESULT_OK, null, 10, 10, 0));
    }
}
