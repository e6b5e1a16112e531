package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

class KlineSetActivityExpmaValue6Watcher extends TextViewWatcher {
    final KlineSetActivity activity;

    KlineSetActivityExpmaValue6Watcher(final KlineSetActivity activity, final int maxLenSmall, final int maxLenLarge) {
        super(maxLenSmall, maxLenLarge);
        this.activity = activity;
    }

    /**
     * The cap of 120 applies only while selectedIndex is 1. The text is read with
     * Integer.parseInt, so the field is expected to hold digits only.
     */
    @Override
    public void onTextChanged(final CharSequence sl, final int start, final int before, final int count) {
        // value above the limit: cut the text back
        if (!Tool.isEmpty(sl.toString()) && activity.selectedIndex == 1 && Integer.parseInt(sl.toString()) > 120) {
            final String temp1 = sl.toString().substring(0, start) + sl.toString().substring(start + count);
            activity.maValue6.setText(temp1);
            activity.maValue6.setSelection(temp1.length());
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
            final String temp1 = e.toString().substring(1);
            activity.maValue6.setText(temp1);
            activity.maValue6.setSelection(temp1.length());
        }
    }
}
