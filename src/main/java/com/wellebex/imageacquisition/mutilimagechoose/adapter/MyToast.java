package com.wellebex.imageacquisition.mutilimagechoose.adapter;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个 Toast, 连续提示时不排队.
 */
public class MyToast {
    private static Toast toast;

    public static void showTextToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
