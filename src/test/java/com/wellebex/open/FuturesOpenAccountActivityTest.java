package com.wellebex.open;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Page "2-16" opens the futures account opening; with the web switch on it shows the
 * suitability page, whose button then asks the broker's opening server for the pages to open.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesOpenAccountActivityTest {

    private ParamConfig params;
    private FuturesOpenAccountActivity activity;

    @After
    public void tearDown() {
        params.setValue("need_webproperty_operation", "");
        params.setValue("suitability_loadurl", "");
        HsConfiguration.getInstance().setForwardMsg(null); // the 1-second repeat guard of ForwardUtils
        HsActivityManager.getInstance().removeActivity(activity);
    }

    @Test
    public void page216OpensTheSuitabilityPageInTheWebView() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        new OpenAccountApplication().init(RuntimeEnvironment.getApplication());
        params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("need_webproperty_operation", "true");
        params.setValue("suitability_loadurl", "http://127.0.0.1:8090/kh/risk.html");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        HsConfiguration.getInstance().setForwardMsg(null);
        ForwardUtils.forward(caller, "2-16");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(FuturesOpenAccountActivity.class.getName(), next.getComponent().getClassName());

        activity = Robolectric.buildActivity(FuturesOpenAccountActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("http://127.0.0.1:8090/kh/risk.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void brokerLookupOpensTheOpeningPagesOfItsServer() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        new OpenAccountApplication().init(RuntimeEnvironment.getApplication());
        params = HsConfiguration.getInstance().getParamConfig();
        StubServers servers = new StubServers();
        servers.start();
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("futures_open_server").isEmpty());
            activity = Robolectric.buildActivity(FuturesOpenAccountActivity.class,
                    new Intent().putExtra("openaccount", false)).setup().get();
            // first the suitability page; its button goes on through external.nativePage()
            assertEquals(params.getConfig("suitability_loadurl"), shadowOf(activity.webView).getLastLoadedUrl());
            ((FuturesOpenAccountActivity.InJavaScriptLocalObj) shadowOf(activity.webView).getJavascriptInterface("external")).nativePage();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(SjkhMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("http://127.0.0.1:" + servers.getHttpPort() + "/kh", next.getStringExtra("beldaviaUrl"));
            assertEquals("0001", next.getStringExtra("brokerId"));
        } finally {
            ParamUpdate.disconnect();
            servers.stop();
        }
    }
}
