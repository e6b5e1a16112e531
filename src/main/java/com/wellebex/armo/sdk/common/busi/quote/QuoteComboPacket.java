/*
 * Bundles several quote requests into one combined packet (function 36862) and splits the combined
 * reply. On the sending side, each added QuotePacket contributes its packed request bytes to
 * askData, which packRequest serializes. On the receiving side, unpack checks the leading function
 * number and wraps the buffer in a CompAnsData. Callers then read each sub-packet's bytes from it
 * by index.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CompAnsData;
import com.wellebex.armo.quote.CompAskData;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class QuoteComboPacket extends CommonBizPacket {
    protected static final int MODULE_ID = 109;
    public static final int FUNCTION_ID = 36862;
    protected CompAnsData answerData;
    protected CompAskData askData;

    public QuoteComboPacket() {
        super(109, FUNCTION_ID);
        this.askData = new CompAskData();
    }

    /**
     * askData is not created on this path, so addSubPacket does nothing and packRequest returns
     * null for a packet built from received bytes.
     */
    public QuoteComboPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        unpack(data);
    }

    @Override
    public final byte[] packRequest() {
        try {
            // Any serialization exception, including one caused by a null askData, becomes a null
            // result instead of propagating.
            return this.askData.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean unpack(byte[] data) {
        try {
            // The first four bytes must equal 36862. Any other buffer returns false without
            // setting error info and leaves answerData unchanged.
            if (ByteArrayUtil.byteArrayToInt(data, 0) == FUNCTION_ID) {
                this.answerData = new CompAnsData(data);
                return true;
            }
        } catch (Exception e) {
            setErrorInfo("组合包解包失败！");
            e.printStackTrace();
        }
        return false;
    }

    public void addSubPacket(QuotePacket quotePacket) {
        // Null sub-packets are skipped. Sub-requests are appended in call order.
        if (quotePacket != null && this.askData != null) {
            this.askData.addAskData(quotePacket.getPackedRequest());
        }
    }

    public int getSubCount() {
        // Requires a successful unpack, because answerData is null otherwise.
        return this.answerData.getPacketCount();
    }

    public byte[] getSubPacketBytes(int i) {
        try {
            // Returns null whenever getPacketData throws, for example when answerData is null.
            return this.answerData.getPacketData(i);
        } catch (Exception e) {
            return null;
        }
    }

    public Object getAnswerData() {
        return this.answerData;
    }
}
