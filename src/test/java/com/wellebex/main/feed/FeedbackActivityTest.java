package com.wellebex.main.feed;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A logged-in user's opinion is saved by the user centre; confirming the thanks closes the page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void savedOpinionClosesThePage() throws Exception {
        servers.start();
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute()) {
            com.alibaba.fastjson.JSONObject session = JSON.parseObject(login.body().string());
            runtime.setValue("access_tokrn", session.getString("access_token"));
            runtime.setValue("client_id2", session.getString("client_id"));
        }

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText("  行情刷新慢  ");
        activity.findViewById(R.id.commit_btn).performClick();
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        FutureTradeDialog.getInstance().getConfirmView().performClick();

        assertTrue(activity.isFinishing());
    }
}
