/*
 * Builds a list of Stock objects, one per record of sequence field 20030, taking the name from
 * field 55 and code and type from fields 48 and 167 through setCodeAndType, and sends it through
 * sendCallback tagged 3002. Unlike the realtime list handlers, a missing field still produces a
 * callback, with a null payload and a null caller.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Parses the 3002 response into a list of stocks and hands it to the handler.
 */
class H5DataCenterStockInfoFilteredResponse implements INetworkResponse
{
	final H5DataCenter center;
	final Handler handler;
	final Object caller;

	H5DataCenterStockInfoFilteredResponse(H5DataCenter center, Handler handler, Object caller)
	{
		this.center = center;
		this.handler = handler;
		this.caller = caller;
	}

	@Override
	public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
	{
		UserLogUtils.getInstance().logQuoteReceive(3002);

		HsFieldItem item = message.getBody().getItem(20030);
		// The item fetched once is cast directly here instead of being fetched a second time.
		if(item != HsNoneItem.NONE){
			HsCommSequenceItem sequence = (HsCommSequenceItem)item;
			int count = sequence.getCount();
			ArrayList<Stock> list = new ArrayList<Stock>();
			for(int i=0; i<count; i++)
			{
				Stock stock = new Stock();
				HsCommRecord record = sequence.getRecord(i);
				stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
				// setCodeAndType takes field 167 as a raw string, so no numeric parsing happens in
				// this handler.
				stock.setCodeAndType(record.getString(48), record.getString(167));
				list.add(stock);
			}
			center.sendCallback(list, handler,  3002, caller);
		}
		else{
			// Receivers of 3002 must handle a null list, and the caller is dropped in this branch.
			center.sendCallback(null, handler,  3002, null);
		}
	}
}
