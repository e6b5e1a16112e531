/*
 * Glide bitmap transformation that redraws the source onto an ARGB_4444 bitmap of the same size,
 * filled only inside a rounded rectangle. It uses either one radius for every corner or four
 * per-corner radii. The requested output size is ignored, so the result keeps the source's width
 * and height.
 */
package com.wellebex.glide.hsadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
	private float[] radii;// radii[1-4]：左上，左下，右上，右下

	/**
	 * @param radii
	 *                radii参数说明：数组长度为1或者5。<br/>
	 *                radii[0]大于0：四个顶角全部是圆角，圆角弧度radii[0]<br/>
	 *                否则（长度为5）：radii[1-4]为四个顶角各自的圆角弧度,
	 *                顺序为左上，左下，右上，右下
	 */
	public GlideRoundTransform(float[] radii) {
		this.radii = radii;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return toRoundBitmap(pool, toTransform);
	}

	private Bitmap toRoundBitmap(BitmapPool pool, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_4444);
		if (result == null) {
			result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_4444);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP));
		paint.setDither(true);
		// A positive radii[0] wins and no other entry is read; otherwise the array must hold at
		// least five entries or the indexing below throws.
		if (radii[0] > 0) {
			// 四个顶角圆角弧度相同
			canvas.drawRoundRect(
					new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					radii[0], radii[0], paint);
		} else {
			RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			Path path = new Path();
			// Path.addRoundRect takes x/y pairs for top-left, top-right, bottom-right and
			// bottom-left, so indices 1, 3, 4, 2 reorder the documented layout. For example,
			// {0,8,0,0,8} rounds only the top-left and bottom-right corners.
			float[] fArray=new float[]{radii[1], radii[1], radii[3],radii[3], radii[4], radii[4], radii[2],radii[2] };

			path.addRoundRect(rect,fArray,Path.Direction.CCW);

			canvas.drawPath(path, paint);

		}
		return result;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// Feeds the fully qualified class name into the cache key digest.
		messageDigest.update(getClass().getName().getBytes());
	}
}
