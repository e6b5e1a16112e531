/*
 * Sends the ex-rights price query and holds the decoded list. A packet built from bytes runs
 * parseAnswer, which builds an AnsDevidePrice, takes its price list into prices and applies the
 * answer code info. getCount, setIndex and getPrices then work on that list. setRequest hands a
 * ReqDevidePrice and its code to the base packet, and setCode sets the price format and scale for
 * a code.
 */
package com.wellebex.armo.quote.devideprice;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteDevidePricePacket extends QuotePacket {

    public static final int FUNC_ID = 0x0234;

    protected QuoteDevidePrice currentPrice;


    /**
     * Starts empty so getCount returns 0 before any answer is parsed.
     */
    protected List<QuoteDevidePrice> prices = new ArrayList<QuoteDevidePrice>();
    /**
     * Two-decimal format by default, until setCode picks one for the code.
     */
    protected DecimalFormat format = QuoteSimpleInitPacket.DECIMAL2_FORMAT;


    public QuoteDevidePricePacket() {
        super(109, FUNC_ID, FUNC_ID);
    }

    /**
     * Lets subclasses reuse the parsing under their own marketNo and function ids.
     */
    protected QuoteDevidePricePacket(int marketNo, int requestFuncID, int answerFuncID) {
        super(marketNo, requestFuncID, answerFuncID);
    }

    public QuoteDevidePricePacket(byte[] packet) {
        super(packet);
        setFunctionId(FUNC_ID);
        parseAnswer(packet);
    }

    @Override
    public boolean parseAnswer(byte[] packet) {
        try {
            answer = new AnsDevidePrice(packet);
            // prices refers to the same list the answer holds, so a change made through either is
            // seen by both.
            prices = ((AnsDevidePrice) answer).getPrices();
            applyAnswerCodeInfo();

            return true;
        } catch (Exception e) {
            setErrorInfo("成交明细报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    public void setRequest(ReqDevidePrice request) {
        if (request == null) {
            return;
        }
        setRequest((IQuoteRequest) request);
        setRequestCodeInfo(request.getCode());
    }

    @Override
    public void setIndex(int index) {
        // The guard covers only an empty list; index must still lie in 0..count-1, or get throws
        // IndexOutOfBoundsException.
        if (getCount() > 0) {
            currentPrice = prices.get(index);
        }
    }

    public boolean setCode(CodeInfo code) {
        // A null code leaves format and scale as they were and returns false.
        if (code != null) {
            format = QuoteSimpleInitPacket.getPriceFormat(code);
            updateScale(code);
            return true;
        }
        return false;
    }

    public List<QuoteDevidePrice> getPrices() {
        if (prices != null) {
            return prices;
        }
        return null;
    }
}
