/*
 * Shows the builder's content as text in a notice dialog. When the click event has a jump target,
 * a tap on the text cancels the dialog and passes that target to CenterControlUtils for the top
 * activity.
 */
package com.wellebex.business.open.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.open.dialog.model.DialogClickEventDTO;
import com.wellebex.common.manager.HsActivityManager;

class OpenTextDialog extends OpenNoticeDialog {

    private String text;
    DialogClickEventDTO clickEvent;

    OpenTextDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_text_layout;
    }

    @Override
    public void bindData() {

        // If the layout has no text view, the method returns early and no tap handler is attached.
        TextView contentTv = (TextView) findViewById(R.id.contentTextView);
        if (contentTv == null) {
            return;
        }
        contentTv.setText(text);
        if (null != clickEvent && !TextUtils.isEmpty(clickEvent.getClientJumpUrl())) {
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    String evt = clickEvent.getClientJumpUrl();
                    CenterControlData centerControlData = new CenterControlData();
                    centerControlData.setEvt(evt);
                    centerControlData.setNeedLogin(clickEvent.getAuthType());
                    centerControlData.setText(clickEvent.getIconName());
                    // Unlike in the image dialog, the event here is marked with type native.
                    centerControlData.setType("native");
                    CenterControlUtils.handleEvent(centerControlData, HsActivityManager.getInstance().getTopActivity());
                }
            });

        }
    }

    @Override
    void setBuilder(OpenDialogBuilder builder) {
        // super stores the title, buttons and listener, and this class adds the text and the click
        // event.
        super.setBuilder(builder);
        this.text = builder.content;
        this.clickEvent = builder.clickEvent;
    }
}
