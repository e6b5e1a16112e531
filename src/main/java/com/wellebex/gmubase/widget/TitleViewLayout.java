package com.wellebex.gmubase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title of the navigation bar: a title with an optional second (smaller) title below it.
 */
public class TitleViewLayout extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSecondTitle;

    public TitleViewLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTitle = new TextView(context);
        // Sizes are in sp, so they follow the user's font scale.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        // Long titles end in an ellipsis instead of wrapping.
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSecondTitle = new TextView(context);
        mSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSecondTitle.setSingleLine(true);
        mSecondTitle.setEllipsize(TextUtils.TruncateAt.END);
        mSecondTitle.setGravity(Gravity.CENTER);
        // The second title stays GONE, taking no space, until it has text. The main title then
        // stays centred alone.
        mSecondTitle.setVisibility(View.GONE);
        addView(mSecondTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public void setSecondTitle(CharSequence secondTitle) {
        mSecondTitle.setText(secondTitle);
        // Null or empty text hides the second line again.
        mSecondTitle.setVisibility(TextUtils.isEmpty(secondTitle) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getSecondTitle() {
        return mSecondTitle.getText();
    }

    public void setTitleColor(int color) {
        // Both lines always share one colour.
        mTitle.setTextColor(color);
        mSecondTitle.setTextColor(color);
    }
}
