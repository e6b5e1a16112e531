package com.wellebex.quote.activity;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Same rule as the first watcher, applied to the fourth MA input box: empty becomes "0", one
 * leading zero is dropped.
 */
class KlineSetActivityMaValue4Watcher extends TextViewWatcher {

    final KlineSetActivity activity;

    KlineSetActivityMaValue4Watcher(KlineSetActivity paramKlineSetActivity, int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
        this.activity = paramKlineSetActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        // Empty text is replaced with "0" and the cursor placed after that single character.
        if ((paramEditable == null) || (Tool.isEmpty(paramEditable.toString()))) {
            this.activity.maValue4.setText("0");
            this.activity.maValue4.setSelection(1);
        }
        // Typing after a lone "0" removes the zero, e.g. "09" becomes "9" with the cursor at the
        // end.
        if ((paramEditable != null) && (paramEditable.toString().startsWith("0")) && (paramEditable.toString().length() > 1)) {
            String str = paramEditable.toString().substring(1);
            this.activity.maValue4.setText(str);
            this.activity.maValue4.setSelection(str.length());
        }
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
