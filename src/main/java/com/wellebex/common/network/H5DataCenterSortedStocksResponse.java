/*
 * Turns a reply into a list of Realtime entries, one per record in sequence field 20070, and sends
 * it through sendCallback tagged 5001 with the stored handler and caller. Each record gives a
 * Stock from fields 55, 48 and 167, and H5DataCenter.fillRealtimeExt fills the Realtime from the
 * rest of the record. A reply without field 20070 produces no callback.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.model.Realtime;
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
 * Parses the 5001 response into a list of realtime entries and hands it to the handler.
 */
class H5DataCenterSortedStocksResponse implements INetworkResponse
{
	final H5DataCenter center;
	final Handler handler;
	final Object caller;

	H5DataCenterSortedStocksResponse(H5DataCenter center, Handler handler, Object caller)
	{
		this.center = center;
		this.handler = handler;
		this.caller = caller;
	}

	@Override
	public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
	{
		UserLogUtils.getInstance().logQuoteReceive(5001);

		HsFieldItem item = message.getBody().getItem(20070);
		// Returning without a callback leaves the requester with no result, not an empty list.
		if(HsNoneItem.NONE == item){
			return;
		}

		HsCommSequenceItem sequence = (HsCommSequenceItem)message.getBody().getItem(20070);
		ArrayList<Realtime> realTime = new ArrayList<Realtime>();
		int count = sequence.getCount();
		for(int i=0; i<count; i++)
		{
			Realtime data = new Realtime();
			HsCommRecord record = sequence.getRecord(i);
			Stock stock = new Stock();
			stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
			// Field 167 becomes a numeric string via Tool.getTypeCodeNumber, then a long narrowed
			// to short; a non-numeric value throws and aborts the reply.
			stock.setCodeInfo(new CodeInfo(record.getString(48), (short)Long.parseLong(Tool.getTypeCodeNumber(record.getString(167)))));
			// fillRealtimeExt is the one step that differs from the sorted-list handler, which
			// uses fillRealtime.
			H5DataCenter.fillRealtimeExt(center, record, data, stock);
			realTime.add(data);
		}
		// The 5001 tag is shared with the sorted-list handler, so receivers rely on the caller to
		// match results to requests.
		center.sendCallback(realTime, handler,  5001, caller);
	}
}
