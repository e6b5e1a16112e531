package com.wellebex.quote.dialog;

import android.os.Message;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;

/**
 * Submit handler: saves the last edited parameter, reports the chosen indicator, closes, then
 * reports the indicator name again.
 */
class KLineSetDialog$1 implements View.OnClickListener {
    final KLineSetDialog owner;

    KLineSetDialog$1(KLineSetDialog kLineSetDialog) {
        this.owner = kLineSetDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_setting) {
            // A null key means no spinner changed since construction, so nothing is written.
            if (this.owner.settingKey != null) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue(this.owner.settingKey, String.valueOf(this.owner.settingValue));
            }
            Message msg = new Message();
            msg.arg1 = this.owner.selectedIndex;
            // indexList is set in refreshSettings, so submit relies on show() having run first.
            msg.obj = this.owner.indexList.get(this.owner.selectedIndex).getName();
            this.owner.submitHandler.sendMessage(msg);
            this.owner.dismiss();
            // The indicator message (what 9994) goes after dismiss and only when a change handler
            // is set.
            if (this.owner.changeHandler != null) {
                Message indicatorMessage = new Message();
                indicatorMessage.obj = this.owner.selectedIndicatorName;
                indicatorMessage.what = 9994;
                this.owner.changeHandler.sendMessage(indicatorMessage);
            }
        }
    }
}
