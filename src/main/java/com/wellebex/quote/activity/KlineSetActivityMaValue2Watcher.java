package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Same rule as the first watcher, applied to the second MA input box: empty becomes "0", one
 * leading zero is dropped.
 */
class KlineSetActivityMaValue2Watcher extends TextViewWatcher {

    final KlineSetActivity activity;

    KlineSetActivityMaValue2Watcher(KlineSetActivity activity, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is replaced with "0" and the cursor placed after that single character.
        if ((editable == null) || (Tool.isEmpty(editable.toString()))) {
            this.activity.maValue2.setText("0");
            this.activity.maValue2.setSelection(1);
        }
        // Typing after a lone "0" removes the zero, e.g. "012" becomes "12" with the cursor at the
        // end.
        if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1)) {
            String text = editable.toString().substring(1);
            this.activity.maValue2.setText(text);
            this.activity.maValue2.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
