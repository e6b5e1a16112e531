package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Turns each record of the sequence into a K-line item and sends the list; nothing is sent when
 * the sequence field is absent.
 */
class H5DataCenterKlineDataResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object token;
  
  H5DataCenterKlineDataResponse(H5DataCenter paramH5DataCenter, Stock paramStock, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.stock = paramStock;
    this.handler = paramHandler;
    this.token = paramObject;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    UserLogUtils.getInstance().logQuoteReceive(6002);
    HsCommRecord record = paramHsCommMessage.getBody();
    if (record.getItem(20050) != HsNoneItem.NONE)
    {
      ArrayList list = new ArrayList<>();
      HsCommSequenceItem sequence = (HsCommSequenceItem)record.getItem(20050);
      int j = sequence.getCount();
      int i = 0;
      while (i < j)
      {
        HsCommRecord localHsCommRecord = sequence.getRecord(i);
        StockKline.Item localItem = new StockKline.Item();
        H5DataCenter.access$12300(this.center, localHsCommRecord, localItem, this.stock);
        list.add(localItem);
        i += 1;
      }
      this.center.sendCallback(list, this.handler, 6002, this.token);
    }
  }
}
