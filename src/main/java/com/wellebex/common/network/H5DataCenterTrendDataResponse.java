/*
 * Handles a quote reply for one known stock. The first record of sequence field 20030 is filled
 * into a Realtime by H5DataCenter.fillRealtimeExt, and its previous close is copied onto the
 * stock. The Realtime is then posted with code 3001 and a null token. Nothing is sent when field
 * 20030 is absent.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenterTrendDataResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  
  H5DataCenterTrendDataResponse(H5DataCenter center, Stock stock, Handler handler)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    UserLogUtils.getInstance().logQuoteReceive(3001);
    HsFieldItem field = message.getBody().getItem(20030);
    if (field != HsNoneItem.NONE)
    {
      HsCommRecord record = ((HsCommSequenceItem)field).getRecord(0);
      Realtime realtime = new Realtime();
      H5DataCenter.fillRealtimeExt(this.center, record, realtime, this.stock);
      // The stock's previous close is the value the trend replies in this package fall back to for
      // their average price.
      this.stock.setPrevClosePrice(realtime.getPrevClosePrice());
      this.center.sendCallback(realtime, this.handler, 3001, null);
    }
  }
}
