/*
 * Builds and shows a dialog anchored to the bottom of the screen, with an optional title, a stack
 * of caller-supplied buttons and a cancel button. Callers construct the sheet, add items through
 * addActionItem, optionally call setTitle, and then call show, which turns the items into buttons
 * in insertion order. Items added after show do not appear until show is called again. Each show
 * builds a fresh dialog and stores it in mPopupWindow, which dismiss and isShowing read and which
 * is null until the first show.
 */
package com.wellebex.imageacquisition.dao;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.imageacquisition.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet   {
    private Context mContext;
    AlertDialog mPopupWindow;
    private ArrayList<ActionItem> mItems;
    private String mTitle;

    /**
     * Returns the live list, so changes made through it affect the next show.
     */
    public List<ActionItem> getItems() {
        return mItems;
    }

    public ActionSheet(Context context) {
        mContext = context;
        this.mItems = new ArrayList<ActionItem>();
    }

    public void addActionItem(ActionItem item) {
        this.mItems.add(item);
    }

    public void setTitle(String title) {
        mTitle = title;
    }


    /**
     * Each button takes the item's id and click listener directly. That listener is the button's
     * only click handler, so tapping an item leaves the sheet open unless the listener dismisses
     * it. The fully transparent background lets the rounded background of the enclosing container
     * show through.
     */
    private Button createItemButton(ActionItem item) {
        Button button = new Button(mContext);
        button.setId(item.id);
        button.setText(item.text);
        button.setTextSize(18);
        button.setTextColor(0xff2484ef);
        button.setBackgroundColor(0x00000000);
        button.setPadding(0, 10, 0, 10);

        // Height is fixed at GmuUtils.dip2px(mContext, 45), the same value the cancel button uses
        // below.
        LayoutParams layoutparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 45));

        button.setLayoutParams(layoutparams);

        button.setOnClickListener(item.onClickListener);
        return button;
    }


    public void show() {
        // The dialog is shown first and its content replaced afterwards, so setContentView and the
        // window attribute changes at the end act on a window that is already visible.
        mPopupWindow = new AlertDialog.Builder(mContext).show();
        int i;

        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(titleLayoutParam);
        layout.setOrientation(LinearLayout.VERTICAL);
        mPopupWindow.setContentView(layout);
        // Inner container that groups the title and items under one rounded background, kept apart
        // from the cancel button, which is added to the outer layout.
        LinearLayout line = new LinearLayout(mContext);
        LayoutParams layoutparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(0, 0, 0, 0);
        line.setLayoutParams(layoutparams);
        line.setBackgroundResource(R.drawable.hlig_action_sheet_corners_bg);
        line.setOrientation(LinearLayout.VERTICAL);
        // Null and empty titles both skip the title and its divider, so the first item sits at the
        // top.
        if (!TextUtils.isEmpty(mTitle)){
            TextView tvTitle = new TextView(mContext);

            tvTitle.setText(mTitle);
            tvTitle.setTextColor(0xffdcdcdc);
            tvTitle.setTextSize(12);
            tvTitle.setBackgroundColor(0x00000000);
            tvTitle.setGravity(Gravity.CENTER);
            LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 30));
            tvTitle.setLayoutParams(titleParams);
            line.addView(tvTitle);

            ViewGroup.LayoutParams divideLayoutParam = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 1));
            View split = new View(mContext);
            split.setLayoutParams(divideLayoutParam);
            split.setBackgroundResource(R.drawable.hlig_qii_list_divider);
            line.addView(split);

        }
        for (i = 0; i < mItems.size(); i++) {
            line.addView(createItemButton(mItems.get(i)));
            // Dividers go only between items. With three items, dividers follow items 0 and 1 but
            // not item 2; an empty list yields only the title, if there is one.
            if (i != mItems.size() - 1) {
                View split = new View(mContext);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 1));

                split.setLayoutParams(layoutParams);
                split.setBackgroundResource(R.drawable.hlig_qii_list_divider);
                line.addView(split);

            }
        }

        layout.addView(line);

        // The cancel button is built here rather than from an ActionItem, so it is always present
        // and never appears in getItems.
        Button mBtnCancel = new Button(mContext);
        mBtnCancel.setText("取消");
        mBtnCancel.setTextSize(18);
        mBtnCancel.setTextColor(0xff2484ef);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.hide();
            }
        });
        mBtnCancel.setPadding(0, 0, 0, 0);
        LayoutParams cancelLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, GmuUtils.dip2px(mContext, 45));
        cancelLayoutParams.setMargins(0, 0, 0, 0);
        mBtnCancel.setLayoutParams(cancelLayoutParams);
        mBtnCancel.setBackgroundResource(R.drawable.hlig_action_sheet_corners_bg);
        layout.addView(mBtnCancel);


        // Window attributes are read, edited and written back through setAttributes. Width
        // MATCH_PARENT with gravity BOTTOM stretches the sheet across the bottom of the screen,
        // and clearing the decor view's padding lets the content reach the window edges.
        WindowManager.LayoutParams wmlp = mPopupWindow.getWindow().getAttributes();
        mPopupWindow.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.BOTTOM;
        mPopupWindow.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        mPopupWindow.getWindow().setAttributes(wmlp);
    }

    public void dismiss() {

        // Guards the case where show has never been called.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    /**
     * Non-static inner class, so an instance must be created through an existing sheet, as
     * sheet.new ActionItem(text, id, listener). getName returns the button text.
     */
    public class ActionItem {
        private int id;

        public String getName() {
            return text;
        }

        public int getId() {
            return id;
        }

        private String text;
        private View.OnClickListener onClickListener;

        /**
         * Argument order is text, id, listener; the id becomes the button's view id.
         */
        public ActionItem(String text,  int id,View.OnClickListener onClickListener) {
            this.text = text;
            this.id = id;
            this.onClickListener = onClickListener;
        }

    }

}
