/*
 * Handles server pushes: each record of sequence field 20030 becomes a Realtime filled by
 * fillRealtimeExt with a Stock from fields 55, 48 and 167. The list replaces center.realtimeList
 * and is then sent through sendCallback tagged 4001 with the stored handler and caller. A push
 * without field 20030 changes nothing and sends nothing.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;

import java.util.ArrayList;

/**
 * Parses pushed realtime records and hands them to the handler as 4001.
 */
class H5DataCenterUnsubscribePushListListener implements INetworkServerPush
{
	final H5DataCenter center;
	final Handler handler;
	final Object caller;

	H5DataCenterUnsubscribePushListListener(H5DataCenter center, Handler handler, Object caller)
	{
		this.center = center;
		this.handler = handler;
		this.caller = caller;
	}

	@Override
	public void onPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
	{
		HsFieldItem item = message.getBody().getItem(20030);
		if(item != HsNoneItem.NONE)
		{
			HsCommSequenceItem seqItem = (HsCommSequenceItem)item;
			int count = seqItem.getCount();
			ArrayList<Realtime> realTime = new ArrayList<Realtime>();
			for(int i=0; i<count; i++)
			{
				HsCommRecord record = seqItem.getRecord(i);
				Realtime data = new Realtime();
				// Adding first is fine because the list holds the very object that fillRealtimeExt
				// fills next.
				realTime.add(data);
				Stock stock = new Stock();
				stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
				stock.setCodeAndType(record.getString(48), record.getString(167));
				H5DataCenter.fillRealtimeExt(center, record, data, stock);
			}
			// The stored list is overwritten whole, so it reflects only the latest push from
			// whichever listener ran last.
			center.realtimeList = realTime;
			// Other push listeners also send 4001, so receivers rely on the caller to tell them
			// apart.
			center.sendCallback(realTime, handler, 4001, caller);
		}
	}
}
