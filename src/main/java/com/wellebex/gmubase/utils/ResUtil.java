package com.wellebex.gmubase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Looks resources up by name, so the framework works with the resources of the app that hosts it.
 */
public class ResUtil {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private static int identifier(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource has that name. getDrawable and getString turn 0
        // into null; the other getters pass 0 on.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getID(Context context, String name) {
        return identifier(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int getAnimId(Context context, String name) {
        return identifier(context, name, "anim");
    }

    public static int getDrawableId(Context context, String name) {
        return identifier(context, name, "drawable");
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = getDrawableId(context, name);
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    public static String getString(Context context, String name) {
        int id = identifier(context, name, "string");
        return id == 0 ? null : context.getString(id);
    }

    /** A view id that does not clash with the ids of aapt (same scheme as View.generateViewId). */
    public static int generateId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Ids stay at or below 0x00FFFFFF, below the package byte of aapt ids. After the top
            // the counter wraps to 1, because 0 is no valid id.
            if (newValue > 0x00FFFFFF) newValue = 1;
            // If another thread took the same value, the compare fails and the loop retries, so
            // each caller gets a distinct id.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
