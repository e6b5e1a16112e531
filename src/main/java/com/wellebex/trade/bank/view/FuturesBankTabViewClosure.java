package com.wellebex.trade.bank.view;

import android.view.View;

/**
 * Tab click: moves the selection and indicator to the tapped tab and tells the listener its index.
 */
class FuturesBankTabViewClosure implements View.OnClickListener {
	final FuturesBankTabView tabView;

	FuturesBankTabViewClosure(FuturesBankTabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public void onClick(View v) {
		// Each tab's tag must be its index as a String; a missing or other tag throws here.
		int index = Integer.parseInt((String) v.getTag());
		// An offset of 0 puts the indicator exactly on the tapped tab.
		this.tabView.updateScroll(index, 0.0F);
		if (this.tabView.titleClickListener != null) {
			this.tabView.titleClickListener.onTitleClick(index);
		}
	}
}
