/*
 * Requests the net value history of one fund over a number of months, under the client id
 * "getfundnetvaluehistory". The caller sets the code and month count on an empty packet. A parsed
 * reply yields each record's date, unit value and accumulated value. Every accessor checks the
 * inherited dataset and does nothing, or returns "" or 0.0, when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/** 
 * 基金净值历史表现
 */
public class FundNetValueHistoryPacket extends FundDataPacket {

    /** 
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     * @param content 包含数据的字节序列
     */
    public FundNetValueHistoryPacket(byte[] content) {
        super(content);
        setClientId("getfundnetvaluehistory");
    }


    /**
     * 创建一个空的包
     */
    public FundNetValueHistoryPacket(){
        super();
        setClientId("getfundnetvaluehistory");
    }
    
    /**
     * 设置月份记录数，默认1
     * @param month
     */
    public void setMonth(int month){
    	if(dataset!=null){
    		// A month count of 0 or below becomes 1: setMonth(0) stores 1, setMonth(6) stores 6.
    		if(month <= 0){
    			month = 1;
    		}
    		dataset.setInt("month", month);
    	}
    }

    /**
     * 设置基金代码
     * @param s
     */
    public void setCode(String s){
        if(dataset!=null){
            // The code string is passed through as given, including null.
            dataset.setString("code", s);
        }
    }
    
    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取净值日期
     * @return
     */
    public String getCurrDate(){
        if(dataset!=null){
            return dataset.getString("currdate");
        }
        return "";
    }

    /**
     * 获取单位净值
     * @return
     */
    public double getNetValue(){
        // Unit value and accumulated value come from the separate keys "netvalue" and
        // "totalnetvalue".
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
}
