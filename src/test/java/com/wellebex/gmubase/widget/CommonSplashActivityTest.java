package com.wellebex.gmubase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.plugin.H5TestPage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The splash starts the framework and, offline and with a guide in the sandbox's splash folder
 * that was never shown, hands over to the guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonSplashActivityTest {
    private String oldRoot;

    @Before
    public void setUp() throws Exception {
        oldRoot = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        File dir = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "data/splash");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "0.png"));
        Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        java.lang.reflect.Field f = NetworkManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        H5TestPage.resetFramework();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.resetPathUrl(oldRoot);
        java.lang.reflect.Field f = NetworkManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void offlineTheSplashOpensTheGuide() {
        ActivityController<CommonSplashActivity> splash = Robolectric.buildActivity(CommonSplashActivity.class).setup();
        Intent next = firstStarted(splash);
        assertEquals(CommonGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theGuideOpensOnlyOnce() {
        SharedPreferencesManager.setPreferenceValue("permissionTipFlag", true);
        ActivityController<CommonSplashActivity> splash = Robolectric.buildActivity(CommonSplashActivity.class).setup();
        firstStarted(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Gives the splash the window focus and runs its steps until it starts a screen. */
    private static Intent firstStarted(ActivityController<CommonSplashActivity> splash) {
        splash.get().onWindowFocusChanged(true);
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        return next;
    }
}
