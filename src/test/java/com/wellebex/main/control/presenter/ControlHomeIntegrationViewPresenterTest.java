package com.wellebex.main.control.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.WinnerDataManager;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Job 13 (home control centre): with light control on, the home banner comes from the control
 * file; in light debug mode that is the file unzipped into files/light_debug/control.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlHomeIntegrationViewPresenterTest {

    @After
    public void tearDown() {
        HsConfiguration.getInstance().getParamConfig().setValue("is_future_light_control", "");
        HsConfiguration.getInstance().getDataManager().getCache().remove(HomeControlToolUtils.getHomeIntegrationKey());
    }

    /** Home icons on a first start: nothing cached, the shipped control files give the icon row, ending with 定制应用. */
    @Test
    public void firstStartShowsTheIconRowFromTheShippedFiles() {
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().init(app);
        WinnerDataManager.DataMap cache = HsConfiguration.getInstance().getDataManager().getCache();
        cache.remove(HomeControlToolUtils.getHomeIntegrationKey());
        cache.remove(HomeControlToolUtils.getHomeColumnIconKey());
        cache.remove(HomeControlToolUtils.choiceHomeIconKey);

        ControlHomeIntegrationView view = new ControlHomeIntegrationView(app);

        ArrayList<View> found = new ArrayList<View>();
        view.findViewsWithText(found, "定制应用", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void debugModeReadsTheBannerFromTheLocalControlFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HsConfiguration.getInstance().init(app);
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
