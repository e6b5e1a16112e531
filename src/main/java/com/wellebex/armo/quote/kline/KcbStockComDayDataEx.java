/*
 * Holds one bar whose bytes begin with their own record size. That size is followed by date, open,
 * high, low and close as unsigned ints, then volume, turnover, total shares and total amount as
 * longs, four ints and a char. It shadows the parent's fields and overrides the parent's getters
 * and setters, so the parent's fields are not read through these methods. Dates use the same
 * two-form decoding as the parent.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class KcbStockComDayDataEx extends StockCompDayDataEx
{
  private boolean extended2 = false;
  private long recordSize;
  private long date2;
  private long open2;
  private long high2;
  private long low2;
  private long close2;
  private Number volume;
  private Number turnover2;
  private long totalShares;
  private long totalAmount;
  private int extraA;
  private int tradeCount2;
  private int extraB;
  private int extraC;
  private char flagChar;

  public KcbStockComDayDataEx()
  {
  }

  public KcbStockComDayDataEx(byte[] data, int offset, boolean extended)
    throws Exception
  {
    // Checks that at least getHeaderSize() bytes remain past offset before decoding.
    if (data.length < getHeaderSize() + offset) {
      throw new Exception("Can't Constructs StockCompDayDataATP Object");
    }

    // This leading size lets AnsKcbDayData step to the next record without knowing the layout.
    this.recordSize = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.date2 = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.open2 = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.high2 = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.low2 = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    this.close2 = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
    offset += 4;

    // Volume comes before turnover here, the reverse of the parent's order.
    this.volume = ByteArrayTool.byteArrayToLong(data, offset);
    offset += 8;

    this.turnover2 = ByteArrayTool.byteArrayToLong(data, offset);
    offset += 8;

    this.totalShares = ByteArrayTool.byteArrayToLong(data, offset);
    offset += 8;

    this.totalAmount = ByteArrayTool.byteArrayToLong(data, offset);
    offset += 8;

    this.extraA = ByteArrayTool.byteArrayToInt(data, offset);
    offset += 4;

    this.tradeCount2 = ByteArrayTool.byteArrayToInt(data, offset);
    offset += 4;

    this.extraB = ByteArrayTool.byteArrayToInt(data, offset);
    offset += 4;

    this.extraC = ByteArrayTool.byteArrayToInt(data, offset);
    offset += 4;

    this.flagChar = ByteArrayTool.byteArrayToChar(data, offset);
  }

  @Override
  public long getDate() {
    return this.date2;
  }

  @Override
  public int getDateInt() {
    // A value below 10^8 is plain yyyyMMdd digits. A larger value adds 19900000 to date/10000 to
    // get those digits and keeps its last four digits as HHmm. For example, 1234567890 gives
    // 20023456, hour 78 and minute 90.
    if (this.date2 < 100000000L) {
      return (int)this.date2;
    }

    return (int)(19900000L + this.date2 / 10000L);
  }

  @Override
  public int getYear()
  {
    if (this.date2 < 100000000L) {
      return (int)(this.date2 / 10000L);
    }

    return (int)((19900000L + this.date2 / 10000L) / 10000L);
  }

  @Override
  public int getMonth()
  {
    if (this.date2 < 100000000L) {
      
      return (int)(this.date2 % 10000L) / 100;
    }
    return (int)((19900000L + this.date2 / 10000L) % 10000L / 100L);
  }

  @Override
  public int getDay()
  {
    if (this.date2 < 100000000L) {
      return (int)(this.date2 % 100L);
    }

    // The % 1000000 step leaves the last two digits unchanged, so the result is the day digits of
    // the derived yyyyMMdd value.
    return (int)((19900000L + this.date2 / 10000L) % 1000000L % 100L);
  }

  @Override
  public int getHour()
  {
    // Hour and minute exist only in the long form, so they are 0 for plain dates.
    if (this.date2 < 100000000L) {
      return 0;
    }

    return (int)(this.date2 % 10000L / 100L);
  }

  @Override
  public int getMinute()
  {
    if (this.date2 < 100000000L) {
      return 0;
    }

    return (int)(this.date2 % 100L);
  }

  @Override
  public int getOpen()
  {
    // Prices are stored unsigned in a long and narrowed to int, so a value above Integer.MAX_VALUE
    // wraps to a negative number.
    return (int)this.open2;
  }

  @Override
  public void setOpen(int value)
  {
    this.open2 = value;
  }

  @Override
  public int getHigh()
  {
    return (int)this.high2;
  }

  @Override
  public void setHigh(int value)
  {
    this.high2 = value;
  }

  @Override
  public int getLow()
  {
    return (int)this.low2;
  }

  @Override
  public void setLow(int value)
  {
    this.low2 = value;
  }

  @Override
  public int getClose()
  {
    return (int)this.close2;
  }

  @Override
  public void setClose(int value)
  {
    this.close2 = value;
  }

  @Override
  public long getTurnover()
  {
    // Turnover is multiplied by 1000 on read, but setTurnover stores its argument unscaled. A set
    // followed by a get therefore returns 1000 times the value that was set.
    return this.turnover2.longValue() * 1000L;
  }

  @Override
  public void setTurnover(long value)
  {
    this.turnover2 = Long.valueOf(value);
  }

  @Override
  public long getVolume()
  {
    return this.volume.longValue();
  }

  @Override
  public void setVolume(long value)
  {
    this.volume = Long.valueOf(value);
  }

  public KcbStockComDayDataEx(byte[] data) throws Exception
  {
    this(data, false);
  }

  public KcbStockComDayDataEx(byte[] data, boolean extended) throws Exception
  {
    this(data, 0, extended);
  }

  public int getHeaderSize()
  {
    if (this.extended2) {
      return 40;
    }
    return 32;
  }

  @Override
  public int getTradeCount()
  {
    return this.tradeCount2;
  }

  @Override
  public void setDate(long value)
  {
    this.date2 = value;
  }

  @Override
  public int getRecordSize()
  {
    // Narrows the unsigned size read from the record. AnsKcbDayData rejects a result of zero or
    // below.
    return (int)this.recordSize;
  }

  @Override
  public long getTotalShares() {
    return this.totalShares;
  }

  @Override
  public long getTotalAmount() {
    // Total amount is scaled by 1000 on read, like turnover.
    return this.totalAmount * 1000L;
  }
}
