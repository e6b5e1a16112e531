package com.wellebex.share.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.GridView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.plugin.WellebexJSBridge;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 34: an H5 page's social.share opens the share sheet; its copy-link entry copies the page's url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareManagerTest {

    private H5TestPage page;
    private HandlerThread javaBridge;

    @After
    public void tearDown() {
        javaBridge.quitSafely();
        page.close();
    }

    @Test
    public void copyLinkOfTheShareSheetCopiesTheUrl() throws Exception {
        page = new H5TestPage();
        // the framework's start (as the splash starts it) copies the app's gmu/socialsystem.gmu
        // (copy link switched on) into the sandbox
        final boolean[] ready = {false};
        GmuManager.getInstance().init(new GmuManager.InitFinishback() {
            @Override
            public void initResult(boolean success) {
                ready[0] = true;
            }
        });
        for (int i = 0; i < 200 && !ready[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // on a device the bridge runs on the WebView's JavaBridge thread, which has a looper of its own
        javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        final WellebexJSBridge bridge = (WellebexJSBridge) shadowOf(page.webView).getJavascriptInterface("hsbridge");
        final CountDownLatch shared = new CountDownLatch(1);
        new Handler(javaBridge.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                bridge.exec(H5TestPage.URL, "social.share", "cb", "{\"title\":\"开户有礼\",\"url\":\"http://127.0.0.1/invite.html\"}");
                shared.countDown();
            }
        });
        // the bridge thread builds the sheet (its items, then their click listener): looked at once the call returns
        for (int i = 0; i < 200 && shared.getCount() > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        GridView sheet = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gridView);
        assertEquals("复制", ((Map<?, ?>) sheet.getAdapter().getItem(0)).get("itemText"));
        assertEquals("更多", ((Map<?, ?>) sheet.getAdapter().getItem(1)).get("itemText"));
        sheet.performItemClick(null, 0, 0);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
