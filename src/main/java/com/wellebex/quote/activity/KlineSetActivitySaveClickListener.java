package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.utils.Tool;

class KlineSetActivitySaveClickListener implements View.OnClickListener {
    final KlineSetActivity activity;

    KlineSetActivitySaveClickListener(KlineSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The success toast shows only when saveParams reports true; otherwise nothing is shown
        // here.
        if (this.activity.saveParams())
            Tool.showToast("保存成功");
    }
}
