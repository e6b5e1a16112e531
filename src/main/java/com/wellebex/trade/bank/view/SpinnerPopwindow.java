package com.wellebex.trade.bank.view;

import android.view.View;

/**
 * Dropdown list of the transfer form (bank, currency).
 */
public class SpinnerPopwindow {

	/**
	 * Told which row was picked, the view of that row and the id of the dropdown it belongs to.
	 */
	public interface IOnItemSelectListener {
		/**
		 * viewId lets one listener serve several dropdowns and tell them apart.
		 */
		void onItemSelect(int position, View v, int viewId);
	}
}
