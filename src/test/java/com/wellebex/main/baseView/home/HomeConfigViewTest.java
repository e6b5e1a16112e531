package com.wellebex.main.baseView.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.main.R;
import com.wellebex.main.activity.MonneyCalendarActivity;
import com.wellebex.main.baseView.calendar.HomeFutureCalendarLayoutWidget;
import com.wellebex.main.baseView.homeDataCenter.HomeDataCenterWidget;
import com.wellebex.main.baseView.productwidget.ProductInformationWidget;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The home page builds its widgets in the order "home_model" names (the product widget among them, listing the operations centre's products, a tapped one opening its page), and the data-centre card opens the financial calendar. */
@RunWith(RobolectricTestRunner.class)
public class HomeConfigViewTest {

    private String homeModel;
    private String sessionToken;
    private String operations;
    private String hotProducts;
    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
        if (operations != null) {
            HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", operations);
            HsConfiguration.getInstance().getParamConfig().setValue("tzyj_hot_products_parameter", hotProducts);
        }
        HsConfiguration.getInstance().getParamConfig().setValue("home_model", homeModel);
        HsConfiguration.getInstance().setSessionToken(sessionToken);
    }

    @Test
    public void widgetsFollowTheConfiguredOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(activity.getApplication());
        PageConfig.getInstance(activity).load(R.raw.main_page_config);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        homeModel = params.getValue("home_model");
        params.setValue("home_model", "19,,x,14,17");
        // a home page built before in this process leaves its formatted time here, which the next one cannot read
        sessionToken = HsConfiguration.getInstance().getSessionToken();
        HsConfiguration.getInstance().setSessionToken(null);

        HomeConfigView home = new HomeConfigView(activity, "1-4", null);

        assertEquals(3, home.widgets.size());
        assertEquals(HomeDataCenterWidget.class, home.widgets.get(0).getClass());
        assertEquals(ProductInformationWidget.class, home.widgets.get(1).getClass());
        assertEquals(HomeFutureCalendarLayoutWidget.class, home.widgets.get(2).getClass());
        home.widgetContainer.findViewById(R.id.home_datacenter_calendar_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonneyCalendarActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSecondHomePageStillBuildsItsWidgets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(activity.getApplication());
        PageConfig.getInstance(activity).load(R.raw.main_page_config);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        homeModel = params.getValue("home_model");
        params.setValue("home_model", "19,14,17");
        sessionToken = HsConfiguration.getInstance().getSessionToken();

        new HomeConfigView(activity, "1-4", null);
        HomeConfigView second = new HomeConfigView(activity, "1-4", null);

        assertEquals(3, second.widgets.size());
    }

    @Test
    public void productWidgetListsTheRecommendedProducts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(activity.getApplication());
        servers.start();
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        homeModel = params.getValue("home_model");
        sessionToken = HsConfiguration.getInstance().getSessionToken();
        operations = params.getValue("tzyj_operation_managercenter_addr");
        hotProducts = params.getValue("tzyj_hot_products_parameter");
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("tzyj_hot_products_parameter").isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        LinearLayout home = new LinearLayout(activity);
        ProductInformationWidget widget = new ProductInformationWidget(activity, null);
        widget.getView(home);
        widget.onResume();
        ListView list = (ListView) home.findViewById(R.id.fundProduct_lv);
        ListAdapter products = list.getAdapter();
        for (int i = 0; i < 200 && products.getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(3, products.getCount());
        View row = products.getView(1, null, home);
        assertEquals("现金宝货币B", ((TextView) row.findViewById(R.id.code_name)).getText().toString());
        assertEquals("七日年化", ((TextView) row.findViewById(R.id.two_text)).getText().toString());
        assertEquals("2.46%", ((TextView) row.findViewById(R.id.one_text)).getText().toString());

        // a tap opens the product's page, with its name and figures
        list.performItemClick(row, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, started).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.help_contents)).getLastLoadedUrl();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = r.body().string();
            assertTrue(html, html.contains("现金宝货币B") && html.contains("100 元") && html.contains("2.456%"));
        }
    }
}
