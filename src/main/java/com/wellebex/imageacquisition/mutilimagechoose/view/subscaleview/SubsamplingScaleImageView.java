package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图查看: 图片按 scale 缩放, 以图片坐标 center 为视图中心显示; 缩放不超过 maxScale.
 * 文件图片按屏幕宽度降采样解码.
 */
public class SubsamplingScaleImageView extends ImageView {
    private float scale = 1f;
    private float maxScale = 2f;
    private PointF center;
    private int sampleSize = 1;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImage(ImageSource source) {
        setImage(source, null);
    }

    public void setImage(ImageSource source, ImageViewState state) {
        Bitmap bitmap = source.bitmap;
        sampleSize = 1;
        if (bitmap == null && source.uri != null) {
            String path = source.uri.startsWith("file://") ? source.uri.substring(7) : source.uri;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int screen = getResources().getDisplayMetrics().widthPixels;
            while (opts.outWidth / (sampleSize * 2) >= screen) {
                sampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, opts);
        }
        setImageBitmap(bitmap);
        if (state != null) {
            setScaleAndCenter(state.getScale(), state.getCenter());
        } else {
            applyMatrix();
        }
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        if (scale > maxScale) {
            setScaleAndCenter(maxScale, center);
        }
    }

    /** Scale relative to the source image's full size. */
    public float getScale() {
        return scale;
    }

    public void setScaleAndCenter(float scale, PointF center) {
        this.scale = Math.min(scale, maxScale);
        this.center = center;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    private void applyMatrix() {
        if (getDrawable() == null) {
            return;
        }
        float drawScale = scale * sampleSize;
        Matrix m = new Matrix();
        m.setScale(drawScale, drawScale);
        if (center != null && (center.x != 0 || center.y != 0)) {
            m.postTranslate(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
        } else {
            // No centre: the image's top-left edge stays at the view's left, and it is centred vertically when shorter.
            float h = getDrawable().getIntrinsicHeight() * drawScale;
            m.postTranslate(0, Math.max(0, (getHeight() - h) / 2f));
        }
        setImageMatrix(m);
    }
}
