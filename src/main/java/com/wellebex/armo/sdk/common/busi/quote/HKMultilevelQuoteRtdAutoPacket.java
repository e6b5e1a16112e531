/*
 * Decodes a real-time quote push (function 205) with ten price levels per side into a
 * CommRealTimeDataSenior held in quoteData. The constructor parses the bytes straight away.
 * selectCode then confirms the packet belongs to a given code and records its market type, and the
 * getters read fields of that one parsed record. Price getters divide raw values by the inherited
 * priceScale, while the long getters return raw volume fields unchanged. Every accessor except
 * getCodeInfo dereferences quoteData directly, so each one requires a successful unpack.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.utils.CommRealTimeDataSenior;

public class HKMultilevelQuoteRtdAutoPacket extends QuoteRtdAutoPacket {
    public static final int FUNCTION_ID = 205;
    /**
     * Assigned only when the parser returns normally, so it stays null if the first parse throws.
     */
    private CommRealTimeDataSenior quoteData;
    /**
     * Copied from the parsed record by a matching selectCode call, and 0 until one succeeds.
     */
    private int marketType;

    /**
     * Parses immediately. A parse failure is only printed, so construction still succeeds and
     * quoteData is left null.
     */
    public HKMultilevelQuoteRtdAutoPacket(byte[] data) {
        super(data);
        setFunctionId(205);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] data) {
        // Any parser exception is caught, printed with its stack trace and reported as false.
        // Because the assignment never happens, any previously parsed quoteData is kept.
        try {
            this.quoteData = new CommRealTimeDataSenior(data, 6);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("五档解析失败。。。");
            return false;
        }
    }

    /**
     * Matches with CodeInfo.equals, not by comparing the code string alone. On a mismatch,
     * marketType keeps its previous value.
     */
    @Override
    public boolean selectCode(CodeInfo codeInfo) {
        if (this.quoteData.getCodeInfo().equals(codeInfo)) {
            this.marketType = this.quoteData.getRealTimeData().getMarketType();
            return true;
        }
        return false;
    }

    /**
     * Divides the raw level-1 sell price by priceScale. getSellPrice2 through getSellPrice10 apply
     * the same division to levels 2 to 10.
     */
    public float getSellPrice1() {
        return this.quoteData.getRealTimeData().getSellPrice1() / this.priceScale;
    }

    public float getSellPrice2() {
        return this.quoteData.getRealTimeData().getSellPrice2() / this.priceScale;
    }

    public float getSellPrice3() {
        return this.quoteData.getRealTimeData().getSellPrice3() / this.priceScale;
    }

    public float getSellPrice4() {
        return this.quoteData.getRealTimeData().getSellPrice4() / this.priceScale;
    }

    public float getSellPrice5() {
        return this.quoteData.getRealTimeData().getSellPrice5() / this.priceScale;
    }

    public float getSellPrice6() {
        return this.quoteData.getRealTimeData().getSellPrice6() / this.priceScale;
    }

    public float getSellPrice7() {
        return this.quoteData.getRealTimeData().getSellPrice7() / this.priceScale;
    }

    public float getSellPrice8() {
        return this.quoteData.getRealTimeData().getSellPrice8() / this.priceScale;
    }

    public float getSellPrice9() {
        return this.quoteData.getRealTimeData().getSellPrice9() / this.priceScale;
    }

    public float getSellPrice10() {
        return this.quoteData.getRealTimeData().getSellPrice10() / this.priceScale;
    }

    /**
     * Returns raw sell volume field 1 with no scaling. The long getters from here down to
     * getSpread map, in order, to sell volume fields 1 to 10.
     */
    public long getTradeCount2() {
        return this.quoteData.getRealTimeData().getSellVolume1();
    }

    public long getTotalVolume() {
        return this.quoteData.getRealTimeData().getSellVolume2();
    }

    public long getTotalAmount() {
        return this.quoteData.getRealTimeData().getSellVolume3();
    }

    public long getBuyVolumeRaw() {
        return this.quoteData.getRealTimeData().getSellVolume4();
    }

    public long getBid1VolumeRaw() {
        return this.quoteData.getRealTimeData().getSellVolume5();
    }

    public long isOptionData() {
        return this.quoteData.getRealTimeData().getSellVolume6();
    }

    public long getLowLimit() {
        return this.quoteData.getRealTimeData().getSellVolume7();
    }

    public long getUpperBound() {
        return this.quoteData.getRealTimeData().getSellVolume8();
    }

    public long getLowerBound() {
        return this.quoteData.getRealTimeData().getSellVolume9();
    }

    public long getSpread() {
        return this.quoteData.getRealTimeData().getSellVolume10();
    }

    /**
     * Buy-side prices mirror the sell side: the raw values of levels 1 to 10, each divided by
     * priceScale.
     */
    public float getBuyPrice1() {
        return this.quoteData.getRealTimeData().getBuyPrice1() / this.priceScale;
    }

    public float getBuyPrice2() {
        return this.quoteData.getRealTimeData().getBuyPrice2() / this.priceScale;
    }

    public float getBuyPrice3() {
        return this.quoteData.getRealTimeData().getBuyPrice3() / this.priceScale;
    }

    public float getBuyPrice4() {
        return this.quoteData.getRealTimeData().getBuyPrice4() / this.priceScale;
    }

    public float getBuyPrice5() {
        return this.quoteData.getRealTimeData().getBuyPrice5() / this.priceScale;
    }

    public float getBuyPrice6() {
        return this.quoteData.getRealTimeData().getBuyPrice6() / this.priceScale;
    }

    public float getBuyPrice7() {
        return this.quoteData.getRealTimeData().getBuyPrice7() / this.priceScale;
    }

    public float getBuyPrice8() {
        return this.quoteData.getRealTimeData().getBuyPrice8() / this.priceScale;
    }

    public float getBuyPrice9() {
        return this.quoteData.getRealTimeData().getBuyPrice9() / this.priceScale;
    }

    public float getBuyPrice10() {
        return this.quoteData.getRealTimeData().getBuyPrice10() / this.priceScale;
    }

    /**
     * As on the sell side, the long getters from here to getTurnoverRate return buy volume fields
     * 1 to 10 in order, unscaled.
     */
    public long getOpenPrice2() {
        return this.quoteData.getRealTimeData().getBuyVolume1();
    }

    public long getHighPrice2() {
        return this.quoteData.getRealTimeData().getBuyVolume2();
    }

    public long getLowPrice2() {
        return this.quoteData.getRealTimeData().getBuyVolume3();
    }

    public long getBuyVolume4() {
        return this.quoteData.getRealTimeData().getBuyVolume4();
    }

    public long getBuyVolume5() {
        return this.quoteData.getRealTimeData().getBuyVolume5();
    }

    public long getIndexValue() {
        return this.quoteData.getRealTimeData().getBuyVolume6();
    }

    public long getPeRatio() {
        return this.quoteData.getRealTimeData().getBuyVolume7();
    }

    public long getMarketCap() {
        return this.quoteData.getRealTimeData().getBuyVolume8();
    }

    public long getSharesIssued() {
        return this.quoteData.getRealTimeData().getBuyVolume9();
    }

    public long getTurnoverRate() {
        return this.quoteData.getRealTimeData().getBuyVolume10();
    }

    @Override
    public CodeInfo getCodeInfo() {
        // The only accessor that checks quoteData. It returns null instead of throwing when
        // nothing was parsed.
        if (this.quoteData != null) {
            return this.quoteData.getCodeInfo();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Reports one record when real-time data is present and zero otherwise. quoteData itself
        // must be non-null.
        return this.quoteData.getRealTimeData() != null ? 1 : 0;
    }
}
