package com.wellebex.imageacquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.HybridCore;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The page's image.save writes a Base64 image into the gallery; a missing file is 10003. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveTest {

    /**
     * The gallery of an Android 9 device (the app's minSdk is 19): it files the image under the
     * path it is given (Robolectric's own media store is the scoped-storage one of Android 11+).
     */
    public static class LegacyGallery extends ContentProvider {
        final List<String> paths = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            row.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FragmentActivity page;
    private WebView webView;
    private WellebexJSBridge bridge;

    @Before
    public void setUp() throws Exception {
        page = ChooseImageTest.openHybridPage("image_save_page");
        webView = new WebView(page);
        bridge = new WellebexJSBridge(page, webView);
    }

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
        // the data URL case started the image loader; it holds this test's application
        com.bumptech.glide.Glide.tearDown();
    }

    private String exec(final String action, final String callbackId, final String args) throws Exception {
        ChooseImageTest.onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", action, callbackId, args);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }


    @Test
    public void base64ImageLandsInTheGalleryAndAMissingFileIsReported() throws Exception {
        Bitmap chart = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        chart.compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        LegacyGallery gallery = Robolectric.setupContentProvider(LegacyGallery.class, MediaStore.AUTHORITY);

        String js = exec("image.save", "hsbcb_21", "{\"image\":\"base64://" + base64 + "\"}");
        assertTrue(js, js.contains("hsbcb_21") && js.contains("\"error_code\":\"0\""));
        File saved = null;
        for (File file : dir.listFiles()) {
            if (file.getName().matches("\\d+\\.jpg")) {
                saved = file;
            }
        }
        assertNotNull(saved);
        assertEquals(saved.getPath(), gallery.paths.get(0));
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
        saved.delete();

        // a data URL goes through the image loader's file before it is copied out
        js = exec("image.save", "hsbcb_23", "{\"image\":\"data:image/png;base64," + base64 + "\"}");
        assertTrue(js, js.contains("hsbcb_23") && js.contains("\"error_code\":\"0\""));
        assertTrue(gallery.paths.get(1), gallery.paths.get(1).endsWith(".png"));
        jpeg = java.nio.file.Files.readAllBytes(new File(gallery.paths.get(1)).toPath());
        assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        new File(gallery.paths.get(1)).delete();

        js = exec("image.save", "hsbcb_22", "{\"image\":\"file:///no/such/chart.png\"}");
        assertTrue(js, js.contains("hsbcb_22") && js.contains("10003"));
    }
}
