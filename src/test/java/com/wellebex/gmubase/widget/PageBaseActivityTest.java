package com.wellebex.gmubase.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.scanninggmu.QRCodeHistoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The navigation bar's right button of a gmu page, as its profile sets it. */
@RunWith(RobolectricTestRunner.class)
public class PageBaseActivityTest {

    @Test
    public void aMenuButtonOfAProfileWithoutStyleIsTapped() throws Exception {
        H5TestPage.resetFramework();
        // a profile with a navigation bar and no style section
        GmuConfig config = new GmuConfig(new JSONObject("{\"navigationbar\":{\"right_item\":{\"title\":\"更多\","
                + "\"action\":{\"type\":\"popMenus\",\"position\":\"right\",\"items\":[{\"title\":\"扫一扫\"}]}}}}"));
        Intent intent = new Intent().putExtra("bundle_key_gmu_config", config);
        ActivityController<QRCodeHistoryActivity> page = Robolectric.buildActivity(QRCodeHistoryActivity.class, intent).setup();
        Button more = page.get().getHeader().getRightBtn1();
        assertEquals("更多", more.getText().toString());

        more.performClick();
        page.pause().stop().destroy();
    }
}
