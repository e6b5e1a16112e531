package com.wellebex.common.network;

import android.os.Handler;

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
 * Builds a Realtime per record for a batch query and caches the list on the center before sending.
 */
class H5DataCenterTrendListResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object token;
  
  H5DataCenterTrendListResponse(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.token = paramObject;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    UserLogUtils.getInstance().logQuoteReceive(3001);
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
        Stock localStock = new Stock();
        // Both branches pick the same value, so the name is field 55 either way.
        localStock.setStockName(!Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55));
        localStock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.access$12200(this.center, record, localRealtime, localStock);
        list.add(localRealtime);
        j += 1;
      }
      this.center.realtimeList = list;
      this.center.sendCallback(list, this.handler, 3001, this.token);
    }
    else
    {
      ArrayList list = new ArrayList<>();
      this.center.sendCallback(list, this.handler, 3001, this.token);
    }
  }
}
