package com.wellebex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert dialog with a title, a message and a row of buttons. Every button dismisses the dialog
 * and then calls its listener, if any.
 */
public class HsAlertDialog extends Dialog {

    /**
     * Hides the platform title bar, which must be requested before any content view is set; the
     * builder adds its own title view instead.
     */
    public HsAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds the dialog's views in code. Buttons run left to right: the negative button, then the
     * added ones in call order, then the positive button.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private int messageGravity = Gravity.CENTER;
        private boolean cancelable = true;
        private final List<CharSequence> buttonTexts = new ArrayList<CharSequence>();
        /**
         * Holds a DialogInterface.OnClickListener or null at the same index as its text in
         * buttonTexts.
         */
        private final List<Object> buttonListeners = new ArrayList<Object>();
        private CharSequence negativeText;
        /**
         * Like positiveListener, this is either a DialogInterface.OnClickListener or a
         * View.OnClickListener; null makes the button only dismiss.
         */
        private Object negativeListener;
        private CharSequence positiveText;
        private Object positiveListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        /**
         * The gravity stays set if setMessage is called again later.
         */
        public Builder setMessage(CharSequence message, int gravity) {
            this.messageGravity = gravity;
            return setMessage(message);
        }

        /**
         * Also decides whether a touch outside the dialog closes it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Adds a button after the ones already added; it only closes the dialog. */
        public Builder addButton(CharSequence text) {
            return addButton(text, null);
        }

        public Builder addButton(CharSequence text, DialogInterface.OnClickListener listener) {
            buttonTexts.add(text);
            buttonListeners.add(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text) {
            // The cast picks the DialogInterface overload; a bare null would match both.
            return setNegativeButton(text, (DialogInterface.OnClickListener) null);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog with fresh views from the current settings.
         */
        public HsAlertDialog create() {
            final HsAlertDialog dialog = new HsAlertDialog(context);
            // Sizes are in dp. At density 2, pad is 32 px, the minimum width is 560 px and the
            // button row is 96 px tall.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth((int) (280 * density));
            // A null or empty title or message adds no view for it.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(pad, pad, pad, 0);
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(15);
                messageView.setTextColor(Color.DKGRAY);
                messageView.setGravity(messageGravity);
                messageView.setPadding(pad, pad, pad, pad);
                // Lets links in a spanned message be tapped.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                root.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (negativeText != null) {
                addButtonView(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, Color.GRAY);
            }
            for (int i = 0; i < buttonTexts.size(); i++) {
                // Added buttons report their index from 0. BUTTON_NEGATIVE and BUTTON_POSITIVE are
                // negative constants, so they never collide with an index.
                addButtonView(dialog, buttons, buttonTexts.get(i), buttonListeners.get(i), i, Color.parseColor("#3491F6"));
            }
            if (positiveText != null) {
                addButtonView(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, Color.parseColor("#3491F6"));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }

        /**
         * which goes to a DialogInterface listener; a View listener gets the button view instead.
         */
        private void addButtonView(final HsAlertDialog dialog, LinearLayout parent, CharSequence text,
                                   final Object listener, final int which, int color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed on every click before the listener runs, so a
                    // listener cannot keep it open.
                    dialog.dismiss();
                    if (listener instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) listener).onClick(dialog, which);
                    } else if (listener instanceof View.OnClickListener) {
                        ((View.OnClickListener) listener).onClick(v);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly between the buttons.
            parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        /**
         * Each call shows a new dialog; keep the returned one to dismiss it.
         */
        public HsAlertDialog show() {
            HsAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
