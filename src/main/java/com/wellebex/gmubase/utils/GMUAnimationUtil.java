package com.wellebex.gmubase.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a tab's "transform" setting of main.gmu, CSS style such as "rotate(45deg) scale(1.2)",
 * into an animation around the view's centre that keeps its end state.
 */
public class GMUAnimationUtil {
    private static final long DURATION = 300L;
    /**
     * Matches e.g. rotate(45deg), rotate(45) or scale(1.2). Other functions and units, such as
     * translate or rad, are skipped.
     */
    private static final Pattern FUNCTION = Pattern.compile("(rotate|scale)\\(\\s*(-?[0-9.]+)\\s*(deg)?\\s*\\)");

    public static Animation parse(String transform) {
        // true: all parts share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        if (transform != null) {
            Matcher m = FUNCTION.matcher(transform);
            while (m.find()) {
                float value;
                try {
                    // The pattern admits text like 1.2.3, which does not parse; only that function
                    // is skipped.
                    value = Float.parseFloat(m.group(2));
                } catch (NumberFormatException e) {
                    continue;
                }
                if ("rotate".equals(m.group(1))) {
                    set.addAnimation(new RotateAnimation(0, value,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                } else {
                    set.addAnimation(new ScaleAnimation(1, value, 1, value,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                }
            }
        }
        // Set after the parts are added, so all of them run for 300 ms. A null or empty transform
        // still gives a 300 ms set with no effect.
        set.setDuration(DURATION);
        // The view stays rotated or scaled once the animation ends.
        set.setFillAfter(true);
        return set;
    }
}
