/*
 * Decodes the ex-rights price answer. It reads a 16-byte DataHead, then a 4-byte count and a
 * 4-byte total, then count QuoteDevidePrice records of 40 bytes each, back to back.
 */
package com.wellebex.armo.quote.devideprice;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsDevidePrice extends AnswerData {
    private int count;
    private int total;
    private List<QuoteDevidePrice> prices;

    public AnsDevidePrice(byte[] b) throws Exception {
        this(b, 0);
    }

    /**
     * With offset 0 the first record starts at 24 and the second at 64. count sets how many
     * records are parsed; total is only stored.
     */
    public AnsDevidePrice(byte[] buff, int offset) throws Exception {
        dataHead = new DataHead(buff, offset);
        offset += 16;
        prices = new ArrayList<QuoteDevidePrice>();
        count = ByteArrayUtil.byteArrayToInt(buff, offset);
        offset += 4;
        total = ByteArrayUtil.byteArrayToInt(buff, offset);
        offset += 4;
        for (int i = 0; i < count; i++) {
            QuoteDevidePrice price = new QuoteDevidePrice(buff, offset);
            offset += 40;
            prices.add(price);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QuoteDevidePrice> getPrices() {
        return prices;
    }
}
