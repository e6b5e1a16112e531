package com.beldavia.video.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Logging in to the video queue reports the failed connection; the agent's call replies map to call states. */
@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {

    static class Recorder implements VideoCallback {
        final List<Integer> logins = new ArrayList<>();
        final List<Integer> calls = new ArrayList<>();

        public void login(int result) { logins.add(result); }
        public void queue(Map<String, Object> queueRtn) { }
        public void callVideo(int status) { calls.add(status); }
        public void video(int type, Map<String, Object> videoInfo) { }
        public void log(String logMsg) { }
        public void errorInfo(String errorInfo) { }
    }

    @Test
    public void unreachableServerFailsLoginAndCallRepliesAreMapped() {
        Recorder recorder = new Recorder();
        VideoManager manager = VideoManager.getInstance(RuntimeEnvironment.getApplication(), recorder);

        manager.loginVideo("127.0.0.1", 8906, "c001", "12", "pwd", 0, "", 5, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, (int) recorder.logins.get(recorder.logins.size() - 1));

        manager.OnAnyChatVideoCallEvent(2, 7, 100105, 0, 0, "");
        manager.OnAnyChatVideoCallEvent(2, 7, 100101, 0, 0, "");
        manager.OnAnyChatVideoCallEvent(2, 7, 42, 0, 0, "");
        assertEquals(VideoType.CALL_EMP_TIMEOUT, (int) recorder.calls.get(0));
        assertEquals(VideoType.CALL_EMP_CANCLE, (int) recorder.calls.get(1));
        assertEquals(VideoType.CALL_EMP_EXCEPTION, (int) recorder.calls.get(2));
    }
}
