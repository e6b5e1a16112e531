/*
 * Builds a multi-day minute trend for one stock from a reply and posts it as a list of
 * StockTrend53.Data, one per trading day. Rows of sequence field 20043 are read in order, and
 * H5DataCenter.appendTrendItem decides whether a row joins the current day or opens a new Data. A
 * new Data takes its trading-time offsets from getTradeTimeOffsets. Volume and the running average
 * restart at each day boundary. Without field 20043 nothing is sent; otherwise the list goes out
 * with code 6007 and the caller's token.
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
import java.util.List;

class H5DataCenterStockBriefResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object token;
  
  H5DataCenterStockBriefResponse(H5DataCenter center, Stock stock, Handler handler, Object token)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
    this.token = token;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    UserLogUtils.getInstance().logQuoteReceive(6007);
    HsCommRecord record = message.getBody();
    // Raw prices in the rows are integers divided by this unit, e.g. a raw 12345 with a unit of
    // 100 becomes 123.45.
    double unit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
    HsFieldItem field = record.getItem(20043);
    if (field != HsNoneItem.NONE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)field;
      int count = sequence.getCount();
      List list = new ArrayList<>();
      StockTrend53.Data data = null;
      long lastVolume = 0L;
      long totalVolume = 0L;
      double amount = 0.0D;
      for (int i = 0; i < count; i++)
      {
        StockTrend53.Item item = new StockTrend53.Item();
        HsCommRecord row = sequence.getRecord(i);
        // A null row gets time 0, which passes the time test below, so only the explicit row !=
        // null check drops it.
        long time = row != null ? row.getLong(10014) : 0L;
        // skip rows between the day close and the night open and between the night close and the morning open
        if (((time <= 1515L) || (time >= 2100L)) && ((time <= 230L) || (time >= 900L)) && (row != null))
        {
          long tradeDate = row.getLong(20041);
          item.setTradeDate(row.getLong(20041));
          item.setRecordTime(row.getLong(10014));
          item.setBusinessTime(row.getLong(20048));
          item.setFlags(row.getLong(104));
          item.setPrice(row.getLong(44) / unit);
          item.setSecondaryPrice(row.getLong(50) / unit);
          item.setAmount((double)row.getLong(8504));
          item.setTime(row.getLong(10014));
          item.setOpenInterest(row.getLong(95));
          long volume = row.getLong(387);
          // An item accepted into the current day gets the change since the previous kept row as
          // its volume, e.g. cumulative 150 after 100 gives 50.
          if (H5DataCenter.appendTrendItem(this.center, data, item))
          {
            item.setVolume(volume - lastVolume);
            data.addItem(item);
          }
          else
          {
            // a new trading day starts
            data = new StockTrend53.Data();
            data.setTradeDate(tradeDate);
            int[] tradeTimes = H5DataCenter.getTradeTimeOffsets(this.center, this.stock);
            data.setValues(tradeTimes);
            list.add(data);
            // When the day's first offset is 2100 but the first kept row is at 900, the night
            // slots are filled with empty valid items. Their number is what minutesBetween returns
            // for the first two offsets.
            if ((tradeTimes[0] == 2100) && (item.getTime() == 900L))
            {
              // no night session data: pad it with empty items
              int gap = H5DataCenter.minutesBetween(this.center, tradeTimes[0], tradeTimes[1]);
              for (int j = 0; j < gap; j++)
              {
                StockTrend53.Item padItem = new StockTrend53.Item();
                padItem.setValid(true);
                data.addItem(padItem);
              }
            }
            // The first item of a day takes the whole cumulative volume, and the running sums
            // restart from zero.
            item.setVolume(volume);
            data.addItem(item);
            totalVolume = 0L;
            amount = 0.0D;
            lastVolume = 0L;
          }
          if (row.getLong(44) == 0L)
          {
            item.setAvgPrice(this.stock.getPrevClosePrice());
          }
          else
          {
            totalVolume += volume - lastVolume;
            amount += row.getLong(44) / unit * (volume - lastVolume);
          }
          // The average is the volume-weighted mean price since the day began. It falls back to
          // the previous close while no volume has accumulated or the price is zero. For example,
          // 100 at 10.0 then 50 at 11.0 gives 1550 / 150 = 10.33.
          if ((totalVolume != 0L) && (row.getLong(44) != 0L)) {
            item.setAvgPrice(amount / totalVolume);
          } else {
            item.setAvgPrice(this.stock.getPrevClosePrice());
          }
          // lastVolume changes only on kept rows, so a skipped row's volume is folded into the
          // next kept row's change.
          lastVolume = volume;
        }
      }
      this.center.sendCallback(list, this.handler, 6007, this.token);
    }
  }
}
