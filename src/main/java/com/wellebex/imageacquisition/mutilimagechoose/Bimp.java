/*
 * Keeps the app-wide list of selected images in static fields and tells one registered listener
 * about each add or remove. It also decodes an image file into a bitmap, scaling the shorter side
 * down to 1080 pixels when it is larger. The list and the listener are shared by every caller in
 * the process, and registering a new listener replaces the old one.
 */
package com.wellebex.imageacquisition.mutilimagechoose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
    public static int max = 0;

    /**
     * Changed through add and remove so that the listener hears of each change; editing the list
     * returned by the getter bypasses notification.
     */
    public static ArrayList<ImageBean> tempSelectBitmap = new ArrayList<ImageBean>();

    public static ArrayList<ImageBean> getTempSelectBitmap() {
        return tempSelectBitmap;
    }

    /**
     * Replaces the list without calling the listener.
     */
    public static void setTempSelectBitmap(ArrayList<ImageBean> tempSelectBitmap) {
        Bimp.tempSelectBitmap = tempSelectBitmap;
    }

    // 选中图片增删监听器
    private static OnBimpItemChangeListener changeListener;

    /**
     * Api 注册 监听器
     */
    public static void registerChangeListener(OnBimpItemChangeListener l) {
        changeListener = l;
    }

    /**
     * Api 注销监听器
     */
    public static void unregisterChangeListener() {
        changeListener = null;
    }

    public static void add(ImageBean item) {
        tempSelectBitmap.add(item);
        if (changeListener != null) {
            changeListener.onItemAdd(item);
        }
    }

    public static void remove(int i) {
        // ArrayList.remove(int) throws IndexOutOfBoundsException for an index outside 0..size-1,
        // before any callback fires.
        ImageBean item = tempSelectBitmap.remove(i);
        if (changeListener != null) {
            changeListener.onItemRemove(i, item);
        }
    }

    public static void remove(ImageBean item ) {
        // The index is looked up before removal, since it is gone afterwards. With duplicates,
        // both calls act on the first equal element, so the reported position matches the element
        // removed. If the item is absent, indexOf gives -1, remove returns false and no callback
        // fires.
        int i = tempSelectBitmap.indexOf(item);
        boolean isRemove = tempSelectBitmap.remove(item);

        if (changeListener != null && isRemove) {
            changeListener.onItemRemove(i, item);
        }
    }

    public interface OnBimpItemChangeListener {
        public void onItemAdd(ImageBean item);

        public void onItemRemove(int position, ImageBean item);
    }

    public static Bitmap revitionImageSize(String path) throws IOException {
        if (path == null) {
            return null;
        }
        // The first pass decodes only the bounds into options.outWidth and options.outHeight. A
        // missing file throws FileNotFoundException out of the method.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            if ((options.outWidth >> i <= 1000)
                    && (options.outHeight >> i <= 1000)) {
                break;
            }
            i++;
        }

        in = new BufferedInputStream(new FileInputStream(new File(path)));
        try {
            // Full-size decode. On OutOfMemoryError it retries with RGB_565, which uses two bytes
            // per pixel instead of four. If decoding fails without an error, bitmap stays null and
            // null is returned.
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try {
                bitmap = BitmapFactory.decodeStream(new BufferedInputStream(new FileInputStream(new File(path))), null, options);
            } catch (OutOfMemoryError oom2) {
                oom2.printStackTrace();
            }
        }
        if (bitmap != null) {
            try {
                // Scaling keeps the aspect ratio and sets the shorter side to 1080. A 4000x3000
                // image becomes 1440x1080, a 3000x4000 image becomes 1080x1440, and a square
                // 2000x2000 image takes the first branch to 1080x1080. Images whose shorter side
                // is at most 1080 are returned as decoded.
                if (options.outWidth >= options.outHeight && options.outHeight > 1080) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1080 * options.outWidth / options.outHeight, 1080, false);
                } else if (options.outWidth <= options.outHeight && options.outWidth > 1080) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1080, 1080 * options.outHeight / options.outWidth, false);
                }
            } catch (OutOfMemoryError oom) {
                // If scaling runs out of memory, the whole decode and scale is repeated in
                // RGB_565. If that also fails, bitmap keeps the last value assigned to it.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(new FileInputStream(new File(path))), null, options);
                    if (options.outWidth >= options.outHeight && options.outHeight > 1080) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1080 * options.outWidth / options.outHeight, 1080, false);
                    } else if (options.outWidth <= options.outHeight && options.outWidth > 1080) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1080, 1080 * options.outHeight / options.outWidth, false);
                    }
                } catch (OutOfMemoryError oom2) {
                    oom2.printStackTrace();
                }


            }
        }
        return bitmap;

    }

}
