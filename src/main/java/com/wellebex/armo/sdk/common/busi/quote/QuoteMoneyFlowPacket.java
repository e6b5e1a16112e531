/*
 * Decodes a money flow reply into a list of per-code records and exposes one selected record and
 * one of its period breakdowns through getters. A record is selected by position, through setIndex
 * or through refresh with the inherited current index, or by code through selectCode. Each
 * selection also swaps the number formatter for the price format of that record's code. The
 * inflow, trend, ratio and net getters read the selected record directly. The metric getters read
 * the breakdown picked by selectPeriod, so it must be called after a record is selected. Float
 * metrics have format variants that use the current formatter.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.moneyflow.AnsMoneyFlowData;
import com.wellebex.armo.quote.moneyflow.MoneyFlowData;
import com.wellebex.armo.quote.moneyflow.MoneyFlowInfoData;

import java.text.DecimalFormat;
import java.util.List;

public class QuoteMoneyFlowPacket extends QuotePacket {
    public static final int FUNCTION_ID = 105;

    /**
     * The period constants are the only values selectPeriod acts on; any other value leaves the
     * current breakdown unchanged.
     */
    public static final int PERIOD_1 = 1;

    public static final int PERIOD_2 = 2;

    public static final int PERIOD_3 = 3;

    public static final int PERIOD_4 = 4;

    public static final int PERIOD_5 = 5;

    /**
     * Code of the selected record. selectCode replaces it even when no record matches.
     */
    protected CodeInfo codeInfo;

    private List<MoneyFlowData> flowList;

    /**
     * Null until a record is selected; every record getter dereferences it.
     */
    private MoneyFlowData currentFlow;

    /**
     * Set only by selectPeriod. After another record is selected it still holds the previous
     * record's breakdown until selectPeriod runs again.
     */
    private MoneyFlowInfoData currentInfo;

    /**
     * Two-decimal default that is used until a record is selected.
     */
    private DecimalFormat formatter = QuoteSimpleInitPacket.DECIMAL2_FORMAT;

    public QuoteMoneyFlowPacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        // There is only a reply constructor, and the boolean result of decoding is dropped.
        parseAnswer(data);
    }

    @Override
    public boolean parseAnswer(byte[] data) {
        // On failure the error is recorded and false is returned, leaving flowList as it was,
        // which is null for a new packet.
        try {
            answer = new AnsMoneyFlowData(data);
            flowList = ((AnsMoneyFlowData) answer).getFlowList();
            applyAnswerCodeInfo();
        } catch (Exception e) {
            setErrorInfo("资金流数据解析失败！");
            return false;
        }
        return true;
    }

    public boolean selectCode(CodeInfo c) {
        if (c == null) {
            return false;
        }

        codeInfo = c;

        // Linear scan using equals; the first matching record wins.
        for (MoneyFlowData flowData : flowList) {
            if (flowData.getCodeInfo().equals(c)) {
                currentFlow = flowData;

                // The formatter follows the matched code, so formatted ratio and metrics use that
                // code's price precision.
                formatter = QuoteSimpleInitPacket.getPriceFormat(c);

                return true;
            }
        }

        // When nothing matches, codeInfo has already been replaced while currentFlow and formatter
        // keep their old values.
        return false;
    }

    @Override
    public void refresh() {
        // Uses the inherited currentIndex; an index at or past the list size leaves the selection
        // unchanged.
        if (flowList != null && currentIndex < flowList.size()) {
            currentFlow = flowList.get(currentIndex);
            codeInfo = currentFlow.getCodeInfo();

            formatter = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
        }
    }

    @Override
    public void setIndex(int i) {
        // An index at or past the list size is ignored, keeping the current record and formatter.
        if (flowList != null && i < flowList.size()) {
            currentFlow = flowList.get(i);
            codeInfo = currentFlow.getCodeInfo();

            formatter = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
        }
    }

    @Override
    public int getCount() {
        return flowList.size();
    }

    /**
     * Returns the record list rather than the decoded reply object.
     */
    @Override
    public Object getAnswer() {
        return flowList;
    }

    /**
     * Reads from currentFlow, so a record must already be selected.
     */
    public void selectPeriod(int type) {
        switch (type) {
            case PERIOD_1:
                currentInfo = currentFlow.getPeriod1Info();
                break;
            case PERIOD_2:
                currentInfo = currentFlow.getPeriod2Info();
                break;
            case PERIOD_3:
                currentInfo = currentFlow.getPeriod3Info();
                break;
            case PERIOD_4:
                currentInfo = currentFlow.getPeriod4Info();
                break;
            case PERIOD_5:
                currentInfo = currentFlow.getPeriod5Info();
                break;
        }
    }

    public long getSuperLargeInflow() {
        return currentFlow.getSuperLargeInflow();
    }

    public long getLargeInflow() {
        return currentFlow.getLargeInflow();
    }

    public long getMediumInflow() {
        return currentFlow.getMediumInflow();
    }

    public long getSmallInflow() {
        return currentFlow.getSmallInflow();
    }

    public char getTrendFlag() {
        return currentFlow.getTrendFlag();
    }

    public float getRatio() {
        return currentFlow.getRatio();
    }

    /**
     * Uses the formatter of the selected code, or the two-decimal default before any selection.
     */
    public String formatRatio() {
        return formatter.format(getRatio());
    }

    public long getNetInflow() {
        return currentFlow.getNetInflow();
    }

    public long getNetVolume() {
        return currentFlow.getNetVolume();
    }

    /**
     * All metric getters read currentInfo, which depends on a prior selectPeriod call.
     */
    public float getMetric1() {
        return currentInfo.getMetric1();
    }

    public String formatMetric1() {
        return formatter.format(getMetric1());
    }

    public float getMetric2() {
        return currentInfo.getMetric2();
    }

    public String formatMetric2() {
        return formatter.format(getMetric2());
    }

    public float getMetric3() {
        return currentInfo.getMetric3();
    }

    public String formatMetric3() {
        return formatter.format(getMetric3());
    }

    public float getMetric4() {
        return currentInfo.getMetric4();
    }

    public String formatMetric4() {
        return formatter.format(getMetric4());
    }

    public float getMetric5() {
        return currentInfo.getMetric5();
    }

    public String formatMetric5() {
        return formatter.format(getMetric5());
    }

    public float getMetric6() {
        return currentInfo.getMetric6();
    }

    public String formatMetric6() {
        return formatter.format(getMetric6());
    }

    public float getMetric7() {
        return currentInfo.getMetric7();
    }

    public String formatMetric7() {
        return formatter.format(getMetric7());
    }

    public float getMetric8() {
        return currentInfo.getMetric8();
    }

    public String formatMetric8() {
        return formatter.format(getMetric8());
    }

    /**
     * Metrics 9 to 16 are whole numbers with no formatted variant.
     */
    public long getMetric9() {
        return currentInfo.getMetric9();
    }

    public long getMetric10() {
        return currentInfo.getMetric10();
    }

    public long getMetric11() {
        return currentInfo.getMetric11();
    }

    public long getMetric12() {
        return currentInfo.getMetric12();
    }

    public long getMetric13() {
        return currentInfo.getMetric13();
    }

    public long getMetric14() {
        return currentInfo.getMetric14();
    }

    public long getMetric15() {
        return currentInfo.getMetric15();
    }

    public long getMetric16() {
        return currentInfo.getMetric16();
    }
}
