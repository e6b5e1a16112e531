package com.beldavia.app.sjkh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.beldavia.video.sjkh.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The H5 page's event 3 opens the video witness screen with the room data; when the
 * video server can't be reached the witness ends as "incomplete" (2) and the page is told, not the
 * page of an earlier opening session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhVideoWitnessTest {

    @Test
    public void unreachableVideoServerEndsTheWitnessAsIncomplete() throws Exception {
        Intent open = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090");
        // an earlier opening session's page: the result of this session's witness is not its
        SjkhMainActivity earlier = Robolectric.buildActivity(SjkhMainActivity.class, open).setup().get();
        SjkhMainActivity page = Robolectric.buildActivity(SjkhMainActivity.class, open).setup().get();

        Map<String, String> event = new HashMap<String, String>();
        event.put("type", "3");
        event.put("userId", "501");
        event.put("empNo", "77");
        event.put("videoServer", "127.0.0.1");
        event.put("videoPort", "8906");
        event.put("roomId", "12");
        event.put("pwd", "r00m");
        page.wvHasClickEnventImpl(event);

        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(77, video.getIntExtra("empId", -1));
        assertEquals(8906, video.getIntExtra("videoPort", -1));
        assertEquals(12, video.getIntExtra("roomId", -1));

        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, video).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertEquals("javascript:APP_video.finishVideo(2)", shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(String.valueOf(shadowOf(earlier.webView).getLastLoadedUrl()).contains("finishVideo"));
    }

    @Test
    public void missingStorageAndCameraAreAskedForAsSeparatePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent open = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090");
        SjkhMainActivity page = Robolectric.buildActivity(SjkhMainActivity.class, open).setup().get();

        page.jtoJHandle.wvHasClickEnvent("{\"type\":\"3\",\"userId\":\"501\",\"empNo\":\"77\"}");

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }
}
