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

/**
 * Builds one day of minute trend data from the response; nothing is sent back when the sequence
 * field is absent.
 */
class H5DataCenterStockDetailResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object token;
  
  H5DataCenterStockDetailResponse(H5DataCenter paramH5DataCenter, Stock paramStock, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.stock = paramStock;
    this.handler = paramHandler;
    this.token = paramObject;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    UserLogUtils.getInstance().logQuoteReceive(6001);
    HsCommRecord record = paramHsCommMessage.getBody();
    double unit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
    HsFieldItem field = record.getItem(20043);
    if (field != HsNoneItem.NONE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)field;
      StockTrend53.Data data = new StockTrend53.Data();
      // Raw prices are integers scaled by the stock type's price unit; e.g. 12345 with unit 100
      // gives 123.45.
      this.stock.setPrevClosePrice(record.getLong(140) / unit);
      data.setTradeDate(record.getInt(20041));
      ArrayList<StockTrend53.Item> localArrayList = new ArrayList<>();
      int count = sequence.getCount();
      long lastVolume = 0L;
      long totalVolume = 0L;
      double amount = 0.0D;
      for (int i = 0; i < count; i++)
      {
        StockTrend53.Item localItem = new StockTrend53.Item();
        HsCommRecord row = sequence.getRecord(i);
        if (row != null)
        {
          localItem.setPrice(row.getLong(44) / unit);
          localItem.setSecondaryPrice(row.getLong(50) / unit);
          // field 387 holds the cumulative volume, the item gets the change since the previous row
          long volume = row.getLong(387);
          // The first row keeps its full cumulative volume; later rows get the difference, e.g.
          // cumulative 300 then 450 gives 300 then 150.
          long deltaVolume = i == 0 ? volume : volume - lastVolume;
          // A zero price leaves the totals untouched, so the average falls back to the previous
          // close.
          if (row.getLong(44) == 0L)
          {
            localItem.setAvgPrice(this.stock.getPrevClosePrice());
          }
          else
          {
            amount += row.getLong(44) / unit * deltaVolume;
            totalVolume += deltaVolume;
          }
          if ((totalVolume != 0L) && (row.getLong(44) != 0L)) {
            localItem.setAvgPrice(amount / totalVolume);
          } else {
            localItem.setAvgPrice(this.stock.getPrevClosePrice());
          }
          localItem.setVolume(deltaVolume);
          localItem.setAmount((double)row.getLong(8504));
          localItem.setTime(row.getLong(10014));
          localItem.setOpenInterest(row.getLong(95));
          lastVolume = volume;
        }
        else
        {
          localItem.setPrice(0.0D);
          localItem.setAvgPrice(0.0D);
          localItem.setSecondaryPrice(0.0D);
          localItem.setVolume(0L);
          localItem.setAmount(0.0D);
        }
        localArrayList.add(localItem);
      }
      data.setItems(localArrayList);
      this.center.sendCallback(data, this.handler, 6001, this.token);
    }
  }
}
