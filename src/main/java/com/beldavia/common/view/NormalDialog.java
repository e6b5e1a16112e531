/*
 * Builds a dialog from one of two layouts chosen by a type number: type 1 shows a title, a message
 * and one button, and type 2 adds a second button. Callers set texts, listeners and type on
 * Builder, then call create, which inflates the layout, fills it, and wires each button to call
 * its listener and then dismiss the dialog.
 */
package com.beldavia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldavia.common.R;

/**
 * 自定义Dialog
 * 
 */
public class NormalDialog extends Dialog
 {

	public NormalDialog(Context context, int theme) {
		super(context, theme);
	}

	public NormalDialog(Context context) {
		super(context);
	}

	/**
	 * The setters only store values. create reads the texts and the type when it runs, so they
	 * must be set before it. The click handlers read the listener fields from the builder when a
	 * button is clicked.
	 */
	public static class Builder {
		private Context context;
		OnClickListener okListener = null;
		OnClickListener cancelListener = null;
		private String cancel;
		/**
		 * Defaults to 1. Only 1 and 2 select a layout and buttons in create.
		 */
		private int type = 1;
		private String msg;
		private String title;
		private String ok;
		NormalDialog dialog;

		public Builder(Context context) {
			this.context = context;
		}

		public NormalDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new NormalDialog(context, R.style.NormalDialog);

            View layout = null;
			if (this.type == 1) {
				layout = inflater.inflate(
						R.layout.dialog_h5_common1_layout, null);
			} else if (this.type == 2) {
				layout = inflater.inflate(
						R.layout.dialog_h5_common2_layout, null);
			}

			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView title = (TextView) layout
					.findViewById(R.id.title);
			TextView message = (TextView) layout
					.findViewById(R.id.message);
			title.setText(this.title);
			TextPaint tp = title.getPaint();
			// Applies synthetic bold to the title through its paint instead of through a bold
			// typeface.
			tp.setFakeBoldText(true);// 设为true即为粗体

			message.setText(this.msg);
			if (this.type == 1) {
				Button button1 = (Button) layout
						.findViewById(R.id.cancel_1);
				// Type 1's single button shows the ok text and calls okListener.
				button1.setText(this.ok);
				button1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						if (okListener != null) {
							// Every button passes BUTTON_NEGATIVE as the which value, and the
							// dialog is dismissed after the listener returns.
							okListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
						dialog.dismiss();
					}
				});
			} else if (this.type == 2) {
				Button buttonOk = (Button) layout
						.findViewById(R.id.ok);
				buttonOk.setText(this.ok);
				buttonOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						if (okListener != null) {
							okListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
						dialog.dismiss();
					}
				});
				Button button = (Button) layout
						.findViewById(R.id.cance_2);
				button.setText(this.cancel);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						if (cancelListener != null) {
							cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
						dialog.dismiss();
					}
				});
			}
			dialog.setContentView(layout);
			// Touches outside the dialog do not dismiss it. This call does not change whether the
			// back key cancels it.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public void setCancel(String cancel) {
			this.cancel = cancel;
		}

		public void setCancelListener(
				DialogInterface.OnClickListener cancelListener) {
			this.cancelListener = cancelListener;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setOk(String ok) {
			this.ok = ok;
		}

		public void setOkListener(DialogInterface.OnClickListener okListener) {
			this.okListener = okListener;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

}
