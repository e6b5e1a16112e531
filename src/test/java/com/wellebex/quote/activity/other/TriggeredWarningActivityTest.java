package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.TriggeredWarningActivity;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/** Triggered alerts: the alert the last price has crossed is listed, and "delete all" empties the list. */
@RunWith(RobolectricTestRunner.class)
public class TriggeredWarningActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void crossedAlertIsListedAndDeleteAllEmptiesTheList() throws Exception {
        servers.start();
        String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().init(app);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("warning_token_url", base + "token");
        params.setValue("warning_base_url", base);
        app.getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), 0).edit().putString("regId", "reg-9").commit();
        String token = JSON.parseObject(post(base + "token", "userId=reg-9&macCode=m")).getString("accessToken");
        String name = "&contractName=" + URLEncoder.encode("螺纹钢2401", "UTF-8") + "&contractCode=rb2401&useUpPrice=1&upPrice=";
        post(base + "saveRemindInfo", "accessToken=" + token + name + "3000");
        post(base + "saveRemindInfo", "accessToken=" + token + name + "5000");

        // opened from the alert manager, which has set up the screen scaling (UIUtils.init)
        UIUtils.init(app);
        TriggeredWarningActivity activity = Robolectric.buildActivity(TriggeredWarningActivity.class).create().start().resume().get();
        final ListView list = (ListView) activity.findViewById(R.id.triggered_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("螺纹钢2401", ((TextView) row.findViewById(R.id.trig_stock)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.trig_reason)).getText().toString().contains("3000"));

        activity.findViewById(R.id.delete_all).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        until(() -> list.getAdapter().getCount() == 0);
    }

    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }
}
