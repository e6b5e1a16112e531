package com.wellebex.imageacquisition.mutilimagechoose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度: 外圈描边, 内部按进度画扇形(style 2)或圆弧(其他 style).
 */
public class CircleProgressView extends View {
    public static final int STYLE_ARC = 1;
    public static final int STYLE_FAN = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int innerPadding;
    private int outerColor = Color.WHITE;
    private int outerSize = 1;
    private int progressColor = Color.WHITE;
    private int progressStyle = STYLE_ARC;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setInnerPadding(int dp) {
        innerPadding = dp(dp);
        invalidate();
    }

    public void setOuterColor(int color) {
        outerColor = color;
        invalidate();
    }

    public void setOuterSize(int dp) {
        outerSize = dp(dp);
        invalidate();
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
        invalidate();
    }

    /** 0-100 */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - outerSize / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outerSize);
        paint.setColor(outerColor);
        canvas.drawCircle(cx, cy, r, paint);
        float inner = r - outerSize / 2f - innerPadding;
        rect.set(cx - inner, cy - inner, cx + inner, cy + inner);
        paint.setColor(progressColor);
        float sweep = 360f * progress / 100f;
        if (progressStyle == STYLE_FAN) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(rect, -90, sweep, true, paint);
        } else {
            canvas.drawArc(rect, -90, sweep, false, paint);
        }
    }
}
