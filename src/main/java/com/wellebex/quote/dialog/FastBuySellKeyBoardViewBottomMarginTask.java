/*
 * Runnable that applies a prepared LinearLayout.LayoutParams to the popup layout when it runs, so
 * a margin computed earlier can be set from a posted task.
 */
package com.wellebex.quote.dialog;

import android.widget.LinearLayout;

class FastBuySellKeyBoardViewBottomMarginTask
	implements Runnable
{

	final FastBuySellKeyBoardView keyBoardView;
	final LinearLayout.LayoutParams params;

	FastBuySellKeyBoardViewBottomMarginTask(FastBuySellKeyBoardView view, LinearLayout.LayoutParams layoutParams)
	{
		super();
		this.keyBoardView = view;

		params = layoutParams;
	}

	public void run()
	{
		keyBoardView.popLayout.setLayoutParams(params);
	}
}
