/*
 * Single callback asking an implementer to show its dialog.
 */
package com.wellebex.trade.bank.view;

public interface IDialogInterface {
	public void showDialog();
}
