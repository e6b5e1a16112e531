package com.wellebex.main.baseView.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.event.UserLogoutEvent;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "me" tab lays its rows out below the user's header; logging out drops the user-centre
 * session, the phone number stays; with the app code yaqhhq it keeps the bound futures account for the
 * base profile (1-50-6-4).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

    @Test
    public void forcedLogoutClearsTheSession() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setValue("user_login_type", "1");
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        HsConfiguration.getInstance().setUserTelephone("13800000001");
        runtime.setValue("access_tokrn", "token-1");
        runtime.setValue("client_id2", "101");
        runtime.setValue("user_auto_login", "true");
        assertTrue(runtime.isRegistered());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoView view = new UserInfoView(activity, "2-30-1", null);
        // the tab's rows stand one under another, below the user's header
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue(root.findViewById(R.id.quote_seeting).getTop() >= root.findViewById(R.id.top_layout).getBottom());
        assertTrue(root.findViewById(R.id.trade_seeting).getTop() >= root.findViewById(R.id.quote_seeting).getBottom());
        EventBus.getDefault().post(new UserLogoutEvent(true));
        EventBus.getDefault().unregister(view);

        assertFalse(runtime.isRegistered());
        assertEquals("", runtime.getValue("access_tokrn"));
        assertEquals("", runtime.getValue("client_id2"));
        assertEquals("false", runtime.getValue("user_auto_login"));
        assertEquals("13800000001", runtime.getUserTelephone());
    }

    @Test
    public void boundFuturesAccountIsKeptForTheBaseProfile() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        String[] keys = {"app_type", "personcenter_server_addr"};
        String[] saved = {params.getValue(keys[0]), params.getValue(keys[1])};
        StubServers servers = new StubServers();
        servers.start();
        try {
            String http = "http://127.0.0.1:" + servers.getHttpPort();
            params.setValue("app_type", "yaqhhq");
            params.setValue("personcenter_server_addr", http);
            HsConfiguration.getInstance().setUserTelephone("13800000001");
            try (Response login = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                    .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute()) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("access_tokrn", JSON.parseObject(login.body().string()).getString("access_token"));
            }
            BindAccountconfig.primaryAccount = null;
            UserInfoView view = new UserInfoView(Robolectric.buildActivity(Activity.class).setup().get(), "2-30-1", null);
            view.onResume();
            EventBus.getDefault().unregister(view);
            for (int i = 0; i < 200 && BindAccountconfig.primaryAccount == null; i++) {
                Thread.sleep(50);
            }

            assertEquals("8001", BindAccountconfig.primaryAccount.getClientId()); // what its 840011 asks for
        } finally {
            BindAccountconfig.primaryAccount = null;
            HsConfiguration.getInstance().getRuntimeConfig().setValue("access_tokrn", "");
            for (int i = 0; i < keys.length; i++) {
                params.setValue(keys[i], saved[i]);
            }
            servers.stop();
        }
    }
}
