package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivityExpmaValue6Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityExpmaValue6Watcher(final KlineSetActivity activity, final int integerLength, final int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    /**
     * The cap of 120 applies only while selectedIndex is 1. The text is read with
     * Integer.parseInt, so the field is expected to hold digits only.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // value above the limit: cut the text back
        if (!Tool.isEmpty(s.toString()) && activity.selectedIndex == 1 && Integer.parseInt(s.toString()) > 120) {
            final String text = s.toString().substring(0, start) + s.toString().substring(start + count);
            activity.maValue6.setText(text);
            activity.maValue6.setSelection(text.length());
        }
    }

    /**
     * Empty text becomes "0" with the cursor after it. One leading zero is stripped per call, so
     * "099" becomes "99", while "0" alone stays.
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
}
