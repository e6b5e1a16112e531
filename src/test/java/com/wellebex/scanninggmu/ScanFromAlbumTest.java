package com.wellebex.scanninggmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.ChooseImageTest;
import com.wellebex.plugin.WellebexJSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The page's qrcode.openScanner opens the scanner; a QR code picked from the album is
 * decoded, answered to the page and kept in the scan history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFromAlbumTest {

    private FragmentActivity page;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        page = ChooseImageTest.openHybridPage("scan_page");
        webView = new WebView(page);
        ScanningGMUActivity.DBHelper.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
        ScanningGMUActivity.DBHelper.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        ScanningGMUActivity.setScanningResultCallback(null);
    }


    @Test
    public void albumQrCodeIsAnsweredToThePageAndSaved() throws Exception {
        // the beep sound plays on a media player that has no media here
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(200, 0);
            }
        });
        final WellebexJSBridge bridge = new WellebexJSBridge(page, webView);
        ChooseImageTest.onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "qrcode.openScanner", "hsbcb_22", "{}");
            }
        });
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("page got " + shadowOf(webView).getLastEvaluatedJavascript(), open);
        assertEquals(ScanningGMUActivity.class.getName(), open.getComponent().getClassName());
        ScanningGMUActivity scanner = Robolectric.buildActivity(ScanningGMUActivity.class, open).setup().get();

        BitMatrix matrix = new QRCodeWriter().encode("https://127.0.0.1/kaihu?c=9", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                qr.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-qr.png");
        FileOutputStream out = new FileOutputStream(png);
        qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        scanner.findViewById(R.id.textalbum).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        for (int i = 0; i < 200 && !scanner.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scanner.isFinishing());
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_22") && js.contains("127.0.0.1\\/kaihu?c=9"));
        Cursor history = ScanningGMUActivity.DBHelper.getInstance(scanner).queryAll();
        assertEquals(1, history.getCount());
        history.close();
    }
}
