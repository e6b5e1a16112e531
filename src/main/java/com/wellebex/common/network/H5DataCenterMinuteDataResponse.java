/*
 * Converts a tick-data reply into a DealDetails holding one StockTickItem per record in sequence
 * field 106, then posts it through sendCallback tagged 6005 with no caller. Prices arrive as
 * integers and are divided by the price unit the center returns for the requested stock's type
 * code. When field 106 is absent the method returns without any callback.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.DealDetails;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Parses tick records into DealDetails; nothing is sent when there are none.
 */
class H5DataCenterMinuteDataResponse implements INetworkResponse
{
	final H5DataCenter center;
	final Stock stock;
	final Handler handler;

	H5DataCenterMinuteDataResponse(H5DataCenter center, Stock stock, Handler handler)
	{
		this.center = center;
		this.stock = stock;
		this.handler = handler;
	}

	@Override
	public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
	{
		UserLogUtils.getInstance().logQuoteReceive(6005);

		if (HsNoneItem.NONE == message.getBody().getItem(106)){
			return;
		}
		
		DealDetails details = new DealDetails();
		
		HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(106);
		ArrayList<StockTickItem> list = new ArrayList<StockTickItem>();
		int count = sequence.getCount();
		// Looked up once before the loop because every record belongs to the same stock; a raw
		// price of 12345 with a unit of 100 becomes 123.45.
		double unit = center.getPriceUnit(stock.getStockTypeCode());
		for (int i=0; i<count; i++)
		{
			HsCommRecord record = sequence.getRecord(i);
			StockTickItem data = new StockTickItem();
			data.setPrice((double)record.getLong(44) / unit);
			data.setVolume(record.getLong(387));
			data.setTime(record.getInt(20014));
			data.setDirection(record.getInt(109));
			list.add(data);
		}
	
		details.setTickItems(list);
		
		// Unlike the list handlers, no caller object travels with this result, only the 6005 tag.
		center.sendCallback(details, handler,  6005, null);
	}
}
