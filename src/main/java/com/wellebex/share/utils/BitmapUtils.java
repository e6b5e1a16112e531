/*
 * Bitmap helpers for capturing, saving, scaling and encoding images. compressToSize ties the
 * others together: it measures size with toByteArray, which PNG-encodes in memory, and shrinks
 * with scaleTo until the encoding fits. The scale and encode helpers return null for a null or
 * recycled source, or for non-positive target sizes, instead of throwing.
 */
package com.wellebex.share.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.wellebex.gmubase.utils.ImageTool;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    //截屏，返回一个Bitmap。
    public static Bitmap captureScreen(Activity context) {
        return ImageTool.getScreenShot(context);
    }

    /**
     * 将Bitmap保存到文件
     *
     * @param absolutePath 文件路径
     * @return 是否保存成功
     */
    public static boolean saveToFile(Bitmap bitmap, String absolutePath) {
        // Writes a lossless PNG, so the quality argument of 100 has no effect; any exception is
        // printed and reported as false.
        try {
            FileOutputStream out = new FileOutputStream(absolutePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按比例缩放图片，以保证指定宽度、高度和图片比例都匹配。
     *
     * @param src        源文件
     * @param maxWidth   最大宽度
     * @param maxHeight  最大高度
     * @param isRecycler 是否回收源图片
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleToFit(Bitmap src, int maxWidth, int maxHeight, boolean isRecycler) {
        if (src == null) return null;
        if (src.isRecycled()) return null;
        if (maxWidth <= 0 || maxHeight <= 0) return null;
        final int bmpWidth = src.getWidth();
        final int bmpHeight = src.getHeight();
        int width;
        int height;
        // Compares how far each side overshoots its limit and fits the worse one exactly: a
        // 1000x500 source into 200x200 gives 5 against 2.5, so width becomes 200 and height
        // 500*200/1000 = 100.
        if ((double) bmpWidth / maxWidth > (double) bmpHeight / maxHeight) {
            height = (int) (1.0 * bmpHeight * maxWidth / bmpWidth);
            width = maxWidth;
        } else {
            width = (int) (1.0 * bmpWidth * maxHeight / bmpHeight);
            height = maxHeight;
        }
        Bitmap toReturn = Bitmap.createScaledBitmap(src, width, height, true);
        // The source is recycled only when createScaledBitmap returned a new object, since it may
        // hand back the source itself when the size is unchanged.
        if (isRecycler && toReturn != src) src.recycle();
        return toReturn;
    }

    /**
     * 将图片按比例缩小，直到压缩后不超过指定大小
     *
     * @param src    源文件
     * @param sizeKb 期望文件大小（注意：1 kb = 1024 b）
     * @return 压缩后的Bitmap
     */
    public static Bitmap compressToSize(Bitmap src, double sizeKb) {
        if (src == null) return null;
        if (src.isRecycled()) return null;
        byte[] bytes = toByteArray(src, false);
        // Counts whole kilobytes, truncated by integer division, so 100.9 KB counts as 100.
        int sumSize = bytes.length / 1024;
        Bitmap temp = src;
        while (sumSize > sizeKb) {
            // Encoded size is taken to follow pixel area, so each side is divided by the square
            // root of the overshoot: 400 KB against a 100 KB goal gives m = 4 and halves both
            // width and height.
            double m = sumSize / sizeKb;
            temp = scaleTo(temp, temp.getWidth() / Math.sqrt(m), temp.getHeight() / Math.sqrt(m));
            sumSize = toByteArray(temp, false).length / 1024;
        }
        return temp;
    }

    /**
     * 指定宽高缩放图片
     *
     * @param src 源文件
     * @param w   目标宽度
     * @param h   目标高度
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleTo(Bitmap src, double w, double h) {
        if (src == null) return null;
        if (src.isRecycled()) return null;
        if (w <= 0 || h <= 0) return null;
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        // Separate x and y factors let the aspect ratio change; the whole source rectangle is
        // drawn through this matrix with filtering on.
        matrix.postScale((float) w / width, (float) h / height);
        return Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Bitmap转换成byte[]
     *
     * @param src        源文件
     * @param isRecycler 是否回收源文件
     * @return byte数组
     */
    public static byte[] toByteArray(Bitmap src, boolean isRecycler) {
        if (src == null) return null;
        if (src.isRecycled()) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling after compress is fine here because the encoded bytes are already held in
        // baos.
        if (isRecycler) src.recycle();
        byte[] toReturn = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toReturn;
    }

}
