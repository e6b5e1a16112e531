package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：圆角底色加圆形滑块，打开时底色为主色。点击只通知监听者(toggleToOn / toggleToOff)，
 * 状态由监听者用 setOpened 设定。
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int primaryColor = Color.parseColor("#ff4cd864");
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the switch toggles itself. With one, the state changes only
                // when the listener calls setOpened.
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff();
                } else {
                    listener.toggleToOn();
                }
            }
        });
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 52 x 32 dp, while exact or at-most specs still win. At density 3 this
        // gives 156 x 96 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? primaryColor : Color.parseColor("#ffdddddd"));
        // A corner radius of h/2 turns both ends into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob leaves an h/16 margin. For h = 96 px the radius is 42 and the centre sits 48 px
        // from the edge, leaving a 6 px gap.
        float radius = h / 2 - h / 16;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
