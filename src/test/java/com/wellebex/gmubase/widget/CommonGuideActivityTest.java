package com.wellebex.gmubase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.plugin.H5TestPage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The guide shows the splash folder's images in a pager; a tap on the last opens gmu://main. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonGuideActivityTest {
    private String oldRoot;

    @Before
    public void setUp() throws Exception {
        oldRoot = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        // The framework is reset before the guide opens, so it starts fresh for this test.
        H5TestPage.resetFramework();
        File dir = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "data/splash");
        dir.mkdirs();
        // 2.png is left out on purpose: paging stops at the first gap, so 0 and 1 are shown and 3
        // is never reached.
        for (String name : new String[]{"0.png", "1.png", "3.png"}) {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            // A small 4×8 PNG is enough; only the file's presence and name matter here.
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    @After
    public void tearDown() {
        AppConfig.resetPathUrl(oldRoot);
    }

    @Test
    public void theImagesUpToTheFirstGapArePagedAndTheLastOpensTheMainGmu() {
        CommonGuideActivity guide = Robolectric.buildActivity(CommonGuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(ResUtil.getID(guide, "CommonViewPagerVP"));
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) page.performClick();
        }

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(GMUActivity.class.getName(), next.getComponent().getClassName());
        // After handing over, the guide must finish itself.
        assertTrue(guide.isFinishing());
    }
}
