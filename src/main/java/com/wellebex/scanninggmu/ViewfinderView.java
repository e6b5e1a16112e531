/*
 * Draws an animated horizontal scan line over the camera preview, sized to the framing rectangle
 * from CameraManager. onMeasure and the first onDraw both fetch that rectangle; the first onDraw
 * resizes the layout params to match and draws nothing on that pass. Each later pass draws the
 * line, moves it 10 pixels down and schedules the next redraw after 100 ms, so the animation keeps
 * itself running.
 */
package com.wellebex.scanninggmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.zxing.ResultPoint;

/**
 * 
 * @ClassName: ViewfinderView
 * @Description: 在预览布局基础上增加扫描效果的绘制
 */
public final class ViewfinderView extends View {

	// 绘制扫描线的画笔
	private final Paint paint;
	// 识别区域
	private Rect frame;

	private int scanLineY = 5; // 扫描线初始位置

	private static final long animationDelay = 100L; // 动画刷新间隔

	/**
	 * 创建一个新的实例 ViewfinderView.
	 */
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 初始化画笔颜色
		paint = new Paint();
		paint.setColor(Color.parseColor("#51D3F5"));
	}

	@Override
	public void onDraw(Canvas canvas) {

		if (frame == null) {
			// 获取识别区域
			frame = CameraManager.get().getFramingRect();
			if (frame != null) {
				// 设置扫描预览区的布局
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
				layoutParams.width = frame.right - frame.left;
				layoutParams.height = frame.bottom - frame.top;
				setLayoutParams(layoutParams);
				if (getParent() != null) {
					getParent().requestLayout();
				}
			}
			return;
		}
		int scrollX = getScrollX();
		int scrollY = getScrollY();

		// Sends the line back to the top once it passes 5 pixels from the bottom: a 200-pixel-high
		// frame draws it at 5, 15, ..., 195, then 205 resets to 5.
		if (scanLineY < 5 || scanLineY > frame.bottom - frame.top - 5) {
			scanLineY = 5;
		}
		// 绘制扫描线
		canvas.drawLine(scrollX, scanLineY + scrollY, scrollX + frame.right - frame.left, scrollY + scanLineY,
				paint);
		scanLineY += 10;
		// Schedules a redraw of only the frame-sized area, which keeps the loop going.
		postInvalidateDelayed(animationDelay, 0, 0, frame.right - frame.left, frame.bottom - frame.top);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		frame = CameraManager.get().getFramingRect();
		if (frame != null) { // 调整识别区域的大小
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(frame.right - frame.left, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(frame.bottom - frame.top, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 强制刷新界面
	 */
	public void refresh() {
		invalidate();
	}

	/**
	 * 解码成功后刷新界面，位图本身不绘制
	 */
	public void drawResultBitmap(Bitmap barcode) {
		invalidate();
	}

	/**
	 * 可能的结果点回调，此处不做处理
	 */
	public void addPossibleResultPoint(ResultPoint point) {
	}

}
