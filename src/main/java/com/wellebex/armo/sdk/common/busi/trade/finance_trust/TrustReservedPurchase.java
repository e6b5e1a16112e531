/*
 * Builds the trust reserved purchase request from four inputs: amount, product code, TA number and
 * trust account. Its reply yields the init date, serial number and trust fee as strings. A null
 * dataset makes the setters do nothing and the getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托预约认购
 */
public  class  TrustReservedPurchase extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8111 ;

    /**
     * 信托预约认购
     */
    public TrustReservedPurchase( byte[] buffer){
        super(buffer);
         // Applied after the superclass takes the buffer, so a parsed packet reports 8111.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托预约认购
     */
    public TrustReservedPurchase(){
        super( FUNCTION_ID);
    }


    /**
     * 委托金额
     */
    public void setEntrustBalance( String entrust_balance){
        // The amount is written as a string with no numeric or sign check, so "1000.00" and
        // malformed text are stored alike.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("entrust_balance");
		// Only an empty dataset gets a row, so the four inputs share one request row.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("entrust_balance", entrust_balance);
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
     * 信托账号
     */
    public void setTrustAccount( String trust_account){
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("trust_account");
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("trust_account", trust_account);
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
     * 流水号
     */
    public String getSerialNo(){
     if(dataset != null ){
		return dataset.getString("serial_no");
	}
	return "" ;
    }

    /**
     * 信托费用
     */
    public String getTrustFare(){
     // The fee is read as a raw string, and an empty result means there was no dataset.
     if(dataset != null ){
		return dataset.getString("trust_fare");
	}
	return "" ;
    }


}
