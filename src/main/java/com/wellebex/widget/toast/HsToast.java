package com.wellebex.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast wrapper; duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public class HsToast {

    private final Toast toast;

    private HsToast(Toast toast) {
        this.toast = toast;
    }

    /**
     * Each call wraps a new Toast; nothing appears until show() is called.
     */
    public static HsToast makeText(Context context, CharSequence text, int duration) {
        return new HsToast(Toast.makeText(context, text, duration));
    }

    public static HsToast makeText(Context context, int resId, int duration) {
        return new HsToast(Toast.makeText(context, resId, duration));
    }

    /**
     * Can be called again to show the same toast once more.
     */
    public void show() {
        toast.show();
    }
}
