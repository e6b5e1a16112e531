/*
 * Requests the limit tick list for one code, with the limit count set on ReqLimitTick, and parses
 * the reply as a stock tick list into the inherited tickList.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.AnsStockTick;
import com.wellebex.armo.quote.stocktick.ReqLimitTick;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * Describe：涨跌停分时
 */

public class QuoteLimitTickPacket extends QuoteStockTickPacket {

    /**
     * 涨跌停分时
     */
    public final static int     LIMIT_TICK_FUNC_ID            = 1539;
    /** 涨跌停分时,请求数据 */
    protected ReqLimitTick      request14;
    public QuoteLimitTickPacket() {
        super(109, LIMIT_TICK_FUNC_ID, LIMIT_TICK_FUNC_ID);
        request14 = new ReqLimitTick();
        this.setRequest(request14);
    }

    /**
     * request14 stays null on this path, so requestCode and setLimitCount need a packet built with
     * the no-argument constructor.
     */
    public QuoteLimitTickPacket(byte[] result) {
        super(result);
        setFunctionId(LIMIT_TICK_FUNC_ID);
        parseAnswer(result);
    }

    /**
     * 解码分析结果包
     *
     */

    @Override
    public boolean parseAnswer(byte[] answer) {
        try {
            // 成交明细
            this.answer = new AnsStockTick(answer);
            // If parsing throws, an error message is recorded and tickList keeps its previous
            // value.
            this.tickList = ((AnsStockTick) (this.answer)).getTicks();
            return true;
        } catch (Exception e) {
            setErrorInfo("成交明细报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void requestCode(CodeInfo codeInfo) {
        request14.setCodeInfo(codeInfo);
        if (this.request != null && DtkConfig.getInstance().getTerminalType() == 64) {
            // The mask keeps the high byte of the code type, so 0x1101 becomes 0x1100. On terminal
            // type 64, that switches the packet and request to function 5635, and the switch is
            // not undone for codes set later.
            int codeType = codeInfo.getCodeType() & 0xFF00;
            // 这几类市场改用另一功能号
            if (codeType == 0x1100 || codeType == 0x1200
                    || codeType == 0x1300) {
                this.setFunctionId(5635);
                this.setRequestField(5635);
            } 
        }
    }

    /**
     * 设置 限价的档数
     * 
     * @param limitCount
     *            档数
     */
    public void setLimitCount(int limitCount) {
        request14.setLimitCount(limitCount);
    }
}
