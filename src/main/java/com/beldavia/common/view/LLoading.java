/*
 * Draws a loading indicator: a ring painted with a sweep gradient that turns around the canvas
 * centre, and a caption whose trailing dots grow from none to three. A Timer ticks every 30 ms on
 * its own thread, advances index and angle, and posts a message to mHandler, which requests a
 * redraw on the view's thread. The timer is cancelled on detach and restarted on attach.
 */
package com.beldavia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class LLoading extends View {

	private Paint paint;
	private Paint textPaint;

	/**
	 * It is created with no looper argument, so it is bound to the thread that constructs the
	 * view; every message it gets only calls invalidate.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			invalidate();
		}	
	};
	
	private String point = "...";
	/**
	 * index counts ticks from 0 to 35, and angle is index times 10, so the ring turns from 0 to
	 * 350 degrees and one full turn takes 36 ticks of 30 ms, about 1.08 s.
	 */
	int angle = 0;
	int index = 0;
	private int width, height;
	private Timer timer;

	public LLoading(Context context, int width, int height) {
		super(context);
        this.width = width;
        this.height = height;		
		
		init();
	}

	/**
	 * 初始化画笔
	 */
	private void init() {
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(20);
		paint.setDither(true);
		paint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setColor(Color.parseColor("#8B8378"));
		textPaint.setAlpha(100);
		textPaint.setTextSize(60);
		
		
		// The timer starts here, so animation begins as soon as the view is built; it stops when
		// the view is detached and starts again when it is attached.
		startLoading();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The offset of 100 and the 200-pixel square below put the ring at the centre of the
		// canvas.
		int centerX = canvas.getWidth() / 2 - 100;
		int centerY = canvas.getHeight() / 2 - 100;
		Shader shader = new SweepGradient(canvas.getWidth() / 2,
				canvas.getHeight() / 2, Color.parseColor("#99FFFFFF"),
				Color.parseColor("#8B8378"));

		Matrix matrix = new Matrix();
		matrix.setRotate(angle, canvas.getWidth() / 2, canvas.getHeight() / 2);
		shader.setLocalMatrix(matrix);

		paint.setShader(shader);

		// 根据圆心坐标画环形
		RectF oval = new RectF(centerX, centerY, centerX + 200, centerY + 200);
		canvas.drawArc(oval, angle, 360, false, paint);

		
		
		// The dots change only on these ticks and keep their value in between, so each of the four
		// states lasts 9 ticks, about 270 ms.
		if (index == 0 || index == 36)
			point = "";
		else if (index == 9)
			point = ".";
		else if (index == 18)
			point = "..";
		else if (index == 27)
			point = "...";

		
		canvas.drawText("页面加载中 " + point, centerX - 70, centerY + 380, textPaint);
		
		super.onDraw(canvas);
	}

	public void startLoading() {

		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (index >= 36) {
					angle = 0;
					index = 0;
				}
				angle = index * 10;
				mHandler.obtainMessage(1).sendToTarget();
				
				index++;
			}

		}, 30, 30);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timer == null) {
			startLoading();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		mHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}

}
