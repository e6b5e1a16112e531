/*
 * Builds the trade-times request and reads its answer. The no-argument constructor makes a
 * ReqTradeTimes as the request so setTimeType can fill it. The byte-array constructor decodes the
 * reply through parseAnswer into an AnsTradeTimes and records itself as the static instance
 * returned by getInstance. getTimesByCode and getStockTimes read the stocks list of that answer,
 * so they need a parsed answer.
 */
package com.wellebex.armo.quote.bond;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

/**
 * @desp 存放各市场或各债券可接受的委托时间
 */
public class BoundTradeTimesPacket extends QuotePacket {
    public static final int FUNC_ID = 0x0616;
    private static BoundTradeTimesPacket instance;
    /**
     * Only the no-argument constructor creates request2, so setTimeType needs a packet made that
     * way.
     */
    private ReqTradeTimes request2;

    public BoundTradeTimesPacket() {
        super(109, FUNC_ID, FUNC_ID);
        request2 = new ReqTradeTimes();
        setRequest(request2);
    }

    public BoundTradeTimesPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNC_ID);
        parseAnswer(buff);
        // The latest packet decoded from bytes replaces any earlier one held in instance.
        instance = this;
    }

    public void setCodeInfo(CodeInfo code) {
        if (code == null) return;
        // The cast hands the CodeInfo itself to setRequest in place of request2.
        setRequest((IQuoteRequest) code);
        setRequestCodeInfo(code);
    }

    public void setTimeType(short type) {
        request2.setTimeType(type);
    }

    /**
     * Returns the times of the first record whose code matches by CodeInfo.equals, or null when
     * none matches.
     */
    public List<HSTypeTime> getTimesByCode(CodeInfo code) {
        AnsTradeTimes answer = (AnsTradeTimes) this.answer;
        List<StkTradeTimes> stockTimes = answer.getStocks();
        for (StkTradeTimes stkTradeTimes : stockTimes) {
            if (stkTradeTimes.getCode().equals(code))
                return stkTradeTimes.getTimes();
        }
        return null;
    }

    public List<StkTradeTimes> getStockTimes() {
        AnsTradeTimes answer = (AnsTradeTimes) this.answer;
        List<StkTradeTimes> stockTimes = answer.getStocks();
        return stockTimes;
    }

    @Override
    public boolean parseAnswer(byte[] buff) {
        try {
            answer = new AnsTradeTimes(buff);
            return true;
        } catch (Exception e) {
            setErrorInfo("实时数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    public static BoundTradeTimesPacket getInstance() {
        return instance;
    }
}
