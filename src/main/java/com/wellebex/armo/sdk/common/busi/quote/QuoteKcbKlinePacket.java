/*
 * Requests daily K-line data with function 1043 and compressed replies, then parses them with
 * AnsKcbDayData before running the inherited K-line processing.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.kline.AnsDayData;
import com.wellebex.armo.quote.kline.AnsKcbDayData;

/**
 * Describe : 科创板k线请求
 */

public class QuoteKcbKlinePacket extends QuoteKlinePacket {

    public final static int KCB_KLINE_FUNC_ID = 1043;

    public QuoteKcbKlinePacket() {
        super(109, KCB_KLINE_FUNC_ID, KCB_KLINE_FUNC_ID);
        this.setCompressed(true);
    }

    public QuoteKcbKlinePacket(byte[] buf) {
        super(buf, KCB_KLINE_FUNC_ID, true);
    }

    @Override
    public boolean parseData(byte[] answer, boolean book) {
        try {
            // The reply is parsed, its code info applied and its items loaded into klines. Gap
            // filling, period regrouping and indicator calculation then run in that order, each on
            // klines as the previous step left it. Any failure records an error message and
            // returns false.
            this.answer = new AnsKcbDayData(answer);

            this.applyAnswerCodeInfo();

            // 赋值基类的klines变量
            klines = ((AnsDayData) this.answer).getItems();

            //调用基类的补齐缺失空缺价
            this.fillMissingPrices();

            //调用基类的合并周期
            this.regroupByPeriod();

            //调用基类的计算指标
            this.computeIndicators();

            return true;
        } catch (Exception e) {
            setErrorInfo("K线报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }
}
