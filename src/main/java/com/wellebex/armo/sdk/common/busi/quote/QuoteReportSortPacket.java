/*
 * Builds a report-sort request and decodes its answer into a list of real-time records. The
 * no-argument constructor creates a ReqAnyReport and registers it. The setters then fill its sort
 * field, order, mode, direction, type and code. Decoding keeps an AnsReportData whose list feeds
 * setIndex for access by position, while setCodeInfo looks a record up by code through the same
 * answer object.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.reportsort.AnsReportData;
import com.wellebex.armo.quote.reportsort.ReqAnyReport;

/**
 * 报表排序
 *
 */
public class QuoteReportSortPacket extends QuoteRealTimePacket {

    public static final int SORT_CODE_10063 = 10063;

    public static final int SORT_CODE_10064 = 10064;

    public static final int SORT_CODE_10065 = 10065;

    public static final int SORT_CODE_10066 = 10066;

    public static final int SORT_CODE_10067 = 10067;

    public static final int SORT_CODE_10068 = 10068;

    public static final int SORT_CODE_10069 = 10069;

    public static final int SORT_CODE_10070 = 10070;

    public static final int SORT_CODE_10071 = 10071;

    public static final int SORT_CODE_10072 = 10072;

    public static final int REPORT_SORT_FUNCTION_ID = 0x0203;

    public static final int SORT_CODE_10048 = 10048;

    public static final int SORT_CODE_10049 = 10049;

    public static final int SORT_CODE_10050 = 10050;

    public static final int SORT_CODE_10051 = 10051;

    public static final int SORT_CODE_10052 = 10052;

    public static final int SORT_CODE_10053 = 10053;

    public static final int SORT_CODE_10054 = 10054;

    public static final int SORT_CODE_10055 = 10055;

    public static final int SORT_CODE_10056 = 10056;

    public static final int SORT_CODE_10057 = 10057;

    public static final int SORT_CODE_10059 = 10059;

    public static final int SORT_CODE_10060 = 10060;

    public static final int SORT_CODE_10061 = 10061;

    public static final int SORT_CODE_10062 = 10062;

    /**
     * Created only by the no-argument constructor; on instances built from bytes it stays null, so
     * the sort setters must not be called on them.
     */
    private ReqAnyReport request19;

    /**
     * 构建排序请求包
     */
    public QuoteReportSortPacket() {

        super(109, REPORT_SORT_FUNCTION_ID,
                REPORT_SORT_FUNCTION_ID);

        request19 = new ReqAnyReport();
        setRequest(request19);
    }

    /**
     * 此功能号用来解析反馈.
     */
    public QuoteReportSortPacket(byte[] pkt) {
        super(pkt);
        setFunctionId(REPORT_SORT_FUNCTION_ID);

        // 初始化应答
        parseAnswer(pkt);
    }

    @Override
    public boolean parseAnswer(byte[] pkt) {
        try {
            answer = new AnsReportData(pkt);
            // Only answer and realTimeDataList are set here; codeInfo and the current-record
            // fields wait for setIndex or setCodeInfo.
            realTimeDataList = ((AnsReportData) answer).getDataList();
            return true;
        } catch (Exception e) {
            setErrorInfo("指定排序报文解包失败！");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setIndex(int index) {
        // Precondition: a successful parseAnswer and an index from 0 to size minus one, otherwise
        // the list access throws.
        realTimeData = realTimeDataList.get(index);
        otherData = realTimeData.getStockOtherData();
        currentData = realTimeData.getDetailData();
        codeInfo = realTimeData.getCodeInfo();
        // When the record carries no code info, priceFormat keeps the value from the record
        // selected before.
        if (codeInfo != null) {
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
        }
    }

    @Override
    public boolean setCodeInfo(CodeInfo codeInfo){
        // The field is overwritten before the lookup, so a failed lookup still stores the new code
        // while realTimeData, currentData and otherData keep the earlier record.
        this.codeInfo = codeInfo;
        if(codeInfo != null){
            try
            {
                // Any exception, such as answer not being an AnsReportData or getData yielding
                // null, is caught and reported as false.
                realTimeData = ((AnsReportData) answer).getData(codeInfo);
                currentData = realTimeData.getDetailData();
                otherData = realTimeData.getStockOtherData();
                priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
                return true;
            }catch (Exception e){
                return false;
            }
        }

        return false;
    }

    /**
     * 设置排序字段
     *
     * @param sortField 排序字段
     */
    public void setSortField(short sortField) {
        request19.setSortField(sortField);
    }

    /**
     * 设置升降序
     *
     * @param sortOrder
     */
    public void setSortOrder(short sortOrder) {
        request19.setSortOrder(sortOrder);
    }

    /**
     * 设置排序方式
     *
     * @param sortMode
     */
    public void setSortMode(short sortMode) {
        request19.setSortMode(sortMode);
    }

    /**
     * @param sortDirection
     */
    public void setSortDirection(byte sortDirection) {
        request19.setSortDirection(sortDirection);
    }

    /**
     * 设置类型
     *
     * @param unsigned
     */
    public void toUnsigned(int unsigned) {
        request19.setSortType(unsigned);
    }

    /**
     * 设置排序代码
     *
     * @param sortCode
     */
    public void setSortCode(CodeInfo sortCode) {
        request19.setCodeInfo(sortCode);
    }

}
