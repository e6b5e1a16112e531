package com.wellebex.quote.dialog;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends the entrust order with the stored details.
 */
class FastBuySellKeyBoardViewEntrustDialogListener implements DialogInterface.OnClickListener
{

	final FastBuySellKeyBoardView keyBoardView;
	final String entrustBs;
	final String openCloseFlag;
	final String code;
	final String stockName;

	FastBuySellKeyBoardViewEntrustDialogListener(FastBuySellKeyBoardView view, String entrustBs, String openCloseFlag, String code, String stockName)
	{
		super();
		this.keyBoardView = view;
		
		this.entrustBs = entrustBs;
		this.openCloseFlag = openCloseFlag;
		this.code = code;
		this.stockName = stockName;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		// The amount is read from the view at click time, not when the dialog was built.
		keyBoardView.sendEntrust(entrustBs, openCloseFlag, code, keyBoardView.entrustAmount, stockName, false);
		dialogInterface.dismiss();
	}
}
