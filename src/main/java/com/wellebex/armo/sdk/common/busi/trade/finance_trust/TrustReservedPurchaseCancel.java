/*
 * Builds the cancel request for a trust reserved purchase. It takes the allot number, product
 * code, TA number and trust account. Its reply yields the init date and serial number. Setters
 * skip writing and getters return empty strings when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托预约认购撤单
 */
public  class  TrustReservedPurchaseCancel extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8112 ;

    /**
     * 信托预约认购撤单
     */
    public TrustReservedPurchaseCancel( byte[] buffer){
        super(buffer);
         // Set after super(buffer), so a packet parsed from bytes carries 8112.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托预约认购撤单
     */
    public TrustReservedPurchaseCancel(){
        super( FUNCTION_ID);
    }


    /**
     * 配号
     */
    public void setAllotNo( String allot_no){
        // The allot number is stored as given and is not checked against any earlier purchase
        // here.
        if(dataset == null ){
			return ;
		}
		dataset.addColumn("allot_no");
		// A row is appended only when none exists, keeping all four inputs in a single request
		// row.
		if( dataset.getRowCount() == 0){
			dataset.appendRow();
		}
		dataset.updateString("allot_no", allot_no);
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
     // Returns the stored serial_no string, or an empty string when the dataset is null.
     if(dataset != null ){
		return dataset.getString("serial_no");
	}
	return "" ;
    }


}
