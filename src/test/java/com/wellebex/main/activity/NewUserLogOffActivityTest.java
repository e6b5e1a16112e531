package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Log-off by SMS code (none entered: 请输入验证码), the code sent through the gateway (710001) and checked by the user centre. */
@RunWith(RobolectricTestRunner.class)
public class NewUserLogOffActivityTest {

    private final StubServers servers = new StubServers();
    private String personCentre;

    @After
    public void tearDown() throws Exception {
        if (personCentre != null) {
            MacsNetManager.disconnect();
            DtkConfig.getInstance().getAddrList().clear();
            HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", personCentre);
            ServerAddr.refresh();
        }
        servers.stop();
    }

    @Test
    public void shortPhoneIsRefusedBeforeAnythingIsSent() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        NewUserLogOffActivity activity = Robolectric.buildActivity(NewUserLogOffActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("1380000000");
        ((EditText) activity.findViewById(R.id.edit_code)).setText("123456");

        activity.findViewById(R.id.btn_logoff).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeFromTheGatewayLogsTheUserOff() throws Exception {
        servers.start();
        String http = "http://127.0.0.1:" + servers.getHttpPort();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        personCentre = HsConfiguration.getInstance().getParamConfig().getValue("personcenter_server_addr");
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr", http);
        ServerAddr.refresh();
        String port = String.valueOf(servers.getGatewayPort());
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        DtkConfig.getInstance().getAddrList().clear();
        MacsNetManager.disconnect();
        MacsNetManager.connectAndWait("127.0.0.1:" + port + ":" + port, 0);

        NewUserLogOffActivity activity = Robolectric.buildActivity(NewUserLogOffActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000001");
        activity.findViewById(R.id.btn_send_code).performClick();
        for (int i = 0; i < 200 && activity.findViewById(R.id.btn_send_code).isEnabled(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        activity.findViewById(R.id.btn_logoff).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_code)).setText(servers.getUserCentre().lastSmsCode("13800000001"));
        activity.findViewById(R.id.btn_logoff).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.isFinishing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(http + "/client/login")
                .post(new FormBody.Builder().add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute()) {
            assertFalse(login.isSuccessful());
        }
    }
}
