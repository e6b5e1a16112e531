/*
 * Parses a bar answer: a 16-byte DataHead, a record count int, then that many records of 32 or 40
 * bytes each. The raw bytes are kept so that a later page can be appended. parse drops records
 * with a zero date and runs of the same date. appendItems puts a second answer's records after the
 * first and rewrites the count in the merged buffer.
 */
package com.wellebex.armo.quote.kline;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class AnsDayData extends AnswerData
{
  private int count;
  private ArrayList<StockCompDayDataEx> items;
  private byte[] rawData;

  public int getCount()
  {
    return this.count;
  }

  public ArrayList<StockCompDayDataEx> getItems() {
    return this.items; }

  public void setItems(ArrayList<StockCompDayDataEx> newItems, byte[] data) { this.items = newItems;
    this.count = this.items.size();
    this.rawData = data; }

  @Override
  public byte[] getRawData()
  {
    return this.rawData;
  }

  public AnsDayData(byte[] data) throws Exception
  {
    this(data, false);
  }

  public AnsDayData(byte[] data, boolean extended) throws Exception
  {
    parse(data, 0, extended);
  }

  protected AnsDayData(byte[] data, int offset, boolean extended) throws Exception {
    parse(data, offset, extended);
  }

  public void parse(byte[] data, int offset, boolean extended) throws Exception
  {
    this.dataHead = new DataHead(data, offset);
    offset += 16;
    this.count = ByteArrayUtil.byteArrayToInt(data, offset);
    offset += 4;
    if (this.count < 0) {
      throw new Exception("Invalid record count");
    }

    // Capacity is capped at what the remaining bytes could hold at 32 bytes per record, so a huge
    // header count cannot preallocate a huge list.
    this.items = new ArrayList(Math.max(0, Math.min(this.count, (data.length - offset) / 32)));
    int i = offset;
    // j counts every record read, kept or skipped, so exactly count records are consumed. count
    // itself keeps the header value and can exceed items.size().
    int j = 0;
    long l = 0L;
    // entries without a date and repeats of the previous date are skipped
    while (j < this.count) {
      StockCompDayDataEx item = new StockCompDayDataEx(data, i, extended);
      i += item.getRecordSize();

      if (item.getDate() > 0L)
        if ((l > 0L) && 
          (item.getDate() == l)) {
          j++;
        }
        else
        {
          l = item.getDate();
          if (this.items != null) this.items.add(item); j++;
        }
      else
      {
        j++;
      }
    }
    this.rawData = data;
  }

  public void appendItems(ArrayList<StockCompDayDataEx> newItems, byte[] newData)
  {
    if ((this.items == null) || (newItems == null) || (newData == null)) return;
    if ((this.items.size() <= 0) || (newItems.size() <= 0)) return;
    // Both lists must be non-empty and their first items must report the same record size, so the
    // merged buffer keeps one record size.
    if (this.items.get(0).getRecordSize() != newItems.get(0).getRecordSize()) return;
    this.items.addAll(newItems);
    this.count = this.items.size();
    byte[] countBytes = ByteArrayUtil.intToByteArray(this.count);
    // Each buffer carries its own 20-byte header and only one is kept. For example, 116 bytes (3
    // records) plus 84 bytes (2 records) gives 180 = 20 + 5×32.
    byte[] merged = new byte[this.rawData.length + newData.length - 20];
    System.arraycopy(this.rawData, 0, merged, 0, 16);
    System.arraycopy(countBytes, 0, merged, 16, 4);

    System.arraycopy(this.rawData, 20, merged, 20, this.rawData.length - 16 - 4);

    System.arraycopy(newData, 20, merged, this.rawData.length, newData.length - 16 - 4);

    this.rawData = merged;
  }
}
