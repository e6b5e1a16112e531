package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivityCustomValue2Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityCustomValue2Watcher(final KlineSetActivity activity, final int integerLength, final int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    /**
     * Keeps maValue2 from being empty or starting with zero. Cleared text becomes "0" with the
     * cursor after it. "08" becomes "8" with the cursor at the end. A lone "0" is kept.
     */
    @Override
    public void afterTextChanged(final Editable e) {
        if (e == null || Tool.isEmpty(e.toString())) {
            activity.maValue2.setText("0");
            activity.maValue2.setSelection(1);
        }
        if (e != null && (e.toString()).startsWith("0") && e.toString().length() > 1) {
            final String text = e.toString().substring(1);
            activity.maValue2.setText(text);
            activity.maValue2.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
