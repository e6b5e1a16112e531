/*
 * Builds and decodes a trade-detail search. The request holds the code, begin and end numbers,
 * market flag and count. The decoded AnsTransSearch supplies the inherited tick list plus a
 * separate total.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.AnsTransSearch;
import com.wellebex.armo.quote.stocktick.ReqTransSearch;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * 成交明细功能包
 *
 */
public class QuoteSearchTickPacket extends QuoteStockTickPacket {

    public static final int SEARCH_FUNCTION_ID = 0x60C;
    /**
     * 请求.
     */
    protected ReqTransSearch request20;

    public QuoteSearchTickPacket() {
        super(109, SEARCH_FUNCTION_ID, SEARCH_FUNCTION_ID);
        // After super has registered 0x60C, protocol version 64 swaps both the function id and the
        // request field; the byte constructor does not check the version.
        if(DtkConfig.getInstance().getQuoteProtocolVersion() == 64){
            setFunctionId(5644);
            setRequestField(5644);
        }
        request20 = new ReqTransSearch();
        setRequest(request20);
    }

    /**
     * 此功能号用来解析反馈.
     */
    public QuoteSearchTickPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(SEARCH_FUNCTION_ID);

        // 初始化应答
        parseAnswer(pkt);
    }


    /**
     * 解析反馈.
     */
    @Override
    public boolean parseAnswer(byte[] pkt) {
        try {
            answer = new AnsTransSearch(pkt);
            tickList = ((AnsTransSearch) answer).getTicks();

            return true;
        } catch (Exception e) {
            setErrorInfo("成交明细报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void requestCode(CodeInfo stock) {
        // Writes only into request20, which is null on instances built from bytes.
        request20.setCodeInfo(stock);
    }

    public void setBeginNo(short begin) {
        request20.setBeginNo(begin);
    }

    public void setEndNo(short end) {
        request20.setEndNo(end);
    }

    public void setMarketFlag(short market_flag) {
        request20.setMarketFlag(market_flag);
    }

    public void setRequestCount(short count) {
        request20.setCount(count);
    }

    /**
     * 返回数量
     */
    public int getCount2() {
        // Reads the total from the decoded answer rather than counting tickList; call it only
        // after a successful parseAnswer, since the cast and call depend on answer being an
        // AnsTransSearch.
        return ((AnsTransSearch) answer).getTotal();
    }
}
