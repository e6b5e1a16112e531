package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers of the pages: base64 in and out, icons from the gmu icon folder, remote icons,
 * guide images from the sandbox splash folder and screenshots.
 */
public class ImageTool {
    private static final String TAG = "ImageTool";
    /** Largest size in bytes of a compressed screenshot sent to the page. */
    private static final int MAX_COMPRESSED_SIZE = 100 * 1024;

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Bad base64 throws IllegalArgumentException. Bytes that are no image make
            // decodeByteArray return null, so both cases give null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "bad base64 image: " + e.getMessage());
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the text on one line, with no line breaks every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** JPEG base64 of the bitmap, lowering the quality until it fits MAX_COMPRESSED_SIZE. */
    public static String compressImageBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The quality goes 90, 80, ... down to 10, so at most nine compressions. It stops at 10
        // even when the result is still over MAX_COMPRESSED_SIZE, so the limit is not guaranteed.
        while (out.size() > MAX_COMPRESSED_SIZE && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** An icon named like the .gmu files do ("back" for gmu/gmu_icon/back.png), sandbox first. */
    public static Bitmap getImageFromGmuIconFolder(Context context, String name) {
        if (name == null) {
            return null;
        }
        // "back" and "back.png" both resolve to gmu/gmu_icon/back.png.
        String relative = "gmu/gmu_icon/" + (name.endsWith(".png") ? name : name + ".png");
        try {
            File file = new File(GmuUtils.getSandBoxFile(relative));
            // A copy in the sandbox takes precedence over the asset bundled with the app.
            InputStream in = file.exists() ? new FileInputStream(file)
                    : context.getAssets().open(GmuUtils.constructAssetName(relative));
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "icon not found: " + name);
            return null;
        }
    }

    /** Downloads an image; call it off the main thread. */
    public static Bitmap getImageFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect and read timeouts are each 10 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "image download failed: " + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A guide image of the sandbox splash folder, scaled down to about the screen size. */
    public static Bitmap getPreSplashImageFromDirPlus(Context context, String fileName) {
        String path = GmuUtils.getSandBoxPathNoSlash() + "/data/splash/" + fileName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // The sample size stays a power of two and doubles only while the halved width is still at
        // least the screen width. Example: 4000 px on a 1080 px screen gives 2, so the decoded
        // width is 2000. An unreadable file leaves outWidth at -1, so the loop is skipped and the
        // decode below returns null.
        while (screenWidth > 0 && options.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The activity's window content as a bitmap. */
    public static Bitmap getScreenShot(Activity activity) {
        if (activity == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        // Before the first layout the decor is 0 x 0, and createBitmap would throw for that size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Downloads the image at url into dir/name.png and returns the file path, or null. */
    public static String saveImageToStorage(String url, String dir, String name) {
        Bitmap bitmap = getImageFromUrl(url);
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            // The mkdirs result is not checked. A folder that can't be made surfaces as an
            // exception from FileOutputStream, which gives null.
            folder.mkdirs();
        }
        // An existing file of that name is overwritten.
        File file = new File(folder, name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(TAG, "save image failed: " + e.getMessage());
            return null;
        }
    }
}
