/*
 * Base class for the text and web dialogs, adding an optional title and a row of up to two text
 * buttons around the subclass's content. setBuilder stores the title, buttons and listener.
 * initViews runs before the subclass's bindData and builds the title and buttons from the stored
 * values. Each button cancels the dialog and then passes its event name to the listener.
 */
package com.wellebex.business.open.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;
import com.wellebex.common.utils.Tool;

import java.util.List;

abstract class OpenNoticeDialog extends OpenDialog {

    private String title;
    private List<DialogBtnItemDTO> buttons;
    OpenDialog.OnDialogBtnClickListener listener;

    protected OpenNoticeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        TextView titleTv = (TextView) findViewById(R.id.titleTextView);
        // The title row is made visible only for a non-empty title; otherwise the layout's own
        // visibility is kept.
        if (!TextUtils.isEmpty(title)) {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.VISIBLE);
            }

            if (titleTv != null) {
                titleTv.setText(title);
            }
        }

        LinearLayout btnLayout = (LinearLayout) findViewById(R.id.btnLinearLayout);
        LinearLayout btnContainer = (LinearLayout) findViewById(R.id.btnContainer);
        // With no buttons, the button row is hidden and an outside touch can close the dialog.
        // With any buttons, outside touches are ignored, even if the button views are absent or
        // every entry is filtered out below.
        if (null == buttons || buttons.size() == 0) {
            setCanceledOnTouchOutside(true);
            if (btnLayout != null) {
                btnLayout.setVisibility(View.GONE);
            }
            return;
        }

        setCanceledOnTouchOutside(false);

        if (btnContainer == null || btnLayout == null) {
            return;
        }

        btnLayout.setVisibility(View.VISIBLE);

        // The loop runs backwards so removals keep the remaining indices valid. It keeps only
        // btn-type entries and edits the builder's list in place.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            if (!"btn".equals(buttons.get(i).getType())) {
                buttons.remove(i);
            }
        }

        // At most two buttons are shown, each with equal weight. A half-dp divider view is added
        // before the second button.
        int limit = buttons.size() >= 2 ? 2 : buttons.size();
        for (int i = 0; i < limit; i++) {
            if (i != 0) {
                View view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(Tool.dpToPx(0.5f), LinearLayout.LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(Color.parseColor("#fff0f0f0"));
                btnContainer.addView(view);
            }

            final String text = buttons.get(i).getText();
            final String event = buttons.get(i).getEvent();

            TextView btn = new TextView(getContext());

            btn.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            btn.setSingleLine();
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            btn.setPadding(0, Tool.dpToPx(13), 0, Tool.dpToPx(13));
            btn.setText(text);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    if (listener == null) {
                        return;
                    }

                    listener.onBtnClick(event);
                }
            });

            // A single button is red; with two buttons, the first is grey and the second red.
            if (i == 0) {
                if (limit == 1) {
                    btn.setTextColor(Color.parseColor("#E3454B"));
                } else {
                    btn.setTextColor(Color.parseColor("#555555"));
                }
            } else {
                btn.setTextColor(Color.parseColor("#E3454B"));
            }

            btnContainer.addView(btn);
        }
    }

    /**
     * Subclasses override this and call super so that the title, buttons and listener are stored.
     */
    @Override
    void setBuilder(OpenDialogBuilder builder) {
        this.title = builder.title;
        this.buttons = builder.buttons;
        this.listener = builder.clickListener;
    }
}
