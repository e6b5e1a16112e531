/*
 * Loads an image file downsampled by a power of two toward a requested size and turned upright
 * from its EXIF orientation. It also shrinks a bitmap's JPEG encoding below a size limit.
 * loadRotatedBitmap reads the bounds first, passes them to calculateSampleSize, and then decodes
 * and rotates.
 */
package com.beldavia.picture.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {
    private static int calculateSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {
        // Keeps doubling while halving by the next factor would still cover both requested sides.
        // For 4000x3000 with a request of 1000x750 the halves are 2000x1500. Factors 1 and 2 pass,
        // and at 4 1500/4 = 375 is below 750, so the result is 4 and a 1000x750 decode. An image
        // within both sides gets 1.
        int sampleSize = 1;
        final int picWidth = options.outWidth;
        final int picHeight = options.outHeight;
        if (picHeight > requestHeight || picWidth > requestWidth) {
            final int halfPicWidth = picWidth / 2;
            final int halfPicHeight = picHeight / 2;

            while (halfPicHeight / sampleSize >= requestHeight
                    && halfPicWidth / sampleSize >= requestWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public static Bitmap compressBitmap(Bitmap source, int maxSizeInKb) throws IOException {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Sizes are compared in whole kilobytes by integer division, so 1535 bytes counts as 1
            // KB. If the quality-100 encoding already fits, the source object is returned as it
            // is. Otherwise quality goes 90, 80 and so on down to 10 until it fits, and the last
            // bytes are decoded into a new bitmap even if none fitted.
            source.compress(compressFormat, 100, baos);
            if (baos.toByteArray().length / 1024 > maxSizeInKb) {
                int quality = 90;
                while (baos.toByteArray().length / 1024 > maxSizeInKb && quality > 0) {
                    baos.reset();
                    source.compress(compressFormat, quality, baos);
                    quality -= 10;
                }
            } else {
                return source;
            }
        } finally {
            baos.close();
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

    public static Bitmap loadRotatedBitmap(File file, int requestWidth, int requestHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateSampleSize(options, requestWidth, requestHeight);

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
        // Only the three rotation values change the matrix. Any other value, including the default
        // 0 for a missing tag, leaves it as identity.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix m = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            m.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            m.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            m.postRotate(270);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
