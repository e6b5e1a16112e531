package com.wellebex.share.utils;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DimenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds half up: 3dp at density 1.5 is 4.5, which gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
