/*
 * Base class for the open dialogs. Each dialog gets a window with no title, built from the
 * subclass's layout and sized once after its first layout, and the dialog is not shown over an
 * activity that is finishing. On creation it inflates getLayoutId, then calls initViews and then
 * bindData, so setBuilder must have copied the builder's data into the subclass before the dialog
 * is first shown.
 */
package com.wellebex.business.open.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

public abstract class OpenDialog extends AlertDialog {

    protected OpenDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, because Android only accepts window feature
        // requests before content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        adjustSizeOnLayout(contentView);
        initViews();
        bindData();
    }

    @Override
    public void show() {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * The listener removes itself on the first layout change, so the sizing runs once. Width is
     * fixed at 75% of the screen and height is the laid-out height capped at 80%. For example, on
     * a 1080x1920 screen the width is 810, and content 2000 pixels tall becomes 1536.
     */
    protected void adjustSizeOnLayout(final View view) {

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                int currentHeight = v.getHeight();

                int width = (int) (Tool.getScreenWidth() * 0.75);

                int height = (int) (Tool.getScreenHeight() * 0.80);

                if (currentHeight > height) {
                    currentHeight = height;
                }

                Window window = getWindow();
                if (window == null) {
                    return;
                }

                window.setLayout(width, currentHeight);
            }
        });
    }

    abstract void setBuilder(com.wellebex.business.open.dialog.OpenDialogBuilder builder);

    public abstract int getLayoutId();

    protected void initViews() {
    }

    public abstract void bindData();

    public interface OnDialogBtnClickListener {
        void onBtnClick(String eventName);
    }
}
