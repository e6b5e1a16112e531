/*
 * Bottom popup with delete and cancel actions for removing checked stock codes from the user's
 * saved stocks. Callers supply the codes with setKeys, their checked states with setStates and a
 * listener with setListener. Delete removes each checked code from the saved stocks and from the
 * keys list, notifies the listener, then dismisses. toggle shows the popup at the bottom centre of
 * the screen, or dismisses it if it is already showing.
 */
package com.wellebex.quote.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeletePopWindow extends PopupWindow {

    private View contentView;
    private LinearLayout container;
    private TextView deleteView, cancelView;
    private Activity activity;
    private HashMap<String, String> states;
    int position;
    ArrayList<String> keys;
    public static final int dialogAnimationStyle = android.R.style.Animation_Dialog;
    private static final int inputMethodAnimationStyle = android.R.style.Animation_InputMethod;
    /**
     * Release strings beginning with "1." get the dialog animation; every other release gets the
     * input method animation.
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith("1.") ? dialogAnimationStyle : inputMethodAnimationStyle;
    DeletePopWindow self;
    /**
     * Cancel dismisses at once; delete first removes the checked codes, then dismisses through
     * self, which is this same instance.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cancel) {
                dismiss();
            } else if (id == R.id.delete) {
                removeSelected();
                self.dismiss();
            }
        }
    };

    TestListener listener = null;

    public interface TestListener {
        void onDeleted();
    }

    public DeletePopWindow(Activity activity) {
        super();
        this.activity = activity;
        initView();
        self = this;
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.daletepopwindows, null);
        // -1 is MATCH_PARENT for the width, and the height is 54 dp converted to pixels.
        setWindowLayoutMode(-1, Tool.dpToPx(54.0F));
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(animStyle);
        setHeight(Tool.dpToPx(54.0F));
        // Because the width layout mode is MATCH_PARENT, the window manager uses that instead of
        // this 300 pixel width.
        setWidth(300);
        setContentView(contentView);

        cancelView = (TextView) contentView.findViewById(R.id.cancel);
        cancelView.setOnClickListener(clickListener);
        deleteView = (TextView) contentView.findViewById(R.id.delete);
        deleteView.setOnClickListener(clickListener);

        // The popup takes no focus and does not intercept outside touches, so the screen behind
        // stays interactive while it is shown.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);

    }

    // 删除已经勾选的股票
    final void removeSelected() {
        // Iterates from the end so that keys.remove(i) does not shift indices still to be visited;
        // a key counts as checked only when its state is the string "1". For keys [a, b, c] with
        // only b checked: i=2 keeps c, i=1 removes b, i=0 keeps a.
        for (int i = (keys.size() - 1); i >= 0; i--) {
            if ("1".equals(states.get(keys.get(i)))) {
                // 删除自选股
                MyStockTool.removeFromMyStocksByCode(keys.get(i));
                keys.remove(i);
            }
        }
        // Runs once after all checked codes are removed; the listener, like keys and states, must
        // be set before delete is clicked.
        listener.onDeleted();


    }

    public void toggle() {
        if (!this.isShowing()) {
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setKeys(ArrayList<String> keys) {
        this.keys = keys;
    }

    public void setStates(HashMap<String, String> states, int position) {
        this.states = states;
        this.position = position;
    }

    public void setListener(TestListener listener) {
        this.listener = listener;
    }
}
