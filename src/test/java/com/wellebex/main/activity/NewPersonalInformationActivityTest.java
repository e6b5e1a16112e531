package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.constant.ServerAddr;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 6: the profile comes from the user centre, and a nickname changed in its dialog is saved there. */
@RunWith(RobolectricTestRunner.class)
public class NewPersonalInformationActivityTest {

    private static final String[] KEYS = {"access_tokrn", "client_id2", "user_head_image"};
    private final StubServers servers = new StubServers();
    private final String[] saved = new String[KEYS.length];
    private String personCentre;
    private String nickname;
    private ActivityController<NewPersonalInformationActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            runtime.setValue(KEYS[i], saved[i]);
        }
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", personCentre);
        ServerAddr.refresh();
        HsConfiguration.getInstance().setUserNickname(nickname);
        servers.stop();
    }

    @Test
    public void nicknameFromTheUserCentreIsChangedThroughItsDialog() throws Exception {
        servers.start();
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = runtime.getValue(KEYS[i]);
        }
        nickname = HsConfiguration.getInstance().getUserNickname();
        personCentre = HsConfiguration.getInstance().getParamConfig().getValue("personcenter_server_addr");
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        String token;
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute()) {
            com.alibaba.fastjson.JSONObject session = JSON.parseObject(login.body().string());
            token = session.getString("access_token");
            runtime.setValue("access_tokrn", token);
            runtime.setValue("client_id2", session.getString("client_id"));
        }

        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        NewPersonalInformationActivity activity = controller.get();
        TextView name = (TextView) activity.findViewById(R.id.username);
        waitForText(name, "tester");
        assertEquals("tester", name.getText().toString());

        activity.findViewById(R.id.usernamelayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.center_dialog_edit)).setText("新昵称");
        dialog.findViewById(R.id.center_dialog_ok).performClick();
        String profile = profile(http, token);
        for (int i = 0; i < 200 && !profile.contains("新昵称"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            profile = profile(http, token);
        }

        assertEquals("新昵称", JSON.parseObject(profile).getString("nick_name"));
    }

    private static String profile(String http, String token) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/base/get")
                .header("access_token", token).build()).execute()) {
            return r.body().string();
        }
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
