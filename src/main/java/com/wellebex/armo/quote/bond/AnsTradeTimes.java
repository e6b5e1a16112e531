/*
 * Decodes a trade-times answer from a byte buffer. The buffer holds a 16-byte DataHead, then a
 * 4-byte unsigned record size and a 4-byte record count, then count records of StkTradeTimes.
 * Every constructor either decodes the head or takes one already decoded, then calls parse with
 * the body offset 16 bytes past start. Each record is read at the current offset, and the offset
 * then moves by recordSize, so the stride comes from the answer rather than from what the record
 * read.
 */
package com.wellebex.armo.quote.bond;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsTradeTimes extends AnswerData {
    private long recordSize;
    private int count;
    private List<StkTradeTimes> stocks;

    public AnsTradeTimes(byte[] b) throws Exception {
        this(b, 0);
    }

    public AnsTradeTimes(byte[] b, int start) throws Exception {
        dataHead = new DataHead(b, start);
        parse(b, start + 16);
    }

    public AnsTradeTimes(DataHead head, byte[] content, int start) throws Exception {
        // Here the head is already decoded, but the body still sits 16 bytes after start.
        data = content;
        this.dataHead = head;
        parse(content, start + 16);
    }

    /**
     * With start 0 the body begins at 16, so with count 3 and recordSize 40 the records are read
     * at 24, 64 and 104. A count of zero or less leaves an empty list.
     */
    protected void parse(byte[] b, int start) throws Exception {
        recordSize = ByteArrayTool.byteArrayToUnsignedInt(b, start);
        start += 4;
        count = ByteArrayTool.byteArrayToInt(b, start);
        start += 4;
        stocks = new ArrayList<StkTradeTimes>();
        StkTradeTimes time;
        for (int i = 0; i < count; i++) {
            time = new StkTradeTimes(b, start);
            stocks.add(time);
            start += recordSize;
        }

    }

    private DataHead dataHead;

    @Override
    public DataHead getDataHead() {
        return dataHead;
    }

    @Override
    public void setDataHead(DataHead head) {
        this.dataHead = head;
    }

    public long getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRecordSize(long recordSize) {
        this.recordSize = recordSize;
    }

    public List<StkTradeTimes> getStocks() {
        return stocks;
    }

    public void setStocks(List<StkTradeTimes> stocks) {
        this.stocks = stocks;
    }
}
