package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivityMaValue5Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityMaValue5Watcher(final KlineSetActivity activity, final int integerLength, final int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    /**
     * Keeps maValue5 from being empty or starting with zero. Cleared text becomes "0" with the
     * cursor after it. "012" becomes "12" with the cursor at the end. A lone "0" is kept.
     */
    @Override
    public void afterTextChanged(final Editable e) {
        if (e == null || Tool.isEmpty(e.toString())) {
            activity.maValue5.setText("0");
            activity.maValue5.setSelection(1);
        }
        if (e != null && (e.toString()).startsWith("0") && e.toString().length() > 1) {
            final String text = e.toString().substring(1);
            activity.maValue5.setText(text);
            activity.maValue5.setSelection(text.length());
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

}
