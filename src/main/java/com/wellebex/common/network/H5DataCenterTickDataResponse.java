/*
 * Converts a tick-data reply into DealDetails53, one StockTickItem53 per record in sequence field
 * 106, storing field 95 as a flag beside price, volume, time and direction, and sends it tagged
 * 6005 without a caller. Unlike the DealDetails handler sharing the 6005 tag, an absent field 106
 * still produces a callback with an empty tick list, so each reply reaches the receiver.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Parses tick records into DealDetails53; an empty list is sent when there are none.
 */
class H5DataCenterTickDataResponse implements INetworkResponse
{
	final H5DataCenter center;
	final Handler handler;
	final Stock stock;

	H5DataCenterTickDataResponse(H5DataCenter center, Handler handler, Stock stock)
	{
		this.center = center;
		this.handler = handler;
		this.stock = stock;
	}

	@Override
	public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
	{
		UserLogUtils.getInstance().logQuoteReceive(6005);


		// An empty, non-null tick list is sent so receivers can treat a missing field the same as
		// zero records.
		if (HsNoneItem.NONE == message.getBody().getItem(106)){
			DealDetails53 details = new DealDetails53();
			details.setTickItems(new ArrayList<StockTickItem53>());
			center.sendCallback(details, handler,  6005, null);
			return;
		}

		DealDetails53 details = new DealDetails53();

		HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(106);
		ArrayList<StockTickItem53> list = new ArrayList<StockTickItem53>();
		int count = sequence.getCount();
		// Fetched once from the requested stock's type code; a raw price of 2500 with a unit of
		// 1000 becomes 2.5.
		double unit = center.getPriceUnit(stock.getStockTypeCode());
		for (int i=0; i<count; i++)
		{
			HsCommRecord record = sequence.getRecord(i);
			StockTickItem53 data = new StockTickItem53();
			data.setPrice((double)record.getLong(44) / unit);
			data.setVolume(record.getLong(387));
			data.setTime(record.getInt(20014));
			data.setDirection(record.getInt(109));
			// Field 95 is the only value this handler reads beyond what the DealDetails handler
			// reads.
			data.setFlag(record.getInt(95));
			list.add(data);
		}

		details.setTickItems(list);

		center.sendCallback(details, handler,  6005, null);
	}
}
