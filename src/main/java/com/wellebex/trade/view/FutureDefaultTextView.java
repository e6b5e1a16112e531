/*
 * Shows the no_data string in place of empty text and reports it back as empty. getText compares
 * by content, so text that really equals the no_data string is also read back as "".
 */
package com.wellebex.trade.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.trade.R;

/**
 * 文本为“”时显示 R.string.no_data，读取时再还原为“”
 */
public class FutureDefaultTextView extends AppCompatTextView {
    public FutureDefaultTextView(Context context) {
        super(context);
    }

    public FutureDefaultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // null passes through unchanged; only text whose string is exactly empty is replaced.
        super.setText(text != null && "".equals(text.toString()) ? getResources().getString(R.string.no_data) : text, type);
    }

    @Override
    public CharSequence getText() {
        CharSequence text = super.getText();
        if (text != null && getResources().getString(R.string.no_data).equals(text.toString())) {
            return "";
        }
        return super.getText();
    }
}
