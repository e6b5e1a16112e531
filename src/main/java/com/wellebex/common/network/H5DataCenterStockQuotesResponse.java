/*
 * Reads sequence field 20030 into a list of Realtime entries that carry only a stock code from
 * field 48 and an update time parsed from field 20110, then sends it through sendCallback tagged
 * 2008 with the stored caller. When the field is absent a callback still goes out, with a null
 * payload and a null caller.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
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
 * Parses the 2008 response into a list of realtime entries and hands it to the handler.
 */
class H5DataCenterStockQuotesResponse implements INetworkResponse
{
	final H5DataCenter center;
	final Handler handler;
	final Object caller;

	H5DataCenterStockQuotesResponse(H5DataCenter center, Handler handler, Object caller)
	{
		this.center = center;
		this.handler = handler;
		this.caller = caller;
	}

	@Override
	public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
	{
		UserLogUtils.getInstance().logQuoteReceive(3002);
		UserLogUtils.getInstance().logQuoteReceive(2008);

		HsFieldItem item = message.getBody().getItem(20030);
		if(item != HsNoneItem.NONE){
			HsCommSequenceItem sequence = (HsCommSequenceItem)item;
			int count = sequence.getCount();
			ArrayList<Realtime> realtimes = new ArrayList<Realtime>();
			for(int i=0; i<count; i++)
			{
				HsCommRecord record = sequence.getRecord(i);
				String stockCode = record.getString(48);
				Realtime realtime = new Realtime();
				// Field 20110 arrives as a string and is parsed as a long; a non-numeric value
				// throws and no callback is sent for the reply.
				realtime.setUpdateTime(Long.parseLong(record.getString(20110)));
				// Only the code is known here, so the second stock-info argument is left empty.
				realtime.setStockInfo(stockCode, "");
				realtimes.add(realtime);
			}
			center.sendCallback(realtimes, handler,  2008, caller);
		}
		else{
			// Receivers of 2008 must accept a null list, and cannot match it to a request because
			// the caller is not passed.
			center.sendCallback(null, handler,  2008, null);
		}
	}
}
