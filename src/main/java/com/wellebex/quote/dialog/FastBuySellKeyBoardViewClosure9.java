package com.wellebex.quote.dialog;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends the entrust order with the stored details.
 */
class FastBuySellKeyBoardViewClosure9 implements DialogInterface.OnClickListener
{

	final FastBuySellKeyBoardView keyBoardView;
	final String code;
	final String entrustDirection;
	final String exchname;
	final String stockInfoTitle;

	FastBuySellKeyBoardViewClosure9(FastBuySellKeyBoardView view, String code, String entrustDirection, String exchname, String stockInfoTitle)
	{
		super();
		this.keyBoardView = view;
		
		this.code = code;
		this.entrustDirection = entrustDirection;
		this.exchname = exchname;
		this.stockInfoTitle = stockInfoTitle;
	}

	public void onClick(DialogInterface dialogInterface, int i)
	{
		// The amount is read from the view at click time, not when the dialog was built.
		keyBoardView.sendEntrust(code, entrustDirection, exchname, keyBoardView.entrustAmount, stockInfoTitle, false);
		dialogInterface.dismiss();
	}
}
