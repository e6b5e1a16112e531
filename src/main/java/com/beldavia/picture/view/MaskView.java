/*
 * ImageView that paints a translucent black mask around a clear rectangular window, draws green
 * corner marks just outside the window and writes a green hint downward beside it, then lets
 * super.onDraw draw the image content on top. All geometry comes from the width and height given
 * to the constructor, not from the view's measured size.
 */
package com.beldavia.picture.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.widget.ImageView;

/**
 * 绘制背景透明、中间镂空呈现拍摄图框，用于提醒用户拍摄要求
 */
@SuppressLint("AppCompatCustomView")
public class MaskView extends ImageView {

    private Context context;
    private int width;
    private int height;
    private Rect clipRect;
    private Paint borderPaint;  //拐角画笔
    private Paint maskPaint;  //mask画笔
    private Paint textPaint;
    private Canvas canvas;

    /**
     * Starting values only; onDraw replaces both from width and height before they are used.
     */
    private int holeWidth = 675; //相对照片尺寸比例大小
    private int holeHeight = 1070;

    public MaskView(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.GREEN);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(15);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        // Alpha is set after setColor because setColor also replaces the alpha.
        borderPaint.setAlpha(100);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAlpha(80);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setAlpha(100);
        textPaint.setTextSize(80);
    }

    public void setClipRect(Rect clipRect) {
        this.clipRect = clipRect;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;

        //镂空区域左、上边距为宽、高的六分之一
        float mx = width / 6;
        float y = height / 6;

        // Each side is 135/214 of the view: for 1080 by 1920, the window is 681 by 1211 with its
        // top-left at (180, 320), leaving a 219 px right margin.
        holeWidth = width * 135 / 214;
        holeHeight = height * 135 / 214;

        //上
        canvas.drawRect(0, 0, width, y, maskPaint); //中间镂空
        //下
        canvas.drawRect(0, y + holeHeight, width, height, maskPaint);
        //左
        canvas.drawRect(0, y, mx, y + holeHeight, maskPaint);
        //右
        canvas.drawRect(mx + holeWidth, y, width, y + holeHeight, maskPaint);

        //绘制四个直角
        //左上
        int offset = 10;
        float startX = mx - offset;
        float startY = y - offset;
        float lineLength = 60;
        float endX = startX + lineLength;
        float endY = startY + lineLength;
        canvas.drawLine(startX, startY, endX, startY, borderPaint);
        canvas.drawLine(startX, startY, startX, endY, borderPaint);

        //左下
        startX = mx - offset;
        startY = holeHeight + y + offset;
        endX = startX + lineLength;
        endY = startY - lineLength;
        canvas.drawLine(startX, startY, startX, endY, borderPaint);
        canvas.drawLine(startX, startY, endX, startY, borderPaint);

        //右上
        startX = holeWidth + mx + offset;
        startY = y - offset;
        endX = startX - lineLength;
        endY = startY + lineLength;
        canvas.drawLine(startX, startY, endX, startY, borderPaint);
        canvas.drawLine(startX, startY, startX, endY, borderPaint);

        //右下
        startX = holeWidth + mx + offset;
        startY = holeHeight + y + offset;
        endX = startX;
        endY = startY - lineLength;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);
        endX = startX - lineLength;
        endY = startY;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        Path path = new Path();

        int center = 50; //标尺

        path.moveTo(holeWidth + mx + center, y);
        path.lineTo(mx + holeWidth + center, y + holeHeight);
        path.close();

        String content = "请对准取景框拍照";
        int toNum = 0;
        int len = content.length();
        // Centres the text on the path assuming each character is 80 px, the text size: the
        // 8-character hint with holeHeight 1211 starts at 605 - 320 = 285; odd lengths start 40 px
        // earlier.
        if ((len % 2) == 0) {
            toNum = holeHeight / 2;
        } else {
            toNum = holeHeight / 2 - 40;
            len = len - 1;
        }
        canvas.drawTextOnPath(content, path, toNum - (len / 2) * 80, 0, textPaint);

        // Called last, so the image content is drawn above the mask.
        super.onDraw(canvas);
    }
}
