package com.ixneria.uicalulatelibrary;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 按 UIUtils 的比例把设计稿尺寸写入视图的布局参数. 只换算正数, MATCH_PARENT / WRAP_CONTENT 保持不变.
 */
public class ViewCalculateUtil {

    private static int w(int px) {
        return px > 0 ? UIUtils.getInstance().scaleWidth(px) : px;
    }

    private static int h(int px) {
        return px > 0 ? UIUtils.getInstance().scaleHeight(px) : px;
    }

    private static void setMargins(View view, ViewGroup.MarginLayoutParams lp, int width, int height,
                                   int top, int bottom, int left, int right) {
        lp.width = w(width);
        lp.height = h(height);
        lp.topMargin = h(top);
        lp.bottomMargin = h(bottom);
        lp.leftMargin = w(left);
        lp.rightMargin = w(right);
        view.setLayoutParams(lp);
    }

    /** 内边距 */
    public static void setViewPadding(View view, int top, int bottom, int left, int right) {
        view.setPadding(w(left), h(top), w(right), h(bottom));
    }

    /** 字号(像素) */
    public static void setTextSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, h(size));
    }

    /** ViewGroup.LayoutParams: 只有宽高 */
    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = w(width);
        lp.height = h(height);
        view.setLayoutParams(lp);
    }

    /** FrameLayout */
    public static void setViewFrameLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {
        setMargins(view, (FrameLayout.LayoutParams) view.getLayoutParams(), width, height, top, bottom, left, right);
    }

    /** LinearLayout */
    public static void setViewLinearLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {
        setMargins(view, (LinearLayout.LayoutParams) view.getLayoutParams(), width, height, top, bottom, left, right);
    }

    /** RelativeLayout */
    public static void setViewRelativeLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {
        setMargins(view, (RelativeLayout.LayoutParams) view.getLayoutParams(), width, height, top, bottom, left, right);
    }
}
