/*
 * Builds the trust history delivery query. Seven setters fill the business type, date range,
 * position string, product code, TA number and requested record count. Fourteen getters read
 * settlement records: flags, prices, times, entrust data, occurred amount and balance, product
 * identity, account and fees. Each accessor is a no-op or returns an empty string when the dataset
 * is null. Values are stored and returned as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托历史交收查询
 */
public  class  TrustDeliveryQuery extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8901 ;

    /**
     * 信托历史交收查询
     */
    public TrustDeliveryQuery( byte[] buffer){
        super(buffer);
         // Applied after the superclass consumes the buffer, so the packet reports 8901.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托历史交收查询
     */
    public TrustDeliveryQuery(){
        super( FUNCTION_ID);
    }


    /**
     * 业务类型
     */
    public void setEnBusinessFlag( String en_business_flag){
        // This writes en_business_flag, but getBusinessFlag reads business_flag, so the filter and
        // the returned flag are separate columns.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("en_business_flag");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("en_business_flag", en_business_flag);
    }

    /**
     * 截止日期
     */
    public void setEndDate( String end_date){
        // Start and end dates are stored as strings without validation, so an end date before the
        // start date is not caught here.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("end_date");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("end_date", end_date);
    }

    /**
     * 定位串
     */
    public void setPositionStr( String position_str){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("position_str");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("position_str", position_str);
    }

    /**
     * 产品代码
     */
    public void setProdCode( String prod_code){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("prod_code");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("prod_code", prod_code);
    }

    /**
     * 产品TA编号
     */
    public void setProdtaNo( String prodta_no){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("prodta_no");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("prodta_no", prodta_no);
    }

    /**
     * 请求的记录个数
     */
    public void setRequestNum( String request_num){
        // The count is kept as a string. A non-numeric value passes through unchanged.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("request_num");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("request_num", request_num);
    }

    /**
     * 起始日期
     */
    public void setStartDate( String start_date){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("start_date");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("start_date", start_date);
    }

    /**
     * 标志
     */
    public String getBusinessFlag(){
     // Reads business_flag from the reply, not the en_business_flag filter column.
     if(dataset != null ){
		return dataset.getString("business_flag");
	}
	return "" ;
    }

    /**
     * 分红每份金额
     */
    public String getBusinessPrice(){
     if(dataset != null ){
		return dataset.getString("business_price");
	}
	return "" ;
    }

    /**
     * 业务时间
     */
    public String getBusinessTime(){
     if(dataset != null ){
		return dataset.getString("business_time");
	}
	return "" ;
    }

    /**
     * 委托日期
     */
    public String getEntrustDate(){
     if(dataset != null ){
		return dataset.getString("entrust_date");
	}
	return "" ;
    }

    /**
     * 委托编号
     */
    public String getEntrustNo(){
     if(dataset != null ){
		return dataset.getString("entrust_no");
	}
	return "" ;
    }

    /**
     * 发起日期
     */
    public String getInitDate(){
     if(dataset != null ){
		return dataset.getString("init_date");
	}
	return "" ;
    }

    /**
     * 发生数量
     */
    public String getOccurAmount(){
     if(dataset != null ){
		return dataset.getString("occur_amount");
	}
	return "" ;
    }

    /**
     * 发生金额
     */
    public String getOccurBalance(){
     // Amounts and fees come back as raw strings. An empty string signals a null dataset rather
     // than a zero amount.
     if(dataset != null ){
		return dataset.getString("occur_balance");
	}
	return "" ;
    }

    /**
     * 定位串
     */
    public String getPositionStr(){
     if(dataset != null ){
		return dataset.getString("position_str");
	}
	return "" ;
    }

    /**
     * 产品代码
     */
    public String getProdCode(){
     if(dataset != null ){
		return dataset.getString("prod_code");
	}
	return "" ;
    }

    /**
     * 产品名称
     */
    public String getProdName(){
     if(dataset != null ){
		return dataset.getString("prod_name");
	}
	return "" ;
    }

    /**
     * 产品TA编号
     */
    public String getProdtaNo(){
     if(dataset != null ){
		return dataset.getString("prodta_no");
	}
	return "" ;
    }

    /**
     * 公司费用
     */
    public String getTaFare(){
     if(dataset != null ){
		return dataset.getString("ta_fare");
	}
	return "" ;
    }

    /**
     * 信托账号
     */
    public String getTrustAccount(){
     if(dataset != null ){
		return dataset.getString("trust_account");
	}
	return "" ;
    }

    /**
     * 信托费用
     */
    public String getTrustFare(){
     // Returns an empty string when there is no dataset, the same fallback as every other getter
     // in this class.
     if(dataset != null ){
		return dataset.getString("trust_fare");
	}
	return "" ;
    }


}
