package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Personal info's 基本信息 row opens the bound client's profile, which comes from the gateway
 * (840011 over the trade connection, asked with the operator of function 300's operator_no_password).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class NewPersonalBaseInformationActivityTest {

    private final StubServers servers = new StubServers();
    private String operator;
    private String appType;

    @After
    public void tearDown() throws Exception {
        MacsNetManager.clearSecondary();
        DtkConfig.getInstance().getAddrList().clear();
        BindAccountconfig.primaryAccount = null;
        HsConfiguration.getInstance().getParamConfig().setValue("operator_no_password", operator);
        HsConfiguration.getInstance().getParamConfig().setValue("app_type", appType);
        servers.stop();
    }

    @Test
    public void boundClientsProfileIsShown() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        operator = params.getValue("operator_no_password");
        appType = params.getValue("app_type");
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("operator_no_password").isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
        PageConfig.getInstance(RuntimeEnvironment.getApplication()).load(R.raw.main_page_config);
        int port = servers.getGatewayPort();
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        DtkConfig.getInstance().setSiteConfig("127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":gateway");
        // the trade connection (TLS) first: its authentication must answer within 2 s, which a cold
        // sandbox on a loaded machine can miss once
        connectTrade();
        // the account the user centre lists as bound (client id as the trade login answers it)
        BindAccountconfig.primaryAccount = new BindAccountModel();
        BindAccountconfig.primaryAccount.setAppClientId("8001");

        ActivityController<NewPersonalInformationActivity> info = Robolectric.buildActivity(NewPersonalInformationActivity.class).setup();
        info.get().findViewById(R.id.person_base_information).performClick();
        Intent forwarded = shadowOf(info.get()).getNextStartedActivity();
        info.pause().stop().destroy();
        NewPersonalBaseInformationActivity activity = Robolectric.buildActivity(NewPersonalBaseInformationActivity.class, forwarded).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.user_info_name);
        for (int i = 0; i < 400 && !"Test Client".equals(name.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("Test Client", name.getText().toString());
        assertEquals("1990.01.01", ((TextView) activity.findViewById(R.id.user_info_birthday)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.user_info_sex)).getText().toString());
    }

    /** Brings the trade connection (TLS) up to the configured gateway, with up to three tries. */
    public static void connectTrade() throws InterruptedException {
        for (int attempt = 0; attempt < 3 && !MacsNetManager.isSecondaryConnected(); attempt++) {
            MacsNetManager.clearSecondary();
            MacsNetManager.initSecondaryNetwork();
            for (int i = 0; i < 100 && !MacsNetManager.isSecondaryConnected(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
