package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.beldavia.app.sjkh.handle.IOpenAccountResponseHandler;
import com.beldavia.app.sjkh.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

/** The H5 page's bridge calls reach the activity and the caller's result handler; the phone is handed
 * over as FuturesOpenAccountActivity puts it (extra "mobile"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SjkhBridgeTest {
    static HashMap<String, Object> success;
    static HashMap<String, Object> fault;

    public static class Recorder implements IOpenAccountResponseHandler {
        public void resultHandler(Activity activity, HashMap<String, Object> result) {
            success = result;
        }

        public void faultHandler(Activity activity, HashMap<String, Object> result) {
            fault = result;
        }
    }

    @Test
    public void bridgeAnswersThePageAndSyncsTheOpeningResult() {
        success = null;
        fault = null;
        Intent intent = new Intent().putExtra("brokerId", "0001").putExtra("beldaviaUrl", "http://127.0.0.1:8090")
                .putExtra("mobile", "13800001111").putExtra("openAccountResponseHandler", new Recorder());
        SjkhMainActivity activity = Robolectric.buildActivity(SjkhMainActivity.class, intent).setup().get();

        activity.jtoJHandle.getRegistMobileNo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setChannelPhone('13800001111')", shadowOf(activity.webView).getLastLoadedUrl());

        activity.jtoJHandle.syncOpenInfo("0", "110101199001011234", "张三", "13800001111", "6222", "app", "20200301");
        assertEquals("张三", success.get("clientName"));
        assertEquals("6222", success.get("bankAccount"));
        assertNull(fault);

        activity.jtoJHandle.syncOpenInfo("1", null, null, null, null, null, null);
        assertEquals(0, fault.size());
    }

    @Test
    public void aToastAskedForOnAThreadWithoutALoopShowsOnTheMainThread() throws Exception {
        Field shared = ToastUtil.class.getDeclaredField("toast");
        shared.setAccessible(true);
        shared.set(null, null);
        Thread bridge = new Thread(() -> ToastUtil.showToast(RuntimeEnvironment.getApplication(), "相机需授权", Toast.LENGTH_SHORT));
        bridge.setDaemon(true);
        bridge.start();
        bridge.join(5000);
        assertFalse(bridge.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("相机需授权", ShadowToast.getTextOfLatestToast());
    }
}
