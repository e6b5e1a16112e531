package com.wellebex.quote.dialog;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Job 23: the set-alert popup asks the alert server for the contract's alerts as it opens. */
@RunWith(RobolectricTestRunner.class)
public class FutureWarningWindowTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void aContractWithAnAlertAlreadyIsNotSetTwice() throws Exception {
        servers.start();
        String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setValue("warning_token_url", base + "token");
        params.setValue("warning_base_url", base);
        params.setValue("cloud_quote_sdk_add", "127.0.0.1:" + servers.getQuotePort());
        RuntimeEnvironment.getApplication().getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), 0)
                .edit().putString("regId", "reg-23").commit();
        String token = JSON.parseObject(post(base + "token", "userId=reg-23&macCode=m")).getString("accessToken");
        post(base + "saveRemindInfo", "accessToken=" + token + "&contractCode=rb2401&upPrice=4000&useUpPrice=1");
        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        QuoteStandIn.provideApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(info));
        MyStockDetail53Activity detail = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();

        // as the detail screen's alert button opens it for a signed-in user
        new FutureWarningWindow(detail, new Stock(info), 0).togglePopup();

        QuoteStandIn.until(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该预警已经存在！") != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该预警已经存在！"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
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
