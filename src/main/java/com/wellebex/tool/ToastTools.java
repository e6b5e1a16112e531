package com.wellebex.tool;

import android.content.Context;
import android.widget.Toast;

public class ToastTools {

    /** Shows text in a short toast. */
    public static void showToast(Context context, String text) {
        // Must be called on a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
