package com.wellebex.business.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

/** A centre-control event string is parsed as a URI and dispatched on its scheme. */
@RunWith(RobolectricTestRunner.class)
public class CenterControlUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent handed to the system, taken out of its chooser when there is one. */
    private Intent startedView() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return Intent.ACTION_CHOOSER.equals(started.getAction())
                ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    private static CenterControlData event(String evt) {
        CenterControlData data = new CenterControlData();
        data.setEvt(evt);
        return data;
    }

    @Test
    public void browserLinkIsHandedToTheSystemBrowser() {
        String evt = "https://example.com/news?openType=browser";
        CenterControlUtils.handleEvent(event(evt), activity);

        Intent view = startedView();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(evt), view.getData());
    }

    @Test
    public void bareGmuEventOpensNothing() {
        CenterControlUtils.handleEvent(event("gmu:"), activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventWithoutSchemeOpensNothing() {
        CenterControlUtils.handleEvent(event("1-21-1"), activity);
        CenterControlUtils.handleEvent(null, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void browserLinkWithHashRouteIsHandedToTheSystemBrowser() {
        String evt = "https://example.com/#/news?openType=browser";
        CenterControlUtils.handleEvent(event(evt), activity);

        Intent view = startedView();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void validRiskRecordOpensTheEvaluationOfTheLoggedInClient() throws Exception {
        HsConfiguration configuration = HsConfiguration.getInstance();
        configuration.init(RuntimeEnvironment.getApplication());
        PageConfig.getInstance(activity).load(R.raw.biz_page_config);
        configuration.getParamConfig().setConfig(ParamConfig.RISK_EVALUATION_URL, "http://127.0.0.1/risk");
        Session session = new Session();
        session.setTradeType(new TradeType());
        session.setClientId("8001");
        configuration.getTradeInfoConfig().setCurrentSession(session);
        try {
            CenterControlUtils.context = activity;

            // the risk query's record (message 2) with a still valid evaluation
            String record = "[{\"id_kind\":\"0\",\"id_no\":\"110101198001010011\",\"corp_risk_level\":\"3\","
                    + "\"risk_valid_flag\":\"1\",\"invest_advice\":\"1\",\"client_name\":\"Li Si\"}]";
            Message.obtain(CenterControlUtils.handler, 2, record).sendToTarget();
            ShadowLooper.idleMainLooper();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            String url = started.getStringExtra("key_url");
            assertTrue(url, url.startsWith("http://127.0.0.1/risk?client_id="
                    + URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("8001"), "UTF-8") + "&id_no="
                    + URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("110101198001010011"), "UTF-8")));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            configuration.getTradeInfoConfig().setCurrentSession(null);
        }
    }
}
