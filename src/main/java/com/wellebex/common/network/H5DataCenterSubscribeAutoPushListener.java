/*
 * Handles server pushes for an auto-push subscription: each record in sequence field 20030 becomes
 * a Realtime filled by fillRealtimeExt with a Stock made from fields 55, 48 and 167. The finished
 * list replaces center.realtimeList, a field the other push listeners in this package also
 * overwrite, and is then given to the AutoPushUtil listener when one was supplied. A push without
 * field 20030 changes nothing.
 */
package com.wellebex.common.network;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;

import java.util.ArrayList;

/**
 * Parses pushed realtime records and passes them to the auto-push listener.
 */
class H5DataCenterSubscribeAutoPushListener implements INetworkServerPush
{
	final H5DataCenter center;
	final AutoPushUtil.onAutoNetWorkListener listener;

	H5DataCenterSubscribeAutoPushListener(H5DataCenter center, AutoPushUtil.onAutoNetWorkListener listener)
	{
		this.center = center;
		this.listener = listener;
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
				// Adding before filling works because the list holds the same object that
				// fillRealtimeExt is given.
				realTime.add(data);
				Stock stock = new Stock();
				stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
				stock.setCodeAndType(record.getString(48), record.getString(167));
				H5DataCenter.fillRealtimeExt(center, record, data, stock);
			}
			// The list is replaced, not merged, so stocks missing from this push drop out of the
			// center's stored list.
			center.realtimeList = realTime;
			// With a null listener the shared list is still updated, only the notification is
			// skipped.
			if(listener != null){
				listener.onDataReceived(realTime);
			}
		}
	}
}
