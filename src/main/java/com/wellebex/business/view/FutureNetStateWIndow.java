package com.wellebex.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 网络状态提示条：网络断开时显示在页面顶部
 */
public class FutureNetStateWIndow extends PopupWindow {

    private final Activity activity;
    private final TextView textView;

    public FutureNetStateWIndow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        textView = new TextView(activity);
        // 8 dp in pixels; e.g. 16 px at density 2.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xE0D84A38);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(String msg) {
        // Showing on a finishing activity's window would fail with a bad token.
        if (activity.isFinishing()) {
            return;
        }
        textView.setText(msg);
        // When already visible, only the text changes, so repeated calls don't stack popups.
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }
}
