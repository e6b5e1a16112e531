/*
 * Requests a paged list of fund net value results filtered by investment style and month count,
 * under the client id "getfundnetvalue". Three setters fill the request. Each raises values below
 * 1 to 1, so the request never carries zero or negative numbers. A parsed reply gives fund code,
 * name, report date, unit value and rise percent, each read from the inherited dataset with "" or
 * 0.0 when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金净值表现
 */
public class FundNetValuePacket extends FundDataPacket {

    /** 
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     * @param content 包含数据的字节序列
     */
    public FundNetValuePacket(byte[] content) {
        super(content);
        setClientId("getfundnetvalue");
    }

    /**
     * 创建一个空的包
     */
    public FundNetValuePacket() {
        super();
        setClientId("getfundnetvalue");
    }


    /**
     * 设置风格定义
     * @param investStyle
     */
    public void setInvestStyle(int investStyle) {
        if(dataset!=null){
        	// Style values of 0 or below become 1; for example, setInvestStyle(-5) stores 1, while
        	// 3 is kept.
        	if(investStyle <= 0){
        		investStyle = 1;
        	}
            dataset.setInt("investstyle", investStyle);
        }
    }

    /**
     * 设置月份记录数，默认1
     * @param month
     */
    public void setMonth(int month){
    	if(dataset!=null){
    		// Same clamp as the style setter: setMonth(0) stores 1.
    		if(month <= 0){
    			month = 1;
    		}
    		dataset.setInt("month", month);
    	}
    }

    /**
     * 设置页码，默认1
     * @param page
     */
    public void setPage(int page){
    	if(dataset!=null){
    		// Pages start at 1: setPage(0) stores 1 and setPage(2) stores 2.
    		if(page <= 0){
    			page = 1;
    		}
    		dataset.setInt("page", page);
    	}
    }
    
    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取基金代码
     * @return
     */
    public String getFundCode(){
        if(dataset != null){
            return dataset.getString("fundcode");
        }
        return "";
    }

    /**
     * 获取基金名称
     * @return
     */
    public String getFundNameAbbr(){
        if(dataset!=null){
            return dataset.getString("fundnameabbr");
        }
        return "";
    }

    /**
     * 获取时间日期
     * @return
     */
    public String getReportDate(){
        if(dataset!=null){
            return dataset.getString("reportdate");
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
     * 获取涨幅
     * @return
     */
    public double getRisePercent(){
        if(dataset!=null){
            // Read as a double under "risepercent"; no scaling is applied here.
            return dataset.getDouble("risepercent");
        }
        return 0.0;
    }
}
