package com.wellebex.main.baseView.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Declining the privacy terms asks again; agreeing there is remembered and reported to the home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogManagerTest {

    /** What the stand-in gateway's parameters reply (function 300) sets, put back afterwards. */
    private static final String[] REPLIED = {"site_cm", "site_ct", "site_un", "personcenter_server_addr", "uic_server_addr",
            "tzyj_operation_managercenter_addr", "warning_token_url", "warning_base_url", "drawline_url",
            "cloud_quote_unify_add", "cloud_quote_sdk_add", "trade_servers_list", "bottom_menu_function", "trade_futs_logininput"};
    private final String[] saved = new String[REPLIED.length];
    private final StubServers servers = new StubServers();
    private String needPrivacy;
    private String confirmed;
    private final StringBuilder answers = new StringBuilder();
    private final HomeDialogManager.AgreeAgreementCallback callback = new HomeDialogManager.AgreeAgreementCallback() {
        @Override
        public void onAgree() {
            answers.append("agree");
        }

        @Override
        public void onDisagree() {
            answers.append("disagree");
        }
    };

    @After
    public void tearDown() throws Exception {
        MacsNetManager.disconnect();
        DtkConfig.getInstance().getAddrList().clear();
        servers.stop();
        for (int i = 0; i < REPLIED.length; i++) {
            HsConfiguration.getInstance().getParamConfig().setValue(REPLIED[i], saved[i]);
        }
        HsConfiguration.getInstance().getParamConfig().setValue("is_need_individual_privacy", needPrivacy);
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_confirm_individual_privacy", confirmed);
    }

    @Test
    public void agreeingInTheSecondDialogIsRemembered() throws Exception {
        Activity activity = startWithTermsDue();
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();

        HomeDialogManager.show(activity, callback);
        Dialog first = waitForDialog(null);
        assertNotNull(first);
        find(first.getWindow().getDecorView(), "不同意").performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        find(second.getWindow().getDecorView(), "同意").performClick();

        assertEquals("agree", answers.toString());
        assertEquals("true", runtime.getValue("is_confirm_individual_privacy"));
    }

    @Test
    public void decliningTwiceAsksAgainOnTheNextCheck() throws Exception {
        Activity activity = startWithTermsDue();
        HomeDialogManager.show(activity, callback);
        Dialog first = waitForDialog(null);
        find(first.getWindow().getDecorView(), "不同意").performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        find(second.getWindow().getDecorView(), "不同意").performClick();
        assertEquals("disagree", answers.toString());

        // the home page checks again later: the terms are shown again, and agreeing there is reported
        HomeDialogManager.show(activity, callback);
        Dialog again = waitForDialog(second);
        assertNotNull(again);
        find(again.getWindow().getDecorView(), "同意").performClick();
        assertEquals("disagreeagree", answers.toString());
    }

    /** Fetches the parameters from the gateway stand-in, after which the terms are due and not yet agreed. */
    private Activity startWithTermsDue() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(activity.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        for (int i = 0; i < REPLIED.length; i++) {
            saved[i] = params.getValue(REPLIED[i]);
        }
        // the dialog comes after the parameters are fetched from the gateway
        servers.start();
        String port = String.valueOf(servers.getGatewayPort());
        DtkConfig.getInstance().setContext(activity.getApplication());
        DtkConfig.getInstance().getAddrList().clear();
        MacsNetManager.disconnect();
        MacsNetManager.connectAndWait("127.0.0.1:" + port + ":" + port, 0);
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        needPrivacy = params.getValue("is_need_individual_privacy");
        confirmed = runtime.getValue("is_confirm_individual_privacy");
        params.setValue("is_need_individual_privacy", "true");
        runtime.setValue("is_confirm_individual_privacy", "false");
        return activity;
    }

    /** Waits for a showing dialog other than {@code before} that offers "不同意"; null if none comes. */
    private static Dialog waitForDialog(Dialog before) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown != before && shown.isShowing() && find(shown.getWindow().getDecorView(), "不同意") != null) {
                return shown;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
