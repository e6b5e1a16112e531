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
     * Returns "" when an IOException occurs. A maxSizeInKb of 0 or less skips compression.
     */
    public static String encodeFile(File file, int requestWidth, int requestHeight, int maxSizeInKb) {
        String base64String = "";
        try {
            Bitmap raw = BitmapUtils.loadRotatedBitmap(file, requestWidth, requestHeight);
            if (maxSizeInKb > 0) {
                Bitmap bitmap = BitmapUtils.compressBitmap(raw, maxSizeInKb);
                base64String = encodeBitmap(bitmap);
            } else {
                base64String = encodeBitmap(raw);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64String;
    }
}
