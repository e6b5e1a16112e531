/*
 * Turns a bitmap or an image file into Base64 text of its JPEG bytes. Base64.DEFAULT breaks the
 * output into lines.
 */
package com.beldavia.picture.image;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageEncoder {
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Returns an empty string when loading the file throws IOException. With a positive limit the
     * image goes through compressBitmap and then encodeWithinLimit. With zero or less it is
     * encoded once at quality 100.
     */
    public static String encodeFile(File file, int requestWidth, int requestHeight, int maxSizeInKb) {
        String base64String = "";
        try {
            Bitmap raw = BitmapUtils.loadRotatedBitmap(file, requestWidth, requestHeight);
            if (maxSizeInKb > 0) {
                Bitmap bitmap = BitmapUtils.compressBitmap(raw, maxSizeInKb);
                base64String = Base64.encodeToString(encodeWithinLimit(bitmap, maxSizeInKb), Base64.DEFAULT);
            } else {
                base64String = encodeBitmap(raw);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64String;
    }

    private static byte[] encodeWithinLimit(Bitmap bitmap, int maxSizeInKb) {
        // Lowers the quality in steps of 10, as BitmapUtils.compressBitmap does, until the JPEG
        // fits the limit or quality 0 has been tried.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // stream.size() reads the length without copying the buffer, and kilobytes are whole
        // numbers by integer division.
        while (stream.size() / 1024 > maxSizeInKb && quality > 0) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return stream.toByteArray();
    }
}
