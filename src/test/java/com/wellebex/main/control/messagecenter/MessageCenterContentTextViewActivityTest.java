package com.wellebex.main.control.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A rich-text message (richtext://content id) opens the web container, which fetches the content and loads its page (an unknown content: 加载内容失败!). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterContentTextViewActivityTest {

    /**
     * One server set per test, started in open() and stopped in tearDown.
     */
    private final StubServers servers = new StubServers();
    private String operations;

    /**
     * Puts back the operations-centre address saved in open() and refreshes ServerAddr so later
     * tests see it. If open() failed before saving, null is written back.
     */
    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", operations);
        ServerAddr.refresh();
        servers.stop();
    }

    @Test
    public void richTextMessageLoadsItsContent() throws Exception {
        HtmlActivity page = open("richtext://C1");
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        WebView web = findWebView(page.getWindow().getDecorView());
        // The content is fetched off the main thread. Poll up to 200 × 50 ms = 10 s, idling the
        // main looper each pass so posted callbacks run. The last loaded URL stays null until the
        // page loads.
        for (int i = 0; i < 200 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(http + "/content?content_id=C1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unknownContentFailsToLoad() throws Exception {
        open("richtext://C9");
        // Same 10 s poll. The latest toast is null until one is shown.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("加载内容失败!", ShadowToast.getTextOfLatestToast());
    }

    /** The web container as the message list's detail hands the message's link on to it. */
    private HtmlActivity open(String link) throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().setForwardMsg(null); // the 1-second repeat guard of ForwardUtils
        PageConfig.getInstance(RuntimeEnvironment.getApplication()).load(com.wellebex.business.R.raw.biz_page_config);
        // Saved before it is overwritten, so tearDown can restore it.
        operations = HsConfiguration.getInstance().getParamConfig().getValue("tzyj_operation_managercenter_addr");
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", http);
        // ServerAddr is refreshed after every change of the address, here and in tearDown.
        ServerAddr.refresh();

        // as the message list hands a message on
        Intent intent = new Intent().putExtra("link", link).putExtra("title", "系统维护通知");
        MessageCenterContentTextViewActivity detail = Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, intent).setup().get();
        // The detail screen only forwards the link. If it starts nothing, opened is null and the
        // next line fails.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(HtmlActivity.class, opened).setup().get();
    }

    /**
     * Depth-first search returning the first WebView in child order, or null if the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
