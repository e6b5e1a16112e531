/*
 * Reports Android screen dimensions in pixels. getScreenHeight and getScreenWidth first ask
 * isTallScreen, which measures the default display's real size and caches whether its long side
 * divided by its short side is at least 1.97. Tall screens get the real size including system
 * bars, read through getRealSize and cached per orientation in cachedRealSizes. Other screens get
 * the Resources display metrics. A null context falls back to the HsConfiguration context for the
 * real-size path, while the display-metrics path returns 0. Separate helpers read the navigation
 * bar height and look for its background view in an activity's decor view.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.wellebex.common.config.HsConfiguration;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {
    private static DisplayMetrics cachedMetrics;

    //分别缓存竖屏和横屏下的真实尺寸
    private final static int PORTRAIT_INDEX = 0;
    /**
     * Indexes into cachedRealSizes; any orientation other than portrait, including undefined, uses
     * the landscape slot.
     */
    private final static int LANDSCAPE_INDEX = 1;


    /**
     * Returns cachedMetrics when it is set; otherwise fills a fresh DisplayMetrics from the
     * default display of the context's WindowManager.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        if (cachedMetrics != null) {
            return cachedMetrics;
        }
        DisplayMetrics m = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(m);

        return m;
    }

    /**
     * 获取屏幕高度；宽长屏幕下返回包含系统栏的真实高度
     */
    public static int getScreenHeight(@Nullable Context context) {
        // The branch depends on the cached tall-screen flag alone, not on the context passed.
        if (!isTallScreen()) {
            return getDisplayHeight(context);
        } else {
            return getRealHeight(context);
        }
    }

    public static int getScreenWidth(@Nullable Context context) {
        if (!isTallScreen()) {
            return getDisplayWidth(context);
        } else {
            return getRealWidth(context);
        }
    }

    private static int getRealWidth(Context context) {
        // Display.getRealSize exists from API 17 (JELLY_BEAN_MR1), so older systems fall back to
        // display metrics.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayWidth(context); // 系统版本不支持，则走传统的方法;
        } else {
            // Orientation picks the cache slot because the real width and height swap on rotation.
            // For example, a 1080×2340 panel reads (1080, 2340) in portrait and (2340, 1080) in
            // landscape.
            int orientation = context != null ? context.getResources().getConfiguration().orientation :
                    HsConfiguration.getInstance().getContext().getResources().getConfiguration().orientation;
            int position;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                position = PORTRAIT_INDEX;
            } else {
                position = LANDSCAPE_INDEX;
            }

            // The size is looked up only while the slot is empty; getRealHeight fills and reads
            // the same slots, so either method's lookup serves both.
            if (cachedRealSizes[position] == null) {
                WindowManager windowManager;
                if (context != null) {
                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                } else {
                    windowManager = (WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                }

                // Nothing is cached on this path, so a later call tries the WindowManager lookup
                // again.
                if (windowManager == null) {
                    return getDisplayWidth(context);
                }
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                cachedRealSizes[position] = point;
            }

            return cachedRealSizes[position].x;
        }
    }

    /**
     * 是否是宽长屏幕（长宽比不小于1.97）
     *
     * @return
     */
    private static volatile boolean tallScreen;
    /**
     * Set before measuring, so later calls return the stored tallScreen even when the API check or
     * a missing WindowManager left it false.
     */
    private static volatile boolean checkedTall;

    public static boolean isTallScreen() {
        if (checkedTall) {
            return tallScreen;
        }

        checkedTall = true;
        tallScreen = false;
        // Below API 21 the screen is reported as not tall, and that answer is kept because
        // checkedTall is already set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        WindowManager windowManager = (WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float dw = 0.0F, dh = 0.0F;
            // Ordering the sides makes the ratio independent of orientation: dw is the short side
            // and dh the long one.
            if (point.x < point.y) {
                dw = point.x;
                dh = point.y;
            } else {
                dw = point.y;
                dh = point.x;
            }
            // Example: 1080×2340 gives 2340/1080 ≈ 2.17, which counts as tall; 1080×1920 gives
            // about 1.78, which does not.
            if (dh / dw >= 1.97F) {
                tallScreen = true;
            }
        }
        return tallScreen;
    }

    /**
     * Slot 0 holds the portrait real size and slot 1 the landscape one, filled lazily by
     * getRealWidth and getRealHeight.
     */
    @NonNull
    private static volatile Point[] cachedRealSizes = new Point[2];

    private static int getRealHeight(@Nullable Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayHeight(context); // 系统版本不支持，则走传统的方法;
        } else {
            int orientation = context != null ? context.getResources().getConfiguration().orientation :
                    HsConfiguration.getInstance().getContext().getResources().getConfiguration().orientation;
            int position;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                position = PORTRAIT_INDEX;
            } else {
                position = LANDSCAPE_INDEX;
            }

            if (cachedRealSizes[position] == null) {
                WindowManager windowManager;
                if (context != null) {
                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                } else {
                    windowManager = (WindowManager) HsConfiguration.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                }

                if (windowManager == null) {
                    return getDisplayHeight(context);
                }
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                cachedRealSizes[position] = point;
            }
            // 无需减去状态栏的高度
            return cachedRealSizes[position].y;
        }
    }

    private static int getDisplayHeight(@Nullable Context context) {
        // With a null context this returns 0, unlike the real-size path, which falls back to the
        // HsConfiguration context.
        return context != null ? context.getResources().getDisplayMetrics().heightPixels : 0;
    }

    private static int getDisplayWidth(@Nullable Context context) {
        return context != null ? context.getResources().getDisplayMetrics().widthPixels : 0;
    }

    /**
     * 获取底部虚拟按键栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimension is absent, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    private static final String NAV_BAR_BACKGROUND = "navigationBarBackground";

    /**
     * 判断是否有底部导航
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        // Only the decor view's direct children are scanned; a match is a child whose resource
        // entry name is navigationBarBackground.
        View decorView = activity.getWindow().getDecorView();
        ViewGroup viewGroup = ((ViewGroup) decorView);
        if (viewGroup != null) {
            int size = viewGroup.getChildCount();
            for (int i = 0; i < size; i++) {
                int id = viewGroup.getChildAt(i).getId();
                // Children with View.NO_ID (-1) are skipped because getResourceEntryName would
                // throw for them.
                if (id != -1) {
                    String resName = activity.getResources().getResourceEntryName(viewGroup.getChildAt(i).getId());
                    if (NAV_BAR_BACKGROUND.equals(resName)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

}
