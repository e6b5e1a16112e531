/*
 * Turns a reply into a list of StockKline.Item objects for one stock and posts it to the caller's
 * handler. onResponse logs the receipt under 6002 and walks each record of sequence field 20050.
 * For each record it has H5DataCenter.fillKlineItem fill a new item. It then sends the list
 * through center.sendCallback with code 6002 and the caller's token.
 */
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

class H5DataCenterKlineDataResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object token;
  
  H5DataCenterKlineDataResponse(H5DataCenter center, Stock stock, Handler handler, Object token)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
    this.token = token;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    UserLogUtils.getInstance().logQuoteReceive(6002);
    HsCommRecord record = message.getBody();
    // When the body lacks field 20050, no callback is sent at all, so the caller's handler hears
    // nothing back.
    if (record.getItem(20050) != HsNoneItem.NONE)
    {
      ArrayList list = new ArrayList<>();
      HsCommSequenceItem sequence = (HsCommSequenceItem)record.getItem(20050);
      int count = sequence.getCount();
      int i = 0;
      while (i < count)
      {
        HsCommRecord row = sequence.getRecord(i);
        StockKline.Item item = new StockKline.Item();
        H5DataCenter.fillKlineItem(this.center, row, item, this.stock);
        list.add(item);
        i += 1;
      }
      this.center.sendCallback(list, this.handler, 6002, this.token);
    }
  }
}
