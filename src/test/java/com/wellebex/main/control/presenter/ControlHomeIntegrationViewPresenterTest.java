package com.wellebex.main.control.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.config.WinnerDataCache;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.main.R;
import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.main.control.view.ControlHomeIconView;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home's icon row and banner from the operations centre, on
 * the parameters of the stand-in gateway's parameter update (function 300: control_home_id is read
 * once, when HomeControlToolUtils loads).
 */
@RunWith(RobolectricTestRunner.class)
public class ControlHomeIntegrationViewPresenterTest {

    private final StubServers servers = new StubServers();
    private HsMainActivity main;

    @Before
    public void setUp() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        servers.start();
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("control_home_id").isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) {
            HsActivityManager.getInstance().removeActivity(main);
        }
        servers.stop();
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", "");
        HsConfiguration.getInstance().getRuntimeConfig().setDebugMode(false);
        WinnerDataCache cache = HsConfiguration.getInstance().getDataManager().getCache();
        cache.put(HomeControlToolUtils.getHomeIntegrationKey(), null);
        cache.put(HomeControlToolUtils.getHomeColumnIconKey(), null);
        cache.put(HomeControlToolUtils.choiceHomeIconKey, null);
    }

    /** Home icons on a first start: nothing cached, the shipped control files give the icon row, ending with 定制应用. */
    @Test
    public void firstStartShowsTheIconRowFromTheShippedFiles() {
        Context app = RuntimeEnvironment.getApplication();

        ControlHomeIntegrationView view = new ControlHomeIntegrationView(app);

        ArrayList<View> found = new ArrayList<View>();
        view.findViewsWithText(found, "定制应用", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** With light control on and no banner published, the home still shows its icon row. */
    @Test
    public void theIconRowShowsWithoutAnyBanner() {
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", "true");

        ControlHomeIntegrationView view = new ControlHomeIntegrationView(app);

        ArrayList<View> found = new ArrayList<View>();
        view.findViewsWithText(found, "定制应用", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /**
     * The home (HsMainActivity) shows the served home group G1 (常用) in its icon row once the
     * operations centre answers, then 定制应用; 交易 (native://1-21) asks for the login first, then
     * the trade login.
     */
    @Test
    public void servedHomeGroupFillsTheIconRow() throws Exception {
        main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        List<TextView> row = new ArrayList<TextView>();
        for (long end = System.currentTimeMillis() + 10000; row.size() < 4 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            row.clear();
            rowTexts(main.getWindow().getDecorView(), false, row);
        }
        List<String> names = new ArrayList<String>();
        for (TextView name : row) {
            names.add(name.getText().toString());
        }
        assertEquals("[开户, 交易, 自选, 定制应用]", names.toString());

        PageConfig.getInstance(main).load(R.raw.main_page_config);
        ((View) row.get(1).getParent()).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.wellebex.main.activity.NewYALoginActivity", next.getComponent().getClassName());
        assertEquals("1-21-1", next.getStringExtra("next_activity_id"));
    }

    /** The texts of the icon row (ControlHomeIconView) under view. */
    private static void rowTexts(View view, boolean inRow, List<TextView> texts) {
        if (inRow && view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowTexts(((ViewGroup) view).getChildAt(i), inRow || view instanceof ControlHomeIconView, texts);
            }
        }
    }

    /** With light control on, the banner comes from the control file; in light debug mode, the file unzipped into files/light_debug/control. */
    @Test
    public void debugModeReadsTheBannerFromTheLocalControlFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", "true");
        File control = new File(app.getFileStreamPath("light_debug"), "control");
        control.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(control, "banner"))) {
            out.write(("{\"ts\":\"1\",\"activity\":[{\"activity_type\":\"2\",\"activity_list\":"
                    + "[{\"title\":\"开户有礼\",\"image_path\":\"res:banner1.png\",\"serial_no\":\"7\"}]}]}").getBytes("UTF-8"));
        }
        ControlHomeIntegrationViewPresenter presenter =
                new ControlHomeIntegrationViewPresenter(new ControlHomeIntegrationView(app));

        // not in debug mode: the published control pack, which is not installed here
        assertTrue(presenter.getActivityMap().isEmpty());

        HsConfiguration.getInstance().getRuntimeConfig().setDebugMode(true);
        HashMap<String, List<CenterControlData>> map = presenter.getActivityMap();
        assertEquals(1, map.get("2").size());
        assertEquals("开户有礼", map.get("2").get(0).getTitle());
    }
}
