/*
 * Decodes one fixed-size bar record: date, open, high, low and close as unsigned ints, then
 * turnover and volume, then a trade count int. Turnover and volume are 4-byte ints, or 8-byte
 * longs when the record is extended. getRecordSize reports 32 or 40 bytes to match, and AnsDayData
 * moves through a buffer by that size. The getters split the date into parts and scale turnover.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class StockCompDayDataEx
{
  private boolean extended = false;
  private long date;
  private long open;
  private long high;
  private long low;
  private long close;
  private Number turnover;
  private Number volume;
  private int tradeCount;

  public StockCompDayDataEx()
  {
  }

  public StockCompDayDataEx(byte[] data, int offset, boolean extended)
    throws Exception
  {
    if (data.length < getRecordSize() + offset) {
      throw new Exception("Can't Constructs StockCompDayDataEx Object");
    }

    // Stored so that getRecordSize reports the size of the layout the constructor reads.
    this.extended = extended;

    this.date = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.open = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.high = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.low = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.close = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;
    if (extended) {
      this.turnover = ByteArrayTool.byteArrayToLong(data, offset);
      offset += 8;
    } else {
      // In the short form turnover is a signed int and volume an unsigned int, giving 20 + 4 + 4 +
      // 4 = 32 bytes. The extended form gives 20 + 8 + 8 + 4 = 40 bytes.
      this.turnover = ByteArrayUtil.byteArrayToInt(data, offset);
      offset += 4;
    }

    if (extended) {
      this.volume = ByteArrayTool.byteArrayToLong(data, offset);
      offset += 8;
    } else {
      this.volume = ByteArrayUtil.byteArrayToUnsignedInt(data, offset);
      offset += 4;
    }

    this.tradeCount = ByteArrayUtil.byteArrayToInt(data, offset);
  }

  public long getDate()
  {
    return this.date;
  }

  public int getDateInt()
  {
    // A plain value below 10^8 splits as yyyyMMdd, so 12345678 gives year 1234, month 56 and day
    // 78. Larger values use the date/10000 + 19900000 form, with the last four digits as HHmm.
    if (this.date < 100000000L) {
      return (int)this.date;
    }

    return (int)(19900000L + this.date / 10000L);
  }

  public int getYear()
  {
    if (this.date < 100000000L) {
      return (int)(this.date / 10000L);
    }

    return (int)((19900000L + this.date / 10000L) / 10000L);
  }

  public int getMonth()
  {
    if (this.date < 100000000L) {
      return (int)(this.date % 10000L) / 100;
    }
    return (int)((19900000L + this.date / 10000L) % 10000L / 100L);
  }

  public int getDay()
  {
    if (this.date < 100000000L) {
      return (int)(this.date % 100L);
    }

    return (int)((19900000L + this.date / 10000L) % 1000000L % 100L);
  }

  public int getHour()
  {
    if (this.date < 100000000L) {
      return 0;
    }

    return (int)(this.date % 10000L / 100L);
  }

  public int getMinute()
  {
    if (this.date < 100000000L) {
      return 0;
    }

    return (int)(this.date % 100L);
  }

  public int getOpen()
  {
    return (int)this.open;
  }

  public void setOpen(int value)
  {
    this.open = value;
  }

  public int getHigh()
  {
    return (int)this.high;
  }

  public void setHigh(int value)
  {
    this.high = value;
  }

  public int getLow()
  {
    return (int)this.low;
  }

  public void setLow(int value)
  {
    this.low = value;
  }

  public int getClose()
  {
    return (int)this.close;
  }

  public void setClose(int value)
  {
    this.close = value;
  }

  public long getTurnover()
  {
    // Stored turnover is multiplied by 1000 on read, so setTurnover(5) followed by getTurnover()
    // returns 5000.
    return this.turnover.longValue() * 1000L;
  }

  public void setTurnover(long value)
  {
    this.turnover = Long.valueOf(value);
  }

  public long getVolume()
  {
    return this.volume.longValue();
  }

  public void setVolume(long value)
  {
    this.volume = Long.valueOf(value);
  }

  public int getTradeCount()
  {
    return this.tradeCount;
  }

  public StockCompDayDataEx(byte[] data) throws Exception
  {
    this(data, false);
  }

  public StockCompDayDataEx(byte[] data, boolean extended) throws Exception
  {
    this(data, 0, extended);
  }

  /**
   * AnsDayData adds this size to its read offset after each record, so it must match the bytes the
   * constructor consumed.
   */
  public int getRecordSize()
  {
    if (this.extended) {
      return 40;
    }
    return 32;
  }

  public void setDate(long value)
  {
    this.date = value;
  }

  public long getTotalShares() {
    // This layout has no share or amount totals, so both return 0. KcbStockComDayDataEx overrides
    // both methods.
    return 0L;
  }

  public long getTotalAmount() {
    return 0L;
  }
}
