package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Text watcher for the maValue7 field; the integer and decimal lengths pass unchanged to
 * TextViewWatcher.
 */
class KlineSetActivityMaValue7Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityMaValue7Watcher(KlineSetActivity activity, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    // Empty input falls back to "0"; a leading zero is dropped once more digits follow.
    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable == null) || (Tool.isEmpty(editable.toString()))) {
            this.activity.maValue7.setText("0");
            // Caret goes after the single "0" so the next digit typed lands after it and the
            // leading-zero step then strips the zero.
            this.activity.maValue7.setSelection(1);
        }

        if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1)) {
            // Drops exactly one character, so "007" becomes "07"; setText below fires this watcher
            // again, which trims the next zero.
            String text = editable.toString().substring(1);
            this.activity.maValue7.setText(text);
            this.activity.maValue7.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
