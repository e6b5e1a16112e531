package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Text watcher for the maValue3 field; the integer and decimal lengths pass unchanged to
 * TextViewWatcher.
 */
class KlineSetActivityCustomValue3Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityCustomValue3Watcher(KlineSetActivity activity, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    // Empty input falls back to "0"; a leading zero is dropped once more digits follow.
    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable == null) || (Tool.isEmpty(editable.toString()))) {
            this.activity.maValue3.setText("0");
            // Caret after the lone "0" so the next digit typed follows it and the leading zero is
            // then removed.
            this.activity.maValue3.setSelection(1);
        }

        if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1)) {
            // Removes one zero per pass; setText re-enters this watcher, so "007" settles as "7"
            // after two passes.
            String text = editable.toString().substring(1);
            this.activity.maValue3.setText(text);
            this.activity.maValue3.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
