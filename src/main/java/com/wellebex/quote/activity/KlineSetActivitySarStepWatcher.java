package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivitySarStepWatcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivitySarStepWatcher(final KlineSetActivity activity, final int integerLength, final int decimalLength) {
        super(integerLength, decimalLength);
        this.activity = activity;
    }

    /**
     * The cap of 20 applies only while selectedIndex is 2. The text is read with Integer.parseInt,
     * so the field is expected to hold digits only.
     */
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // value above the limit: cut the text back
        if (!Tool.isEmpty(s.toString()) && activity.selectedIndex == 2 && Integer.parseInt(s.toString()) > 20) {
            final String text = s.toString().substring(0, start) + s.toString().substring(start + count);
            activity.maValue2.setText(text);
            activity.maValue2.setSelection(text.length());
        }
    }

    /**
     * Empty text becomes "0" with the cursor after it. One leading zero is stripped per call, so
     * "007" becomes "07", while "0" alone stays.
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
}
