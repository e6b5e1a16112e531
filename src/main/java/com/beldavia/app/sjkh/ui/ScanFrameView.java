/*
 * Draws a scanning overlay: a translucent black layer over the whole view, with a clear
 * rectangular window in the middle and short green marks at the window's four corners. All
 * geometry comes from the width and height given to the constructor, not from the measured size.
 */
package com.beldavia.app.sjkh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class ScanFrameView extends View {
	private Paint fillPaint, strokePaint;
    private int width, height;
    
	public ScanFrameView(Context context,int width,int height) {
		super(context);
		this.width = width;
		this.height = height;
		
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.RED); // fill color doesn't matter
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// CLEAR erases the pixels under the shape, so the red never shows; it only cuts the window
		// out of the dim layer.
		fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// init stroke
		strokePaint = new Paint();
		strokePaint.setColor(Color.GREEN);
		strokePaint.setStrokeWidth(3);
		
	}

	/**
	 * The window runs from height/6 down to height minus height/6 and is centred on width/2,
	 * reaching height*2/3 - height/6 to each side; each term is integer-divided separately. For
	 * example, with 1080x720 the left edge is 540-480+120=180, the top 120, the right 900 and the
	 * bottom 600, a 720x480 window. Each corner gets one vertical and one horizontal 3-pixel line,
	 * 50 pixels long, pointing inward.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// background
		canvas.drawARGB(100, 0, 0, 0);
		// overlay hole for preview
	    canvas.drawRect(
		    new RectF(
				(width/2-height*2/3 + height*1/6), 
				(height*1/6), 
				(width/2+height*2/3 - height*1/6), 
				(height - height*1/6)
			),
			fillPaint
		);
		// border
		// top-left
	    canvas.drawLine(
				(width/2-height*2/3 + height*1/6), 
				(height*1/6), 
				(width/2-height*2/3 + height*1/6), 
				(height*1/6 + 50),
				strokePaint
			);
		 canvas.drawLine(
			(width/2-height*2/3 + height*1/6), 
			(height*1/6), 
			(width/2-height*2/3 + height*1/6 + 50), 
			(height*1/6),
			strokePaint
		);
		// top-right
		canvas.drawLine(
			(width/2+height*2/3 - height*1/6), 
			(height*1/6), 
			(width/2+height*2/3 - height*1/6), 
			(height*1/6 + 50),
			strokePaint
		);
	    canvas.drawLine(
			(width/2+height*2/3 - height*1/6), 
			(height*1/6), 
			(width/2+height*2/3 - height*1/6 - 50), 
			(height*1/6),
			strokePaint
		);
	    // bottom-left
	    canvas.drawLine(
			(width/2-height*2/3 + height*1/6), 
			(height - height*1/6), 
			(width/2-height*2/3 + height*1/6), 
			(height - height*1/6 - 50),
			strokePaint
		);
	    canvas.drawLine(
			(width/2-height*2/3 + height*1/6), 
			(height - height*1/6), 
			(width/2-height*2/3 + height*1/6 + 50), 
			(height - height*1/6),
			strokePaint
		);
		// bottom-right
	    canvas.drawLine(
			(width/2+height*2/3 - height*1/6), 
			(height - height*1/6), 
			(width/2+height*2/3 - height*1/6), 
			(height - height*1/6 - 50),
			strokePaint
		);
	    canvas.drawLine(
			(width/2+height*2/3 - height*1/6), 
			(height - height*1/6), 
			(width/2+height*2/3 - height*1/6 - 50), 
			(height - height*1/6),
			strokePaint
		);
		super.onDraw(canvas);
	}

	/**
	 * The measured size follows the layout spec alone and does not read the width and height
	 * fields.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	

}
