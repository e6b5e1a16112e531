/*
 * Builds the 17-byte ex-rights query body: an 8-byte CodeInfo at 0, the begin date at 8, the end
 * date at 12 and a one-byte flag at 16. The offset constructor reads the same layout back from a
 * buffer.
 */
package com.wellebex.armo.quote.devideprice;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class ReqDevidePrice implements IQuoteRequest {

    private CodeInfo code;
    private int beginDate;
    private int endDate;
    private byte flag;

    public ReqDevidePrice() {
    }

    public ReqDevidePrice(byte[] bytes, int offset) {
        code = new CodeInfo(bytes, offset);
        offset += 8;
        beginDate = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        endDate = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        flag = bytes[offset];
    }

    @Override
    public byte[] toByteArray() {
        // code must be set, and exactly 8 bytes are copied from code.toByteArray, so that array
        // must hold at least 8. Each date goes through intToByteArray and is copied as 4 bytes.
        byte[] b = new byte[getLength()];
        byte[] result;
        result = code.toByteArray();
        System.arraycopy(result, 0, b, 0, 8);
        result = ByteArrayUtil.intToByteArray(beginDate);
        System.arraycopy(result, 0, b, 8, 4);
        result = ByteArrayUtil.intToByteArray(endDate);
        System.arraycopy(result, 0, b, 12, 4);
        b[16] = flag;
        return b;
    }

    @Override
    public void check() throws Exception {

    }

    @Override
    public int getLength() {
        // 8 + 4 + 4 + 1 = 17, the size of the buffer toByteArray fills.
        return 17;
    }

    public CodeInfo getCode() {
        return code;
    }

    public void setCode(CodeInfo code) {
        this.code = code;
    }

    public int getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(int beginDate) {
        this.beginDate = beginDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }
}
