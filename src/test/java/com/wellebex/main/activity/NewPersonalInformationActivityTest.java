package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Before;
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

/**
 * The profile comes from the user centre, and a nickname or address changed in its dialog is saved there;
 * with the app code yaqhhq it shows the wealth commissioner the user chose; with function 300's
 * is_show_logoff it shows the 注销账户 row, which opens the log-off.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPersonalInformationActivityTest {

    private static final String[] KEYS = {"access_tokrn", "client_id2", "user_head_image", "user_telephone", "is_registed", "fund_account"};
    private static final String[] PARAMS = {"personcenter_server_addr", "app_type", "yalc_crm_http_address", "is_show_logoff"};
    private final StubServers servers = new StubServers();
    private final String[] saved = new String[KEYS.length];
    private final String[] savedParams = new String[PARAMS.length];
    private String http;
    private String nickname;
    private ActivityController<NewPersonalInformationActivity> controller;

    @Before
    public void setUp() throws Exception {
        servers.start();
        http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = runtime.getValue(KEYS[i]);
        }
        for (int i = 0; i < PARAMS.length; i++) {
            savedParams[i] = HsConfiguration.getInstance().getParamConfig().getValue(PARAMS[i]);
        }
        nickname = HsConfiguration.getInstance().getUserNickname();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        for (int i = 0; i < KEYS.length; i++) {
            runtime.setValue(KEYS[i], saved[i]);
        }
        for (int i = 0; i < PARAMS.length; i++) {
            HsConfiguration.getInstance().getParamConfig().setValue(PARAMS[i], savedParams[i]);
        }
        ServerAddr.refresh();
        HsConfiguration.getInstance().setUserNickname(nickname);
        servers.stop();
    }

    @Test
    public void nicknameFromTheUserCentreIsChangedThroughItsDialog() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        String token = login();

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

    @Test
    public void addressChangedThroughItsDialogIsSaved() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        String token = login();
        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();

        controller.get().findViewById(R.id.userinlayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.center_dialog_edit)).setText("上海市浦东新区");
        dialog.findViewById(R.id.center_dialog_ok).performClick();
        String profile = profile(http, token);
        for (int i = 0; i < 200 && !profile.contains("上海市浦东新区"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            profile = profile(http, token);
        }

        assertEquals("上海市浦东新区", JSON.parseObject(profile).getString("nationality"));
    }

    @Test
    public void dialogsShowTheirChoices() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        NewPersonalInformationActivity activity = controller.get();

        activity.findViewById(R.id.userxmlayout).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView ok = (TextView) dialog.findViewById(R.id.center_dialog_ok);
        assertEquals("确定", ok.getText().toString());
        assertTrue(ok.getWidth() > 0);
        TextView cancel = (TextView) dialog.findViewById(R.id.center_dialog_qx);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.userimglayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("拍照", ((TextView) sheet.findViewById(R.id.text_camear)).getText().toString());
        assertEquals("相册", ((TextView) sheet.findViewById(R.id.text_photo)).getText().toString());
        assertEquals("取消", ((TextView) sheet.findViewById(R.id.text_qx)).getText().toString());
    }

    @Test
    public void chosenWealthCommissionerIsShown() throws Exception {
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("yalc_crm_http_address").isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
        HsConfiguration.getInstance().setUserTelephone("13800000001");
        login();

        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        TextView wealth = (TextView) controller.get().findViewById(R.id.myinfo_user_wealth_service_tv);
        waitForText(wealth, "王专员");

        assertEquals("王专员", wealth.getText().toString());
    }

    @Test
    public void logOffRowOpensTheLogOff() throws Exception {
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        try {
            ParamUpdate.fromGateway(servers, () -> params.getConfigBoolean("is_show_logoff"));
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
        PageConfig.getInstance(RuntimeEnvironment.getApplication()).load(R.raw.main_page_config);

        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        View row = controller.get().findViewById(R.id.userLogOffLayout);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        assertEquals(NewUserLogOffActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithNoFuturesAccountIsNotAssessed() throws Exception {
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        try {
            ParamUpdate.fromGateway(servers, () -> http.equals(params.getConfig("personcenter_server_addr")));
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
        // the app's login of a user whose accounts hold no futures account (type 1)
        NewYALoginActivity login = Robolectric.buildActivity(NewYALoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.edit_password)).setText("def456");
        login.findViewById(R.id.login_btn).performClick();
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        controller = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        assertEquals("您尚未完成适当性评估", ((TextView) controller.get().findViewById(R.id.myinfo_user_risk_tv)).getText().toString());
        assertFalse(controller.get().findViewById(R.id.person_base_information).isEnabled());
    }

    /** Logs 13800000001 in to the user centre, as the login screen keeps the session. */
    private String login() throws Exception {
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute()) {
            com.alibaba.fastjson.JSONObject session = JSON.parseObject(login.body().string());
            HsConfiguration.getInstance().getRuntimeConfig().setValue("access_tokrn", session.getString("access_token"));
            HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id2", session.getString("client_id"));
            return session.getString("access_token");
        }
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
