package com.wellebex.winner.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.main.ad.AdvertiseConfig;
import com.wellebex.main.ad.AdvertiseConfigService;
import com.wellebex.main.ad.AdvertiseManager;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.update.H5OfflinePackManager;
import com.wellebex.winner.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private File stream;

    @After
    public void tearDown() {
        if (stream != null) {
            H5OfflinePackManager.getInstance().setStreamPath("");
        }
        AdvertiseConfig.clear(RuntimeEnvironment.getApplication());
        AdvertiseManager.getInstance().clearControlData();
    }

    @Test
    public void startShowsBackgroundWithoutSkipOrAd() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_bg).getVisibility());
        // no downloaded ad yet: the background is not clickable and no skip button shows
        assertFalse(activity.findViewById(R.id.splash_bg).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_skip).getVisibility());
    }

    @Test
    public void progressShowsTheCurrentStep() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

        activity.showProgress(true, "连接行情服务器...");
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_progress).getVisibility());
        assertEquals("连接行情服务器...", ((TextView) activity.findViewById(R.id.splash_rate)).getText().toString());
    }

    /** The ad of the openpage light app's control file shows on the next start and opens its page. */
    @Test
    public void downloadedAdShowsOnTheNextStartAndOpensItsPage() throws Exception {
        H5TestPage.resetFramework();
        // the openpage light app as its offline update unpacks it into the sandbox stream folder
        stream = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stream");
        H5OfflinePackManager.getInstance().setStreamPath(stream.getPath());
        File control = new File(stream, "openpage/1.0.0/control/openPage");
        new File(control.getParentFile(), "image").mkdirs();
        Files.write(control.toPath(), ("{\"countdown_seconds\":3,\"skip_button\":1,\"column\":{\"items\":[{\"open_page_id\":\"a1\","
                + "\"open_page_name\":\"开户\",\"image_url\":\"res:ad.png\",\"valid_flag\":\"1\","
                + "\"jump_address_android\":{\"client_jump_url\":\"1-28\"}}]}}").getBytes("UTF-8"));
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", new File(control.getParentFile(), "image/ad.png"));
        // started by the splash once the parameters are in (initWinnerRequest)
        Robolectric.buildIntentService(AdvertiseConfigService.class, new Intent()).create().handleIntent().destroy();

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        activity.startCountDown();
        ShadowLooper.idleMainLooper();
        ImageView ad = (ImageView) activity.findViewById(R.id.splash_bg);
        assertEquals(4, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_skip).getVisibility());
        ad.performClick();

        assertEquals("1-28", AdvertiseManager.getInstance().getControlData().getEvt());
        assertNotNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
