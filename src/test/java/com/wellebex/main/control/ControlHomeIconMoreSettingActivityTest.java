package com.wellebex.main.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.WinnerDataManager;
import com.wellebex.main.R;
import com.wellebex.main.control.presenter.ControlHomeIntegrationViewPresenter;
import com.wellebex.main.control.view.ControlHomeIconView;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 13: the home icons' "more" icon opens the icon groups of the operations centre for editing, and leaving edit mode saves "my apps". */
@RunWith(RobolectricTestRunner.class)
public class ControlHomeIconMoreSettingActivityTest {

    private final StubServers servers = new StubServers();
    private String operations;
    private String lightControl;

    @After
    public void tearDown() throws Exception {
        WinnerDataManager.DataMap cache = HsConfiguration.getInstance().getDataManager().getCache();
        cache.remove(HomeControlToolUtils.getHomeColumnIconKey());
        cache.remove(HomeControlToolUtils.choiceHomeIconKey);
        HomeControlToolUtils.dataLoaded = false;
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", operations);
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", lightControl);
        ServerAddr.refresh();
        servers.stop();
    }

    @Test
    public void groupsFromTheOperationsCentreAreListedAndMyAppsSaved() throws Exception {
        servers.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(home.getApplication());
        operations = HsConfiguration.getInstance().getParamConfig().getValue("tzyj_operation_managercenter_addr");
        lightControl = HsConfiguration.getInstance().getParamConfig().getValue("is_future_light_control");
        HsConfiguration.getInstance().getParamConfig().setValue("tzyj_operation_managercenter_addr", "http://127.0.0.1:" + servers.getHttpPort());
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", "false");
        ServerAddr.refresh();
        WinnerDataManager.DataMap cache = HsConfiguration.getInstance().getDataManager().getCache();
        cache.remove(HomeControlToolUtils.getHomeColumnIconKey());
        cache.remove(HomeControlToolUtils.choiceHomeIconKey);

        ControlHomeIntegrationView integration = new ControlHomeIntegrationView(home);
        integration.refresh();
        for (int i = 0; i < 200 && cache.getObject(HomeControlToolUtils.getHomeColumnIconKey()) == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(cache.getObject(HomeControlToolUtils.getHomeColumnIconKey()));

        // the home icons end with the presenter's "more" icon, which opens this page (1-4-1)
        PageConfig.getInstance(home).load(R.raw.main_page_config);
        ControlHomeIconView icons = new ControlHomeIconView(home);
        icons.update(Collections.singletonList(new ControlHomeIntegrationViewPresenter(integration).createCustomIcon()));
        ArrayList<View> more = new ArrayList<View>();
        icons.findViewsWithText(more, "定制应用", View.FIND_VIEWS_WITH_TEXT);
        ((View) more.get(0).getParent()).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        ControlHomeIconMoreSettingActivity settings = Robolectric.buildActivity(ControlHomeIconMoreSettingActivity.class, opened).setup().get();
        LinearLayout groups = (LinearLayout) settings.findViewById(R.id.activity_content_layout);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            titles.add(((TextView) groups.getChildAt(i).findViewById(R.id.text_view)).getText().toString());
        }
        assertEquals(titles.toString(), "[常用, 资讯]", titles.subList(titles.size() - 2, titles.size()).toString());
        // each served icon shows its name
        ArrayList<View> named = new ArrayList<View>();
        groups.findViewsWithText(named, "开户", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());

        TextView edit = (TextView) settings.findViewById(R.id.right_tv);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        edit.performClick();
        assertSame(settings.currentIconData, cache.getObject(HomeControlToolUtils.choiceHomeIconKey));
    }
}
