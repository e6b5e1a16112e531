package com.wellebex.imageacquisition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.view.CircleProgressView;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The page's native.imagePreview opens the full-screen gallery on the chosen image;
 * an index outside the list is refused with 10002.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewTest {

    private FragmentActivity page;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        page = ChooseImageTest.openHybridPage("preview_page");
        webView = new WebView(page);
    }

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
    }

    private void exec(final String args) throws Exception {
        final WellebexJSBridge bridge = new WellebexJSBridge(page, webView);
        ChooseImageTest.onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "native.imagePreview", "hsbcb_19", args);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity openGallery() throws Exception {
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open)
                .setup().get();
    }


    @Test
    public void galleryOpensOnTheSelectedImage() throws Exception {
        String images = "[\"https://127.0.0.1/a.png\",\"https://127.0.0.1/b.png\",\"https://127.0.0.1/c.png\"]";
        exec("{\"images\":" + images + ",\"selectedIndex\":3}");
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_19") && js.contains("10002"));

        exec("{\"images\":" + images + ",\"selectedIndex\":\"1\"}");
        Activity gallery = openGallery();
        ViewPager pager = null;
        for (int i = 0; i < 200 && (pager == null || pager.getAdapter() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            pager = (ViewPager) gallery.findViewById(R.id.gallery01);
        }
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * The framework's image loader (glide.hsadapter.ImageAdapter, found by
     * ImageAdapterManager) downloads a served image for the gallery through HsGlideModule's OkHttp
     * client, whose interceptor reports the download progress.
     */
    @Test
    public void servedImageIsDownloadedWithProgress() throws Exception {
        File chart = new File(page.getCacheDir(), "chart.png");
        FileOutputStream out = new FileOutputStream(chart);
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.setProperty("stubserver.file.chart.png", chart.getPath());
        StubServers servers = new StubServers();
        try {
            servers.start();
            exec("{\"images\":[\"http://127.0.0.1:" + servers.getHttpPort() + "/files/chart.png\"],\"buttons\":[\"save\"]}");
            Activity gallery = openGallery();
            // with a save button the page copies the loader's file to files/pic/pic0.jpg
            File copy = new File(page.getFilesDir(), "pic/pic0.jpg");
            for (int i = 0; i < 1000 && !copy.exists(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertArrayEquals(Files.readAllBytes(chart.toPath()), Files.readAllBytes(copy.toPath()));
            ViewGroup page0 = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.gallery01)).getChildAt(0);
            CircleProgressView progress = (CircleProgressView) page0.getChildAt(2);
            assertEquals(100, progress.getProgress());
            assertEquals(View.INVISIBLE, progress.getVisibility());
        } finally {
            Glide.tearDown();
            servers.stop();
            System.clearProperty("stubserver.file.chart.png");
        }
    }
}
