/*
 * Requests paged statistics on regular fixed-amount investment returns, filtered by investment
 * style and year count, under the client id "getregularinveststat". The style, year and page
 * setters all clamp values below 1 up to 1 before storing them. A parsed reply yields fund
 * details, net value and regular investment yields, daily change and the total page count. All
 * accessors use the inherited dataset and skip or return defaults when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 定期定额收益率统计
 */
public class FundRegularInvestStatPacket extends FundDataPacket {

    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     * @param content 包含数据的字节序列
     */
    public FundRegularInvestStatPacket(byte[] content) {
        super(content);
        setClientId("getregularinveststat");
    }

    /**
     * 创建一个空的包
     */
    public FundRegularInvestStatPacket() {
        super();
        setClientId("getregularinveststat");
    }


    /**
     * 设置风格定义
     *
     * @param investStyle
     */
    public void setInvestStyle(int investStyle) {
        if (dataset != null) {
            // Style values of 0 or below are stored as 1; setInvestStyle(2) keeps 2.
            if (investStyle <= 0) {
                investStyle = 1;
            }
            dataset.setInt("investstyle", investStyle);
        }
    }

    /**
     * 设置统计记录数，默认1
     * @param year
     */
    public void setYear(int year) {
        if (dataset != null) {
            // The year count follows the same rule: setYear(-1) stores 1 and setYear(3) stores 3.
            if (year <= 0) {
                year = 1;
            }
            dataset.setInt("year", year);
        }
    }

    /**
     * 设置页码，默认1
     * @param page
     */
    public void setPage(int page) {
        if (dataset != null) {
            // Pages start at 1, so setPage(0) asks for the first page.
            if (page <= 0) {
                page = 1;
            }
            dataset.setInt("page", page);
        }
    }

    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取总页数
     * @return
     */
    public int getPages() {
        if (dataset != null) {
            // The total page count comes from the reply's "pages" field; 0 here means either no
            // dataset or a reply holding 0.
            return dataset.getInt("pages");
        }
        return 0;
    }

    /**
     * 获取基金代码
     * @return
     */
    public String getFundCode() {
        if (dataset != null) {
            return dataset.getString("fundcode");
        }
        return "";
    }

    /**
     * 获取基金名称
     *
     * @return
     */
    public String getFundNameAbbr() {
        if (dataset != null) {
            return dataset.getString("fundnameabbr");
        }
        return "";
    }

    /**
     * 获取时间日期
     *
     * @return
     */
    public String getReportDate() {
        if (dataset != null) {
            return dataset.getString("reportdate");
        }
        return "";
    }

    /**
     * 获取净值收益率
     *
     * @return
     */
    public double getNetValueYield() {
        if (dataset != null) {
            // The net value yield and the regular investment yield are separate fields. Both are
            // read as stored, with no conversion between them.
            return dataset.getDouble("netvalueyield");
        }
        return 0.0;
    }

    /**
     * 获取定期定额收益率
     *
     * @return
     */
    public double getRegularInvestYield() {
        if (dataset != null) {
            return dataset.getDouble("regularinvestyield");
        }
        return 0.0;
    }

    /**
     * 获取投资风格名称
     * @return
     */
    public String getInvestmentStyleName(){
    	if(dataset!=null){
    		return dataset.getString("investmentstylename");
    	}
    	return "";
    }

    /**
     * 获取投资顾问名称
     * @return
     */
    public String getInvestAdvisorName(){
    	if(dataset!=null){
    		return dataset.getString("investadvisorname");
    	}
    	return "";
    }

    /**
     * 获取单位净值
     * @return
     */
    public double getNetValue(){
    	if(dataset!=null){
    		return dataset.getDouble("netvalue");
    	}
    	return 0.0;
    }

    /**
     * 获取累计净值
     * @return
     */
    public double getTotalNetValue(){
    	if(dataset!=null){
    		return dataset.getDouble("totalnetvalue");
    	}
    	return 0.0;
    }

    /**
     * 获取当前日涨幅
     * @return
     */
    public double getDailyPercent(){
    	if(dataset!=null){
    		return dataset.getDouble("dailypercent");
    	}
    	return 0.0;
    }

    /**
     * 获取当前日增长值
     * @return
     */
    public double getDailyValue(){
    	if(dataset!=null){
    		// Like every getter here, this returns 0.0 rather than failing when the dataset is
    		// null.
    		return dataset.getDouble("dailyvalue");
    	}
    	return 0.0;
    }
}
