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
 * Push handler for batch realtime updates; it replaces the cached list and reports under 4001
 * instead of 3001.
 */
class H5DataCenterSubscribePushListListener
  implements INetworkServerPush
{
  final H5DataCenter center;
  final Handler handler;
  final Object token;
  
  H5DataCenterSubscribePushListListener(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.token = paramObject;
  }
  
  @Override
  public void onPush(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage, IH5Session paramIH5Session)
  {
    HsFieldItem field = paramHsCommMessage.getBody().getItem(20030);
    if (field != HsNoneItem.NONE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)field;
      int i = sequence.getCount();
      ArrayList list = new ArrayList<>();
      int j = 0;
      while (j < i)
      {
        HsCommRecord record = sequence.getRecord(j);
        Realtime localRealtime = new Realtime();
        // The item is added before it is filled; it is the same object, so the list holds the
        // filled values.
        list.add(localRealtime);
        Stock localStock = new Stock();
        localStock.setStockName(!Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55));
        localStock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.access$12200(this.center, record, localRealtime, localStock);
        j += 1;
      }
      this.center.realtimeList = list;
      this.center.sendCallback(list, this.handler, 4001, this.token);
    }
  }
}
