/*
 * Builds a bottom-anchored action sheet entirely in code on top of an AlertDialog. Items added
 * with addActionItem become buttons stacked in a rounded panel, optionally headed by a title, with
 * a separate cancel button below that closes the sheet. show reads the title and item list once
 * while building, so both must be set before it is called. Each call to show creates a new dialog
 * and replaces mPopupWindow, and dismiss and isShowing act only on that latest dialog.
 */
package com.wellebex.gmubase.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.utils.GmuUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet {
    private Context mContext;
    private ArrayList<ActionItem> mItems;
    AlertDialog mPopupWindow;
    private String mTitle;

    public List<ActionItem> getItems() {
        return mItems;
    }

    public ActionSheet(Context context) {
        mContext = context;
        mItems = new ArrayList<ActionItem>();
    }

    public void addActionItem(ActionItem actionItem) {
        mItems.add(actionItem);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The item's id becomes the button's view id, and its listener is attached as is, so a click
     * closes the sheet only if that listener calls dismiss. Height is 45dp converted to pixels,
     * while the 10 padding is in raw pixels.
     */
    private Button createItemButton(ActionItem item) {
        Button btn = new Button(mContext);
        btn.setId(item.id);
        btn.setText(item.text);
        btn.setTextSize(18);
        btn.setTextColor(mContext.getResources().getColor(R.color.hlgb_action_sheet_item_color));
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setPadding(0, 10, 0, 10);
        btn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 45)));
        btn.setOnClickListener(item.onClickListener);
        return btn;
    }

    /**
     * 创建并显示底部弹出的对话框
     */
    public void show() {
        // Builder.show() creates and shows the dialog at once; setContentView then replaces its
        // default content, and the window attributes set at the end apply to the window already on
        // screen.
        mPopupWindow = new AlertDialog.Builder(mContext).show();
        LinearLayout panelLayout = new LinearLayout(mContext);
        panelLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        mPopupWindow.setContentView(panelLayout);

        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layotParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layotParam.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(layotParam);
        layout.setBackgroundResource(R.drawable.action_sheet_corners_bg);
        layout.setOrientation(LinearLayout.VERTICAL);

        //title
        if (!TextUtils.isEmpty(mTitle)) {
            // The 30dp title row gets its own divider beneath it, and that divider is added even
            // when the item list is empty.
            TextView tv = new TextView(mContext);
            tv.setText(mTitle);
            tv.setTextColor(mContext.getResources().getColor(R.color.hlgb_gray));
            tv.setTextSize(12);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 30)));
            layout.addView(tv);

            //add divider
            View verticalDivider = new View(mContext);
            verticalDivider.setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,  //宽度
                    GmuUtils.dip2px(mContext, 1)));   //高度
            verticalDivider.setBackgroundResource(R.drawable.hlgb_qii_list_divider);
            layout.addView(verticalDivider);
        }

        // 循环加入item
        for (int i = 0; i < mItems.size(); i++) {
            Button btn = createItemButton(mItems.get(i));
            layout.addView(btn);

            // Dividers go only between items: with three items the order is button, divider,
            // button, divider, button.
            if (i != mItems.size() - 1) {
                //add divider
                View verticalDivider = new View(mContext);
                verticalDivider.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 1)));   //宽和高
                verticalDivider.setBackgroundResource(R.drawable.hlgb_qii_list_divider);
                layout.addView(verticalDivider);
            }
        }
        panelLayout.addView(layout);

        // The cancel button sits outside the item panel with its own rounded background, and its
        // click only dismisses the sheet.
        Button button = new Button(mContext);
        button.setText("\u53d6\u6d88");
        button.setTextSize(18);
        button.setTextColor(mContext.getResources().getColor(R.color.hlgb_action_sheet_item_color));
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 45));//宽和高
        buttonParam.setMargins(0, 0, 0, 0);
        button.setLayoutParams(buttonParam);
        button.setBackgroundResource(R.drawable.action_sheet_corners_bg);

        panelLayout.addView(button);
        Window window = mPopupWindow.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Clearing the decor padding and using MATCH_PARENT width lets the panel span the full
        // screen width, and BOTTOM gravity places it at the bottom edge.
        mPopupWindow.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        wl.height = LayoutParams.WRAP_CONTENT;
        wl.width = LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        mPopupWindow.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        window.setAttributes(wl);
    }

    /**
     * Does nothing before show has been called.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns false before show has been called, otherwise the state of the most recent dialog.
     */
    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * ActionItem is an inner, non-static class, so it has to be created through an ActionSheet
     * instance, for example sheet.new ActionItem(text, id, listener).
     */
    public class ActionItem {
        private int id;
        private String text;
        private View.OnClickListener onClickListener;

        public String getName() {
            return text;
        }

        public int getId() {
            return id;
        }

        public ActionItem(String text, int id, View.OnClickListener onClickListener) {
            this.text = text;
            this.id = id;
            this.onClickListener = onClickListener;
        }
    }
}
