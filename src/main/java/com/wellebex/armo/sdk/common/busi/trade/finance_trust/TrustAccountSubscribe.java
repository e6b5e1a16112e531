/*
 * Builds a trust account subscribe request whose only input is the TA number. Its reply yields the
 * init date and serial number as strings, or empty strings when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托账户认购
 */
public  class  TrustAccountSubscribe extends TradePacket {


    /**
     * 消息功能号
     */
    public static final int FUNCTION_ID = 8120 ;

    /**
     * 信托账户认购
     */
    public TrustAccountSubscribe( byte[] buffer){
        super(buffer);
         // The id is set after the superclass takes the buffer, so a parsed packet is stamped with
         // 8120.
         setFunctionId(FUNCTION_ID);
    }

    /**
     * 信托账户认购
     */
    public TrustAccountSubscribe(){
        super( FUNCTION_ID);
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


}
