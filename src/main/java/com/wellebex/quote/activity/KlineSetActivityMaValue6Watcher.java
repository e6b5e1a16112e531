package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivityMaValue6Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityMaValue6Watcher(final KlineSetActivity activity, final int integerLength, final int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    /**
     * Keeps maValue6 from being empty or starting with zero. Cleared text becomes "0" with the
     * cursor after it. "05" becomes "5" with the cursor at the end. A lone "0" is kept.
     */
    @Override
    public void afterTextChanged(final Editable e) {
        if (e == null || Tool.isEmpty(e.toString())) {
            activity.maValue6.setText("0");
            activity.maValue6.setSelection(1);
        }
        if (e != null && (e.toString()).startsWith("0") && e.toString().length() > 1) {
            final String text = e.toString().substring(1);
            activity.maValue6.setText(text);
            activity.maValue6.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
