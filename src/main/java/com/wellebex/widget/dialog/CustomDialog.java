package com.wellebex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with an optional message under it. The progress variant shows a
 * horizontal bar instead.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, which create calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static CustomDialog createLoadingDialog(Context context, String msg) {
        return create(context, msg, false);
    }

    public static CustomDialog createProgressDialog(Context context, String msg) {
        return create(context, msg, true);
    }

    private static CustomDialog create(Context context, String msg, boolean horizontal) {
        CustomDialog dialog = new CustomDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels; for example, density 3.0 gives 48 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = horizontal
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        // The horizontal bar fills the width; the spinner keeps its own size.
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A null or empty msg adds no text view, leaving only the bar or spinner.
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setText(msg);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        return dialog;
    }

}
