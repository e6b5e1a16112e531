package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.YuJingManagerActivity;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Pending price alerts: the screen fetches a token and lists the user's alerts from the alert server. */
@RunWith(RobolectricTestRunner.class)
public class YuJingManagerActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void listsTheAlertsSavedForThisDevice() throws Exception {
        servers.start();
        String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().init(app);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("warning_token_url", base + "token");
        params.setValue("warning_base_url", base);
        app.getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), 0).edit().putString("regId", "reg-7").commit();
        String token = JSON.parseObject(post(base + "token", "userId=reg-7&macCode=m")).getString("accessToken");
        post(base + "saveRemindInfo", "accessToken=" + token + "&contractCode=rb2405&contractName="
                + URLEncoder.encode("螺纹钢", "UTF-8") + "&marketType=F4&upPrice=4000&useUpPrice=1");

        YuJingManagerActivity activity = Robolectric.buildActivity(YuJingManagerActivity.class).create().start().resume().get();
        ListView list = (ListView) activity.findViewById(R.id.yujing_list);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.warning_stock_name);
        assertTrue(name.getText().toString().startsWith("螺纹钢  rb2405"));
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
