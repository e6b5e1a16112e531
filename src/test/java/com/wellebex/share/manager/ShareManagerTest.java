package com.wellebex.share.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.plugin.WellebexJSBridge;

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

/**
 * An H5 page's social.share opens the share sheet; its 复制 cell copies the page's url, its
 * 更多 cell hands the page to the system's share.
 */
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
    public void shareSheetCellsCopyTheUrlAndOpenMore() throws Exception {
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
        GridView sheet = sheet();
        sheet.performItemClick(cell(sheet, 0, "复制"), 0, 0);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        sheet = sheet();
        sheet.performItemClick(cell(sheet, 1, "更多"), 1, 1);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/invite.html"));
    }

    /** The page's social.share, made on the bridge thread as the WebView makes it; gives the sheet it opens. */
    private GridView sheet() throws Exception {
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
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gridView);
    }

    /** The sheet's cell at position, once the bridge thread's window has laid it out: it shows its entry's name. */
    private static View cell(GridView sheet, int position, String name) throws Exception {
        for (int i = 0; i < 200 && sheet.getChildCount() < sheet.getAdapter().getCount(); i++) {
            Thread.sleep(50);
        }
        View cell = sheet.getChildAt(position);
        assertTrue(cell.getHeight() > 0);
        assertEquals(name, ((TextView) cell.findViewById(R.id.itemName)).getText().toString());
        return cell;
    }
}
