/*
 * Reads real-time intraday estimates tied to a mobile number, under the client id
 * "getfundrealtimeestimateintraday". The only request field is the mobile number. A parsed reply
 * exposes the fund code, timer id, estimate figures, report date, net value and descriptive names.
 * Each accessor goes through the inherited dataset and falls back to "", 0 or 0.0 when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/** 
 * 基金实时估值
 */
public class FundRealtimeEstimateIntradayPacket extends FundDataPacket {

    /** 
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     * @param content 包含数据的字节序列
     */
    public FundRealtimeEstimateIntradayPacket(byte[] content) {
        super(content);
        // Both constructors set this same id, so a parsed packet is tagged like an empty one.
        setClientId("getfundrealtimeestimateintraday");
    }


    /**
     * 创建一个空的包
     */
    public FundRealtimeEstimateIntradayPacket(){
        super();
        setClientId("getfundrealtimeestimateintraday");
    }

    /**
     * 设置手机号
     * @param s
     */
    public void setMobile(String s){
    	if(dataset!=null){
    		// The request is keyed by "mobile", not by a fund code; the fund code only appears in
    		// the reply.
    		dataset.setString("mobile", s);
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
        if(dataset!=null){
            return dataset.getString("fundcode");
        }
        return "";
    }

    /**
     * 获取实时估值定时器编号
     * @return
     */
    public int getTimerId(){
        if(dataset!=null){
            // Returns 0 when there is no dataset, which a caller cannot tell apart from a timer id
            // of 0 in the reply.
            return dataset.getInt("timerid");
        }
        return 0;
    }
    
    /**
     * 获取实时估值幅度
     * @return
     */
    public double getEstimatePrecent(){
    	if(dataset!=null){
    		return dataset.getDouble("estimateprecent");
    	}
    	return 0.0;
    }
    
    /**
     * 获取实时估值值
     * @return
     */
    public double getEstimateNetValue(){
    	if(dataset!=null){
    		return dataset.getDouble("estimatenetvalue");
    	}
    	return 0.0;
    }
    
    /**
     * 获取实时估值时间
     * @return
     */
    public String getEstimateTime(){
    	if(dataset!=null){
    		return dataset.getString("estimatetime");
    	}
    	return "";
    }
    
    /**
     * 获取日期
     * @return
     */
    public String getReportDate(){
    	if(dataset!=null){
    		// The report date and net value sit beside the estimate fields, so one record carries
    		// both the last reported value and the live estimate.
    		return dataset.getString("reportdate");
    	}
    	return "";
    }    

    /**
     * 获取净值
     * @return
     */
    public double getNetValue(){
    	if(dataset!=null){
    		return dataset.getDouble("netvalue");
    	}
    	return 0.0;
    }
    
    /**
     * 获取基金简称
     * @return
     */
    public String getFundNameAbbr(){
    	if(dataset!=null){
    		return dataset.getString("fundnameabbr");
    	}
    	return "";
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
}
