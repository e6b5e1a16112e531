package com.wellebex.frameworkgmu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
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
import org.robolectric.android.controller.ActivityController;

/** gmu://main opens the tabbed shell with one tab per "tab" entry of main.gmu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GMUActivityTest {
    private String oldRoot;

    @Before
    public void setUp() throws Exception {
        oldRoot = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        File gmu = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "gmu/main.gmu");
        gmu.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(gmu);
        out.write(("{\"config\":{\"tab\":[{\"title\":\"Home\",\"action\":\"gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fa.html\"},"
                + "{\"title\":\"Me\",\"action\":\"gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fb.html\"}]}}").getBytes("UTF-8"));
        out.close();
        H5TestPage.resetFramework();
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.resetPathUrl(oldRoot);
        H5TestPage.resetFramework();
    }

    @Test
    public void theMainGmuTabsMakeTheTabBar() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(0, GmuManager.getInstance().openGmu(from, "gmu://main"));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GMUActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<GMUActivity> shell = Robolectric.buildActivity(GMUActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shell.get().getTabBarGroup().getChildCount());
        shell.pause().stop().destroy();
    }

    @Test
    public void aNewIntentKeepsOneButtonPerTab() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GmuManager.getInstance().openGmu(from, "gmu://main");
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<GMUActivity> shell = Robolectric.buildActivity(GMUActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();

        shell.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shell.get().getTabBarGroup().getChildCount());
        shell.pause().stop().destroy();
    }
}
