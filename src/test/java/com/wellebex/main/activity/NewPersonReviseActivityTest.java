package com.wellebex.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The password typed twice replaces the old one at the user centre. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonReviseActivityTest {

    private static final String[] KEYS = {"access_tokrn", "client_id2", "user_auto_login", "is_registed", "user_head_image"};
    private final StubServers servers = new StubServers();
    private final String[] saved = new String[KEYS.length];
    private String personCentre;

    @After
    public void tearDown() throws Exception {
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            runtime.setValue(KEYS[i], saved[i]);
        }
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", personCentre);
        ServerAddr.refresh();
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).deleteValue("user_password");
        servers.stop();
    }

    @Test
    public void changedPasswordIsTheOneTheUserCentreAccepts() throws Exception {
        servers.start();
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = runtime.getValue(KEYS[i]);
        }
        personCentre = HsConfiguration.getInstance().getParamConfig().getValue("personcenter_server_addr");
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        com.alibaba.fastjson.JSONObject session = JSON.parseObject(login(http, "abc123"));
        runtime.setValue("access_tokrn", session.getString("access_token"));
        runtime.setValue("client_id2", session.getString("client_id"));

        NewPersonReviseActivity activity = Robolectric.buildActivity(NewPersonReviseActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_password)).setText("abc123");
        ((EditText) activity.findViewById(R.id.edit_passwordn)).setText("newpass123");
        ((EditText) activity.findViewById(R.id.edit_toopasswordn)).setText("newpass123");
        activity.findViewById(R.id.button_loginn).performClick();
        String answer = login(http, "newpass123");
        for (int i = 0; i < 200 && !answer.contains("access_token"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            answer = login(http, "newpass123");
        }

        assertTrue(answer, answer.contains("access_token"));
        assertFalse(login(http, "abc123").contains("access_token"));
        // the reply handler (a network thread) ends by finishing the screen: its last posted work runs here
        for (int i = 0; i < 200 && (!activity.isFinishing() || activity.getSoftInputAdapter() != null); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private static String login(String http, String password) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", password).build()).build()).execute()) {
            return r.body().string();
        }
    }
}
