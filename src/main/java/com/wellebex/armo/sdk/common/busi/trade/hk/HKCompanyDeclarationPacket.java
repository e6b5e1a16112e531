/*
 * Wraps a trade packet with function id 282 that carries six input values and returns one. The six
 * setters write strings into the dataset inherited from TradePacket; getRequestId reads request_id
 * back from it. No setter here writes request_id.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通申报
 */
public class HKCompanyDeclarationPacket extends TradePacket{

	/**
	 * Static and final, shared by all instances.
	 */
	public static final int functionId = 282;

	public HKCompanyDeclarationPacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so the packet reports 282 once construction ends.
		super.setFunctionId(HKCompanyDeclarationPacket.functionId);
	}
	public HKCompanyDeclarationPacket() {
		super(HKCompanyDeclarationPacket.functionId);
	}

	/**
	 * Like every setter here, this appends a record only while the dataset is empty and then
	 * writes the key. A null dataset makes the call a no-op.
	 */
	public void setHkdcBusinessType(String hkdc_business_type){
		if( dataset != null ){
			dataset.selectField( "hkdc_business_type" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("hkdc_business_type",hkdc_business_type);
		}
	}

	public void setHkdcCorpbehaviorCode(String hkdc_corpbehavior_code){
		if( dataset != null ){
			dataset.selectField( "hkdc_corpbehavior_code" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("hkdc_corpbehavior_code",hkdc_corpbehavior_code);
		}
	}

	/**
	 * The amount is written as a string with no numeric check.
	 */
	public void setReportAmount(String report_amount){
		if( dataset != null ){
			dataset.selectField( "report_amount" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("report_amount",report_amount);
		}
	}

	public void setSettleId(String settle_id){
		if( dataset != null ){
			dataset.selectField( "settle_id" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("settle_id",settle_id);
		}
	}

	public void setStockAccount(String stock_account){
		if( dataset != null ){
			dataset.selectField( "stock_account" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("stock_account",stock_account);
		}
	}

	public void setStockCode(String stock_code){
		if( dataset != null ){
			dataset.selectField( "stock_code" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("stock_code",stock_code);
		}
	}

	/**
	 * Returns an empty string when dataset is null; otherwise returns whatever the dataset holds
	 * under request_id.
	 */
	public String getRequestId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "request_id" );
		}
		return ret;
	}


}
