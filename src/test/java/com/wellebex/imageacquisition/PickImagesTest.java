package com.wellebex.imageacquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.mutilimagechoose.activity.FirstLoadActivity;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;
import com.wellebex.plugin.WellebexJSBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

/**
 * The page's image.picker opens the album grid; the folder pop-up narrows it, the
 * count limit refuses a third image, and with "original" checked the picked files come back as is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickImagesTest {

    private FragmentActivity page;

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
        Glide.tearDown(); // the image loader holds this test's application
        FirstLoadActivity.setListener(null);
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_album_selected_fl);
    }

    @Test
    public void picksTwoOriginalPhotosFromAFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's media store: three photos in two folders (named by the first directory)
        String[] folders = {"DCIM/", "Pictures/", "DCIM/"};
        long[] sizes = new long[3];
        for (int i = 0; i < 3; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            photo.put(MediaStore.Images.Media.RELATIVE_PATH, folders[i]);
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
            OutputStream out = app.getContentResolver().openOutputStream(uri);
            Bitmap.createBitmap(20 + 30 * i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            sizes[i] = new File(ImageBean.getRealPathFromUri(app, uri)).length();
        }

        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridCore.getInstance().getPageManager().pushPage(page, "picker_page", false);
        WebView webView = new WebView(page);
        final WellebexJSBridge bridge = new WellebexJSBridge(page, webView);
        ChooseImageTest.onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "image.picker", "hsbcb_17", "{\"count\":2,\"sourceType\":[\"album\"]}");
            }
        });
        Intent open = shadowOf(page).getNextStartedActivity();
        FirstLoadActivity picker = Robolectric.buildActivity(FirstLoadActivity.class, open).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.album_rv);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertEquals(3, grid.getAdapter().getItemCount());

        cell(grid, 0).performClick();
        cell(grid, 2).performClick();
        cell(grid, 1).performClick();
        assertEquals("超出可选图片张数,最多2张图片", ShadowToast.getTextOfLatestToast());
        Button confirm = (Button) picker.findViewById(R.id.album_confirm_bt);
        assertEquals("完成(2/2)", confirm.getText().toString());

        picker.findViewById(R.id.album_select_folder_bt).performClick();
        PopupWindow folderPopup = shadowOf(app).getLatestPopupWindow();
        ListView folderList = (ListView) folderPopup.getContentView();
        assertEquals("DCIM (2)", folderList.getAdapter().getItem(1));
        folderList.performItemClick(null, 1, 1);
        assertEquals("DCIM", ((Button) picker.findViewById(R.id.album_select_folder_bt)).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());

        CheckBox original = (CheckBox) picker.findViewById(R.id.album_origin_cb);
        assertEquals(View.VISIBLE, original.getVisibility());
        original.setChecked(true);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());

        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_17") && js.contains("\"error_code\":\"0\""));
        JSONObject data = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1)).getJSONObject("data");
        assertEquals(2, data.getJSONArray("resourcePaths").length());
        // the untouched originals: the first and the third photo of the grid
        assertEquals(sizes[0] + sizes[2], data.getJSONArray("sizes").getLong(0) + data.getJSONArray("sizes").getLong(1));
    }
}
