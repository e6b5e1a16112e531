/*
 * A vertical LinearLayout that fills its parent and inflates the "hlgb_common_splash" layout,
 * looked up by name through ResUtil, into itself. The one-argument constructor delegates with null
 * attributes.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.gmubase.utils.ResUtil;

public class CommonSplashLayout extends LinearLayout {

    public CommonSplashLayout(Context context) {
        this(context, null);
    }

    public CommonSplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new LayoutParams(-1, -1));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(ResUtil.getLayout(context, "hlgb_common_splash"), this);
    }
}
