/*
 * Converts a reply into one day's minute trend for a single stock and posts it as one
 * StockTrend53.Data with code 6001 and the caller's token. It first stores the previous close from
 * field 140 on the stock. It then turns each row of sequence field 20043 into an item with scaled
 * prices, per-row volume and a running volume-weighted average price. A null row still yields a
 * zeroed item, so the item count equals the sequence count. Without field 20043 nothing is sent.
 */
package com.wellebex.common.network;

import android.os.Handler;

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

class H5DataCenterStockDetailResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object token;
  
  H5DataCenterStockDetailResponse(H5DataCenter center, Stock stock, Handler handler, Object token)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
    this.token = token;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    UserLogUtils.getInstance().logQuoteReceive(6001);
    HsCommRecord record = message.getBody();
    double unit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
    HsFieldItem field = record.getItem(20043);
    if (field != HsNoneItem.NONE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)field;
      StockTrend53.Data data = new StockTrend53.Data();
      // The previous close is set before the loop because the average price falls back to it for
      // zero-price or zero-volume rows.
      this.stock.setPrevClosePrice(record.getLong(140) / unit);
      data.setTradeDate(record.getInt(20041));
      ArrayList<StockTrend53.Item> items = new ArrayList<>();
      int count = sequence.getCount();
      long lastVolume = 0L;
      long totalVolume = 0L;
      double amount = 0.0D;
      for (int i = 0; i < count; i++)
      {
        StockTrend53.Item item = new StockTrend53.Item();
        HsCommRecord row = sequence.getRecord(i);
        if (row != null)
        {
          item.setPrice(row.getLong(44) / unit);
          item.setSecondaryPrice(row.getLong(50) / unit);
          // field 387 holds the cumulative volume, the item gets the change since the previous row
          long volume = row.getLong(387);
          // Field 387 is cumulative, so the per-row delta is taken from it; e.g. cumulative 100,
          // 150, 230 gives volumes 100, 50, 80.
          long deltaVolume = i == 0 ? volume : volume - lastVolume;
          if (row.getLong(44) == 0L)
          {
            item.setAvgPrice(this.stock.getPrevClosePrice());
          }
          else
          {
            amount += row.getLong(44) / unit * deltaVolume;
            totalVolume += deltaVolume;
          }
          // For example, 100 at 10.0 then 50 at 11.0 gives 1550 / 150 = 10.33. Zero-price rows
          // leave both sums untouched and show the previous close.
          if ((totalVolume != 0L) && (row.getLong(44) != 0L)) {
            item.setAvgPrice(amount / totalVolume);
          } else {
            item.setAvgPrice(this.stock.getPrevClosePrice());
          }
          item.setVolume(deltaVolume);
          item.setAmount((double)row.getLong(8504));
          item.setTime(row.getLong(10014));
          item.setOpenInterest(row.getLong(95));
          lastVolume = volume;
        }
        else
        {
          item.setPrice(0.0D);
          item.setAvgPrice(0.0D);
          item.setSecondaryPrice(0.0D);
          item.setVolume(0L);
          item.setAmount(0.0D);
        }
        items.add(item);
      }
      data.setItems(items);
      this.center.sendCallback(data, this.handler, 6001, this.token);
    }
  }
}
