package com.beldavia.app.sjkh.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

	// Re-encodes the bitmap as JPEG with decreasing quality until it is at most 150 KB, then writes it to destFile
	public static File compressToFile(Bitmap image, File destFile) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		// Starts at 90, then tries 80, 70 and so on until the output is 150 KB (153600 bytes) or
		// less, or quality 0 has been tried.
		int options = 80;
		while (baos.toByteArray().length / 1024f > 150f && options >= 0) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		byte[] bytes = baos.toByteArray();
		writeBytesToFile(bytes, destFile);
		if (destFile.length() != bytes.length)
			return null;
		return destFile;
	}

	/**
	 * Errors are only printed, so callers cannot tell if the write failed.
	 */
	public static void writeBytesToFile(byte[] bytes, File file) {
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * First reads only the bounds so no pixels are allocated, then decodes subsampled. The decoder
	 * may round inSampleSize down to a power of two.
	 */
	public static boolean decodeAndSaveFile(String sourceFilePath,
			File destFile) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sourceFilePath, options);
		options.inJustDecodeBounds = false;
		float standardWidth = 480f;
		float standardHeight = 360f;
		float widthScale = 1f;
		float heightScale = 1f;
		// Landscape 3264x2448 gives 3264/480 = 6.8, so scale 6. Portrait 2448x3264 gives 3264/360
		// = 9.07, so scale 9.
		if (options.outWidth > options.outHeight && options.outWidth > 480) {
			// 行宽比高大，一定是手机横向拍摄
			widthScale = options.outWidth / standardWidth;
		} else if (options.outWidth < options.outHeight && options.outHeight > 360f) {
			// 高比行宽大，有可能是手机纵向拍摄
			heightScale = options.outHeight / standardHeight;
		} else {
			widthScale = options.outWidth / standardWidth;
		}
		int scale = (int) (widthScale > heightScale ? widthScale
				: heightScale);
		// Small images yield a scale below 1, which casts to 0. Forcing 1 means no subsampling.
		if (scale <= 0)
			scale = 1;
		options.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(sourceFilePath, options);
		if (bitmap == null)
			return false;
		else {
			// compressToFile returns null when the written file is incomplete, so this is false if the write fails.
			return compressToFile(bitmap, destFile) != null;
		}
	}
}
