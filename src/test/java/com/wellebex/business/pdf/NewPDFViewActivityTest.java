package com.wellebex.business.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The PDF page downloads the link it is given (as the web pages' ShowPdf passes it) and caches
 * the document on the SD card under a name made from the link, where it opens it from.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPDFViewActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void downloadedPdfIsCachedOnTheCard() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String link = "http://127.0.0.1:" + servers.getHttpPort() + "/files/risk_notice.pdf";
        Intent intent = new Intent().putExtra("name", "风险揭示书").putExtra("link", link);
        Robolectric.buildActivity(NewPDFViewActivity.class, intent).setup();

        File cached = new File(Environment.getExternalStorageDirectory(),
                "winner/hswinner_http_127.0.0.1_" + servers.getHttpPort() + "_files_risk_notice.pdf.pdf");
        byte[] served;
        try (InputStream in = new URL(link).openStream()) {
            served = in.readAllBytes();
        }
        for (int i = 0; i < 200 && cached.length() < served.length; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not cached: " + cached, cached.exists());
        assertArrayEquals(served, Files.readAllBytes(cached.toPath()));
    }
}
