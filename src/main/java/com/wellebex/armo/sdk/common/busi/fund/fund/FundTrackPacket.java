/*
 * Tracks one stock's position within one fund, under the client id "getfundtrack". The request
 * takes a fund code and a stock code. A parsed reply gives the report date, share count and market
 * value for each record. Each accessor goes through the inherited dataset and does nothing, or
 * returns "" or 0.0, when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金跟踪
 */
public class FundTrackPacket extends FundDataPacket {

    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     * @param content 包含数据的字节序列
     */
    public FundTrackPacket(byte[] content) {
        super(content);
        setClientId("getfundtrack");
    }

    /**
     * 创建一个空的包
     */
    public FundTrackPacket() {
        super();
        setClientId("getfundtrack");
    }

    /**
     * 设置基金代码
     * @param fundCode
     */
    public void setFundCode(String fundCode){
        if(dataset!=null){
            // Written under "fundcode", unlike the other fund packets here, which send the code
            // under "code".
            dataset.setString("fundcode", fundCode);
        }
    }


    /**
     * 设置股票代码
     * @param stockCode
     */
    public void setStockCode(String stockCode){
        if(dataset!=null){
            // Both codes are set independently; nothing here checks that either one was set before
            // sending.
            dataset.setString("stockcode", stockCode);
        }
    }

    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取日期
     * @return
     */
    public String getReportDate() {
    	if(dataset!=null){
    		return dataset.getString("reportdate");
    	}
    	return "";
    }

    /**
     * 获取股票持股数
     * @return
     */
    public double getSharesHolding() {
    	if(dataset!=null){
    		// Share count is read as a double and defaults to 0.0 with no dataset.
    		return dataset.getDouble("sharesholding");
    	}
    	return 0.0;
    }

    /**
     * 获取股票市值
     * @return
     */
    public double getMarketValue() {
    	if(dataset!=null){
    		return dataset.getDouble("marketvalue");
    	}
    	return 0.0;
    }
}
