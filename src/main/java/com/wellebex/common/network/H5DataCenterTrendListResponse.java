/*
 * Turns a quote list reply into Realtime objects, one per record of sequence field 20030. Each
 * gets its own Stock built from fields 55, 48 and 167 and is filled by
 * H5DataCenter.fillRealtimeExt. The list replaces center.realtimeList and goes to
 * center.sendCallback with code 3001 and the caller's token. Unlike the push listener, a reply
 * without field 20030 still answers, with an empty list, and leaves center.realtimeList as it was.
 */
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

class H5DataCenterTrendListResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object token;
  
  H5DataCenterTrendListResponse(H5DataCenter center, Handler handler, Object token)
  {
    this.center = center;
    this.handler = handler;
    this.token = token;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    UserLogUtils.getInstance().logQuoteReceive(3001);
    HsFieldItem field = message.getBody().getItem(20030);
    if (field != HsNoneItem.NONE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)field;
      int count = sequence.getCount();
      ArrayList list = new ArrayList<>();
      int j = 0;
      while (j < count)
      {
        HsCommRecord record = sequence.getRecord(j);
        Realtime realtime = new Realtime();
        Stock stock = new Stock();
        stock.setStockName(!Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.fillRealtimeExt(this.center, record, realtime, stock);
        list.add(realtime);
        j += 1;
      }
      this.center.realtimeList = list;
      this.center.sendCallback(list, this.handler, 3001, this.token);
    }
    else
    {
      // The empty list tells the caller's handler that the request finished with no quotes.
      ArrayList list = new ArrayList<>();
      this.center.sendCallback(list, this.handler, 3001, this.token);
    }
  }
}
