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

    KlineSetActivityMaValue1Watcher(KlineSetActivity paramKlineSetActivity, int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
        this.activity = paramKlineSetActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        // An empty box is refilled with "0" and the cursor put after it, so the field never stays
        // blank.
        if ((paramEditable == null) || (Tool.isEmpty(paramEditable.toString()))) {
            this.activity.maValue1.setText("0");
            this.activity.maValue1.setSelection(1);
        }
        // Drops one leading zero once more digits follow, e.g. "05" becomes "5"; "007" needs two
        // passes to become "7".
        if ((paramEditable != null) && (paramEditable.toString().startsWith("0")) && (paramEditable.toString().length() > 1)) {
            String str = paramEditable.toString().substring(1);
            this.activity.maValue1.setText(str);
            this.activity.maValue1.setSelection(str.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
