package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watches the first MA input box and keeps its text a number without a leading zero; the two
 * constructor ints go unchanged to TextViewWatcher.
 */
class KlineSetActivityMaValue1Watcher extends TextViewWatcher {

    final KlineSetActivity activity;

    KlineSetActivityMaValue1Watcher(KlineSetActivity activity, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty box is refilled with "0" and the cursor put after it, so the field never stays
        // blank.
        if ((editable == null) || (Tool.isEmpty(editable.toString()))) {
            this.activity.maValue1.setText("0");
            this.activity.maValue1.setSelection(1);
        }
        // Drops one leading zero once more digits follow, e.g. "05" becomes "5"; "007" needs two
        // passes to become "7".
        if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1)) {
            String text = editable.toString().substring(1);
            this.activity.maValue1.setText(text);
            this.activity.maValue1.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
