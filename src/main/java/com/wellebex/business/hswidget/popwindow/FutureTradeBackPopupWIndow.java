package com.wellebex.business.hswidget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 原生交易返回提示：在页面顶部显示交易结果，点击或数秒后消失
 */
public class FutureTradeBackPopupWIndow extends PopupWindow implements View.OnClickListener {

    /**
     * Milliseconds the popup stays up after the last show call (3 s).
     */
    private static final long SHOW_TIME = 3000;

    private final Activity activity;
    private final TextView textView;
    /**
     * The main looper runs the dismiss on the UI thread, whichever thread built the popup.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public FutureTradeBackPopupWIndow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        textView = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        // Dark grey at 0xE0 alpha (about 88%) behind white text.
        textView.setBackgroundColor(0xE0333333);
        textView.setOnClickListener(this);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A background drawable is set so outside touches can close the popup; transparent shows
        // only the text's own colour.
        setOutsideTouchable(true);
    }

    public void show(String title) {
        // A finishing activity's window can no longer host a popup, so the call does nothing.
        if (activity.isFinishing()) {
            return;
        }
        textView.setText(title);
        View root = activity.getWindow().getDecorView();
        if (isShowing()) {
            // When the popup is already up, only the text changes. The timer below restarts, so it
            // stays 3 s after the latest result.
            update();
        } else {
            showAtLocation(root, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The old timer is removed before posting, so only one dismiss is ever pending.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, SHOW_TIME);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismiss, whether from a click, an outside touch or the timer, clears the pending
        // timer first.
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }
}
