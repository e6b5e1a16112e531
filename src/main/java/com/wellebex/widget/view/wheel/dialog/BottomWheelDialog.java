package com.wellebex.widget.view.wheel.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.wellebex.widget.view.wheel.base.WheelItem;

/**
 * 底部弹出的滚轮选择对话框：顶部左取消、中标题、右确定，下方是选项滚轮。
 * 各设置方法在 show() 前后调用均可，界面建立后立即生效。
 */
public class BottomWheelDialog<T extends WheelItem> extends DialogFragment {

    /** 按钮回调：view 为被点的按钮，item 为当前选中项(无选项时为 null)；返回 true 表示保持对话框不关闭 */
    public interface OnClickCallBack<T> {
        boolean onClick(View view, @Nullable T item);
    }

    private static final String TAG = "BottomWheelDialog";

    private FragmentActivity activity;
    private T[] items;
    private int selectedIndex;
    private String title = "";
    private String negativeText = "取消";
    private String positiveText = "确定";
    private OnClickCallBack<T> negativeCallBack;
    private RightClickListener positiveListener;
    private int confirmColor = Color.RED;
    private int cancelColor = Color.GRAY;
    private int itemColor = Color.BLACK;

    private TextView titleView, cancelView, confirmView;
    private NumberPicker picker;

    public BottomWheelDialog() {
    }

    /**
     * Only this constructor sets the activity that show() needs. When the system recreates the
     * fragment it uses the no-arg constructor, which leaves activity, items and callbacks unset.
     */
    public BottomWheelDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public void show() {
        // With no activity, show() does nothing. Once added, a second call returns early instead
        // of adding the fragment again.
        if (activity == null || isAdded()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        show(manager, TAG);
        // Runs the commit at once, so isAdded() is already true when show() returns.
        manager.executePendingTransactions();
    }

    public void setTitle(String title) {
        this.title = title;
        applyViews();
    }

    public void setNegativeButton(String text, OnClickCallBack<T> callBack) {
        this.negativeText = text;
        this.negativeCallBack = callBack;
        applyViews();
    }

    public void setPositiveButton(String text, RightClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        applyViews();
    }

    public void setConfirmColor(int color) {
        this.confirmColor = color;
        applyViews();
    }

    public void setCancelColor(int color) {
        this.cancelColor = color;
        applyViews();
    }

    public void setItemColor(int color) {
        this.itemColor = color;
        applyViews();
    }

    public void setItems(T[] items) {
        this.items = items;
        applyViews();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        applyViews();
    }

    /** 当前选中位置，无选项时为 -1 */
    public int getSelectedIndex() {
        if (items == null || items.length == 0) {
            return -1;
        }
        // Before the picker exists, the stored index is clamped. With 3 items, 7 gives 2 and -4
        // gives 0.
        return picker != null ? picker.getValue() : Math.max(0, Math.min(selectedIndex, items.length - 1));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Setters called before show() only stored their values, because the picker was null. This
        // call shows them.
        applyViews();
        return dialog;
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels. At density 3 this is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        cancelView = new TextView(getActivity());
        titleView = new TextView(getActivity());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        confirmView = new TextView(getActivity());
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView);
        root.addView(bar);
        picker = new NumberPicker(getActivity());
        // Keeps the inner text field from taking focus, so the value changes only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The first and last items do not join into a loop.
        picker.setWrapSelectorWheel(false);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getSelectedIndex();
                // Position is -1 when there are no items, so the callback gets null.
                T item = position >= 0 ? items[position] : null;
                // With no callback, or a callback that returns false, the dialog closes. Returning
                // true keeps it open.
                if (negativeCallBack == null || !negativeCallBack.onClick(v, item)) {
                    dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getSelectedIndex();
                // Keeps the confirmed choice for later re-applies. A -1 with no items is stored as
                // 0.
                selectedIndex = Math.max(position, 0);
                if (positiveListener != null) {
                    positiveListener.onClick(BottomWheelDialog.this, position);
                }
                // The positive button always closes the dialog; its listener cannot keep it open.
                dismiss();
            }
        });
        return root;
    }

    private void applyViews() {
        if (picker == null) {
            return;
        }
        titleView.setText(title);
        cancelView.setText(negativeText);
        cancelView.setTextColor(cancelColor);
        confirmView.setText(positiveText);
        confirmView.setTextColor(confirmColor);
        // A null or empty array leaves the wheel's previous range and labels in place.
        if (items != null && items.length > 0) {
            String[] texts = new String[items.length];
            for (int i = 0; i < items.length; i++) {
                texts[i] = items[i].getText();
            }
            // The old labels are cleared first, so changing the range is not checked against an
            // old array of another length.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setValue(Math.max(0, Math.min(selectedIndex, texts.length - 1)));
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            // Colours are reached through the picker's inner EditText. Brightness weights
            // 299/587/114 add up to 1000, so 128000 is 128 of 255. White gives 255000 and a dark
            // grey background; black gives 0 and a white one.
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).setTextColor(itemColor);
                // the current choice's background: dark under a light item colour, white under a dark one
                picker.getChildAt(i).setBackgroundColor(Color.red(itemColor) * 299 + Color.green(itemColor) * 587
                        + Color.blue(itemColor) * 114 > 128000 ? Color.DKGRAY : Color.WHITE);
            }
        }
    }
}
