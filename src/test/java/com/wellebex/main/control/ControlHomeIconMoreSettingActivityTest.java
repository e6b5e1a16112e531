package com.wellebex.main.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.config.WinnerDataCache;
import com.wellebex.main.R;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The home icons' "more" icon opens the icon groups of the operations centre for editing, and leaving edit mode saves "my apps". */
@RunWith(RobolectricTestRunner.class)
public class ControlHomeIconMoreSettingActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        WinnerDataCache cache = HsConfiguration.getInstance().getDataManager().getCache();
        cache.put(HomeControlToolUtils.getHomeColumnIconKey(), null);
        cache.put(HomeControlToolUtils.choiceHomeIconKey, null);
        HomeControlToolUtils.dataLoaded = false;
        servers.stop();
    }

    /**
     * On the parameter update's control_home_id (G1): 1-4-1 lists the home group 常用 first, then
     * the other served groups; in 编辑, + on 快讯 adds it to the home group, 完成 saves it and the
     * home's icon row shows it before 定制应用.
     */
    @Test
    public void groupsFromTheOperationsCentreAreListedAndMyAppsSaved() throws Exception {
        servers.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(home.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("control_home_id").isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        ServerAddr.refresh();
        WinnerDataCache cache = HsConfiguration.getInstance().getDataManager().getCache();

        ControlHomeIntegrationView integration = new ControlHomeIntegrationView(home);
        integration.refresh();
        for (int i = 0; i < 200 && texts(integration, "开户").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // the home icons end with the presenter's "more" icon, which opens this page (1-4-1)
        PageConfig.getInstance(home).load(R.raw.main_page_config);
        ((View) texts(integration, "定制应用").get(0).getParent()).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        ControlHomeIconMoreSettingActivity settings = Robolectric.buildActivity(ControlHomeIconMoreSettingActivity.class, opened).setup().get();
        LinearLayout groups = (LinearLayout) settings.findViewById(R.id.activity_content_layout);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            titles.add(((TextView) groups.getChildAt(i).findViewById(R.id.text_view)).getText().toString());
        }
        assertEquals("[常用, 资讯, 交易]", titles.toString());
        RecyclerView myApps = (RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(3, myApps.getAdapter().getItemCount());

        TextView edit = (TextView) settings.findViewById(R.id.right_tv);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        ShadowLooper.idleMainLooper();
        ((View) texts(groups.getChildAt(1), "快讯").get(0).getParent()).findViewById(R.id.num).performClick();
        assertEquals(4, myApps.getAdapter().getItemCount());
        edit.performClick();
        List<String> saved = new ArrayList<String>();
        for (CenterControlData icon : ((ControlHomeIconData) cache.getObject(HomeControlToolUtils.choiceHomeIconKey)).getmIconList()) {
            saved.add(icon.getText());
        }
        assertEquals("[开户, 交易, 自选, 快讯]", saved.toString());

        // back on the home, the row shows the saved choice
        integration.refreshIfChanged();
        assertEquals("[开户, 交易, 自选, 快讯, 定制应用]", names(integration, new ArrayList<String>()).toString());
    }

    /** The texts of the TextViews under view, in order. */
    private static List<String> names(View view, List<String> names) {
        if (view instanceof TextView) {
            names.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names(((ViewGroup) view).getChildAt(i), names);
        }
        return names;
    }

    private static ArrayList<View> texts(View view, String text) {
        ArrayList<View> found = new ArrayList<View>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
