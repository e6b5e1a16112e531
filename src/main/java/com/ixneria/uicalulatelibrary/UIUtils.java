package com.ixneria.uicalulatelibrary;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 屏幕适配: 设计稿尺寸(414 x 736)按屏幕宽高等比换算成像素.
 */
public class UIUtils {
    /** 设计稿宽度 */
    public static final float STANDARD_WIDTH = 414f;
    /** 设计稿高度 */
    public static final float STANDARD_HEIGHT = 736f;

    private static UIUtils instance;

    private int screenWidth;
    private int screenHeight;
    /** 已适配过的视图, 避免重复缩放 */
    private final Set<View> adapted = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private UIUtils(Context context) {
        measure(context);
    }

    private void measure(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static UIUtils init(Context context) {
        if (instance == null) {
            instance = new UIUtils(context);
        } else {
            instance.measure(context);
        }
        return instance;
    }

    public static UIUtils getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** 水平缩放比例 */
    public float getHorizontalScale() {
        return screenWidth / STANDARD_WIDTH;
    }

    /** 竖直缩放比例 */
    public float getVerticalScale() {
        return screenHeight / STANDARD_HEIGHT;
    }

    public int scaleWidth(int px) {
        return Math.round(px * getHorizontalScale());
    }

    public int scaleHeight(int px) {
        return Math.round(px * getVerticalScale());
    }

    /** 适配 activity 的内容视图 */
    public void register(Activity activity) {
        adaptView(activity.findViewById(android.R.id.content));
    }

    /** 适配视图及其全部子视图的宽高、边距、内边距和字号 */
    public void adaptView(View view) {
        if (view == null) {
            return;
        }
        if (view.getLayoutParams() != null && adapted.add(view)) {
            ViewAttr attr = new ViewAttr(view);
            attr.setPadding(view.getPaddingLeft(), view.getPaddingRight(), view.getPaddingTop(), view.getPaddingBottom());
            attr.applyLayout();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                adaptView(group.getChildAt(i));
            }
        }
    }
}
