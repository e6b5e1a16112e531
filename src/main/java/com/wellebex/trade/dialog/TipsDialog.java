package com.wellebex.trade.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.R;
import com.wellebex.trade.home.inter.StopLossListener;
import com.wellebex.common.config.HsConfiguration;

/**
 * Shared prompt used by the order panels for stop-loss questions. createDialog builds a fresh
 * dialog on the given activity (clearing the listener); the setters then fill it before show.
 */
public class TipsDialog {
	static Dialog sDialog;
	private static TipsDialog instance;
	StopLossListener listener;
	private TextView messageText;
	private TextView confirmButton;
	private TextView cancelButton;
	private View buttonDivider;

	public static TipsDialog getInstance() {
		if (instance == null) {
			instance = new TipsDialog();
		}
		return instance;
	}

	public void createDialog(Context context) {
		if (sDialog != null && sDialog.isShowing()) {
			sDialog.dismiss();
		}
		listener = null;
		sDialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.trade_tips_dialog, null);
		messageText = (TextView) view.findViewById(R.id.tips_message);
		confirmButton = (TextView) view.findViewById(R.id.tips_confirm);
		cancelButton = (TextView) view.findViewById(R.id.tips_cancel);
		buttonDivider = view.findViewById(R.id.tips_button_divider);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		sDialog.setContentView(view);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}

	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	public void setCancelable(boolean cancelable) {
		sDialog.setCancelable(cancelable);
	}

	public void hideCancelButton() {
		cancelButton.setVisibility(View.GONE);
		buttonDivider.setVisibility(View.GONE);
	}

	public void showCancelButton() {
		cancelButton.setVisibility(View.VISIBLE);
		buttonDivider.setVisibility(View.VISIBLE);
	}

	public void setOnConfirmListener(StopLossListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (sDialog != null) {
			sDialog.show();
		}
	}

	public void dismiss() {
		if (sDialog != null) {
			sDialog.dismiss();
			sDialog = null;
		}
	}

	/**
	 * Negative-button handler; clears the shared static dialog before notifying the listener.
	 */
	static class CancelClickListener implements View.OnClickListener {
		final TipsDialog dialog;

		CancelClickListener(TipsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			// Assumes sDialog is still set; a second click after it is nulled would throw.
			TipsDialog.sDialog.dismiss();
			TipsDialog.sDialog = null;
			HsConfiguration.getInstance().getRuntimeConfig().setValue("is_click_stoploss_tips", "false");
			if (this.dialog.listener != null) {
				this.dialog.listener.onCancel();
			}

		}
	}

	/**
	 * Positive-button handler; same teardown as the negative one, then notifies onPositiveClick.
	 */
	static class ConfirmClickListener implements View.OnClickListener {
		final TipsDialog dialog;

		ConfirmClickListener(TipsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			// Assumes sDialog is still set; nulling it lets the next show create a fresh dialog.
			TipsDialog.sDialog.dismiss();
			TipsDialog.sDialog = null;
			HsConfiguration.getInstance().getRuntimeConfig().setValue("is_click_stoploss_tips", "false");
			if (this.dialog.listener != null) {
				this.dialog.listener.onConfirm();
			}

		}
	}
}
