package com.wellebex.imageacquisition.mutilimagechoose.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.wellebex.gmubase.utils.GmuUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具: 类型识别、压缩、保存、复制、分享、图片信息.
 */
public class ImageUtils {
    /** 文件不存在 */
    public static final int TYPE_NOT_FOUND = 0;
    public static final int TYPE_JPEG = 1;
    public static final int TYPE_PNG = 2;
    public static final int TYPE_BMP = 3;
    public static final int TYPE_GIF = 4;
    public static final int TYPE_WEBP = 5;
    public static final int TYPE_UNKNOWN = -1;

    public interface ImageInfoCallback {
        void onSuccess(JSONObject info);

        void onFailed(String code, String message);
    }

    /** 按文件头识别图片类型 */
    public static int getImageType(File file) {
        if (file == null || !file.isFile()) {
            return TYPE_NOT_FOUND;
        }
        // Twelve bytes cover the longest check: WebP needs bytes 8 to 11.
        byte[] h = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            // When 4 to 11 bytes are read, the rest stay 0, so the longer WebP test fails rather
            // than matching.
            if (in.read(h) < 4) {
                return TYPE_UNKNOWN;
            }
        } catch (IOException e) {
            // A file that exists but cannot be opened is reported the same way as a missing one.
            return TYPE_NOT_FOUND;
        }
        // Bytes are signed, so 0xFF reads as -1. Masking with 0xff compares 255 with 255.
        if ((h[0] & 0xff) == 0xFF && (h[1] & 0xff) == 0xD8) {
            return TYPE_JPEG;
        }
        if ((h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') {
            return TYPE_PNG;
        }
        if (h[0] == 'B' && h[1] == 'M') {
            return TYPE_BMP;
        }
        if (h[0] == 'G' && h[1] == 'I' && h[2] == 'F') {
            return TYPE_GIF;
        }
        if (h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F' && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') {
            return TYPE_WEBP;
        }
        return TYPE_UNKNOWN;
    }

    public static boolean isGif(String path) {
        return path != null && getImageType(new File(path)) == TYPE_GIF;
    }

    private static String typeName(int type) {
        switch (type) {
            case TYPE_JPEG:
                return "jpeg";
            case TYPE_PNG:
                return "png";
            case TYPE_BMP:
                return "bmp";
            case TYPE_GIF:
                return "gif";
            case TYPE_WEBP:
                return "webp";
            default:
                return "unknown";
        }
    }

    /** 本地图片(路径或 LightResource://)的宽、高、类型和路径 */
    public static void getImageInfo(String src, ImageInfoCallback callback) {
        String path = GmuUtils.getCommonFilePath(src);
        File file = new File(path);
        int type = getImageType(file);
        if (type == TYPE_NOT_FOUND) {
            callback.onFailed("10004", "API内部错误:未找到图片");
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        // An unrecognised header is still accepted if the bounds decode, and it is then reported
        // as "unknown".
        if (type == TYPE_UNKNOWN && options.outWidth <= 0) {
            callback.onFailed("10004", "API内部错误:不支持的图片类型");
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("width", options.outWidth);
            info.put("height", options.outHeight);
            info.put("type", typeName(type));
            // path returns src as given, not the resolved file path.
            info.put("path", src);
            callback.onSuccess(info);
        } catch (JSONException e) {
            callback.onFailed("10004", "API内部错误:" + e.getMessage());
        }
    }

    public static Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on bad input. decodeByteArray returns null
        // for bytes that are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** 宽高按 scale 缩放 */
    public static Bitmap compressByScale(Bitmap src, double scale, boolean recycle) {
        if (src == null) {
            return null;
        }
        // At least 1 pixel is kept: 100×3 at 0.1 gives 10×1, because 0.3 truncates to 0 and is
        // raised to 1.
        int w = Math.max(1, (int) (src.getWidth() * scale));
        int h = Math.max(1, (int) (src.getHeight() * scale));
        Bitmap ret = Bitmap.createScaledBitmap(src, w, h, true);
        // createScaledBitmap can return src itself, so only a distinct source is recycled.
        if (recycle && ret != src && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (src == null || file == null) {
            return false;
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // compress can return false without throwing. PNG ignores quality.
            return src.compress(format, quality, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Recycling happens in finally, so src is recycled even when saving fails.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        }
    }

    /** 保存到应用目录 files/pic/ 下, 返回文件; 失败为 null */
    public static File saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean overwrite) {
        File file = new File(context.getFilesDir(), "pic/" + fileName);
        // An existing file is returned unwritten when overwrite is false, even if bitmap is null.
        if (file.exists() && !overwrite) {
            return file;
        }
        // Always JPEG at quality 100, whatever extension fileName has.
        return save(bitmap, file, Bitmap.CompressFormat.JPEG, 100, false) ? file : null;
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 用系统分享面板分享图片(本地路径或网络地址) */
    public static void shareImage(Activity activity, String url) {
        if (activity == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(GmuUtils.getCommonFilePath(url));
        // A local file that exists is shared as an image stream. Anything else, such as a web
        // address, is shared as text.
        if (file.exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
