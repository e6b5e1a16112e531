/*
 * Handles server pushes that carry a list of quotes. Each record of sequence field 20030 becomes a
 * Realtime, paired with a fresh Stock named from field 55 and coded from fields 48 and 167.
 * H5DataCenter.fillRealtimeExt then fills each Realtime. The list replaces center.realtimeList and
 * is posted with code 4001 and the caller's token. Pushes without field 20030 are dropped without
 * a callback.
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

class H5DataCenterSubscribePushListListener
  implements INetworkServerPush
{
  final H5DataCenter center;
  final Handler handler;
  final Object token;
  
  H5DataCenterSubscribePushListListener(H5DataCenter center, Handler handler, Object token)
  {
    this.center = center;
    this.handler = handler;
    this.token = token;
  }
  
  @Override
  public void onPush(IH5Session.MessageErrors err, HsCommMessage message, IH5Session session)
  {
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
        list.add(realtime);
        Stock stock = new Stock();
        stock.setStockName(!Tool.isBlank(record.getString(55)) ? record.getString(55) : record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.fillRealtimeExt(this.center, record, realtime, stock);
        j += 1;
      }
      // center.realtimeList is also replaced by the trend list reply, so it holds whichever of the
      // two lists arrived last.
      this.center.realtimeList = list;
      this.center.sendCallback(list, this.handler, 4001, this.token);
    }
  }
}
