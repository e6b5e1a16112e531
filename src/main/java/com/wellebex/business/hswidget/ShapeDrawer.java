package com.wellebex.business.hswidget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表画线工具：手指按下到抬起画一条直线，画过的线保留到 reset
 */
public class ShapeDrawer {

    /**
     * Each kept line is {x1, y1, x2, y2}. current is the line under the finger: it is drawn, but
     * kept only on ACTION_UP.
     */
    private final List<float[]> lines = new ArrayList<>();
    private float[] current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;

    public ShapeDrawer() {
        paint.setColor(0xff3491f6);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas) {
        for (float[] line : lines) {
            canvas.drawLine(line[0], line[1], line[2], line[3], paint);
        }
        if (current != null) {
            canvas.drawLine(current[0], current[1], current[2], current[3], paint);
        }
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Points are clamped to 0..width and 0..height. Before setSize both are 0, so every point
        // clamps to (0, 0).
        float x = Math.max(0, Math.min(event.getX(), width));
        float y = Math.max(0, Math.min(event.getY(), height));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new float[]{x, y, x, y};
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current[2] = x;
                    current[3] = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap without movement gives a zero-length line, which is dropped.
                if (current != null && (current[0] != current[2] || current[1] != current[3])) {
                    lines.add(current);
                }
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the line in progress.
                current = null;
                break;
            default:
                break;
        }
        // Returns true for every action, so a view returning this keeps getting the gesture's move
        // and up events.
        return true;
    }

    public void reset() {
        lines.clear();
        current = null;
    }
}
