/*
 * Transparent SurfaceView, placed above the window, that dims its whole surface, clears a
 * rectangle in the middle and marks the rectangle's corners in green. Each surfaceCreated call
 * records the view size and starts a new thread whose run draws one frame through drawFrame, which
 * locks the holder's canvas, draws on it and posts it. Only the two-argument constructor registers
 * the callback and creates the paints.
 */
package com.beldavia.picture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;

/**
 * 绘制背景透明、中间图片边界框绿色拐角
 */
public class BorderView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder holder;
    private Canvas canvas;
    private Paint fillPaint;
    private Paint borderPaint;
    private int width;
    private int height;
    private Thread th;

    public BorderView(Context context) {
        // Registers no surface callback and creates no paints, so this constructor draws nothing.
        super(context);
    }

    //定义并初始化一些重要的实例
    public BorderView(Context context, AttributeSet attrs) {
        // attrs is not passed to super, so XML attributes are ignored.
        super(context);
        // Replaced in surfaceCreated before it is ever started.
        th = new Thread(this);
        holder = this.getHolder();
        holder.addCallback(this);
        //设置BorderView透明效果
        holder.setFormat(PixelFormat.TRANSPARENT);

        setZOrderOnTop(true);

        //初始化fillPaint，用于清除边界框内的部分
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // CLEAR erases pixels rather than painting gray, so the rectangle becomes fully
        // transparent inside the dim layer.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //初始化borderPaint
        borderPaint = new Paint();
        borderPaint.setColor(Color.GREEN);
        borderPaint.setStrokeWidth(3);
        //设置屏幕始终亮起
        this.setKeepScreenOn(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.width = getWidth();
        this.height = getHeight();
        // The thread draws once and ends; a Thread cannot be restarted, so a new one is created
        // for each surfaceCreated call.
        th = new Thread(this);
        th.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void drawFrame() {
        try {
            //获取 Canvas
            canvas = holder.lockCanvas();
            // Dims the whole surface with black at alpha 100 of 255.
            canvas.drawARGB(100, 0, 0, 0);
            //依据宽高4:3的比例，绘制边界框
            width = height * 4 / 3;
            canvas.drawRect(new RectF(width / 2 - height * 2 / 3 + height * 1 / 6, height * 1 / 6, width / 2 + height * 2 / 3 - height * 1 / 6, height - height * 1 / 6), fillPaint);

            //左上拐角
            canvas.drawLine(width / 2 - height * 2 / 3 + height * 1 / 6, height * 1 / 6, width / 2 - height * 2 / 3 + height * 1 / 6, height * 1 / 6 + 50, borderPaint);
            canvas.drawLine(width / 2 - height * 2 / 3 + height * 1 / 6, height * 1 / 6, width / 2 - height * 2 / 3 + height * 1 / 6 + 50, height * 1 / 6, borderPaint);

            //右上拐角
            canvas.drawLine(width / 2 + height * 2 / 3 - height * 1 / 6, height * 1 / 6, width / 2 + height * 2 / 3 - height * 1 / 6, height * 1 / 6 + 50, borderPaint);
            canvas.drawLine(width / 2 + height * 2 / 3 - height * 1 / 6, height * 1 / 6, width / 2 + height * 2 / 3 - height * 1 / 6 - 50, height * 1 / 6, borderPaint);

            //左下拐角
            canvas.drawLine(width / 2 - height * 2 / 3 + height * 1 / 6, height - height * 1 / 6, width / 2 - height * 2 / 3 + height * 1 / 6, height - height * 1 / 6 - 50, borderPaint);
            canvas.drawLine(width / 2 - height * 2 / 3 + height * 1 / 6, height - height * 1 / 6, width / 2 - height * 2 / 3 + height * 1 / 6 + 50, height - height * 1 / 6, borderPaint);

            //右下拐角
            canvas.drawLine(width / 2 + height * 2 / 3 - height * 1 / 6, height - height * 1 / 6, width / 2 + height * 2 / 3 - height * 1 / 6, height - height * 1 / 6 - 50, borderPaint);
            canvas.drawLine(width / 2 + height * 2 / 3 - height * 1 / 6, height - height * 1 / 6, width / 2 + height * 2 / 3 - height * 1 / 6 - 50, height - height * 1 / 6, borderPaint);
        } catch (Exception e) {
            // 绘制失败时忽略，画布在 finally 中释放
        } finally {
            // If lockCanvas returns null, drawARGB throws, the catch swallows the error, and this
            // check skips the unlock.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void run() {
        // One frame per thread; nothing redraws on surfaceChanged.
        drawFrame();
    }

    @Override
    public void startAnimation(Animation animation) {
        super.startAnimation(animation);
    }
}
