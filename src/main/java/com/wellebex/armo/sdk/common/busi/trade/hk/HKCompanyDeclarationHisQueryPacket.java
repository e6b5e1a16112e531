/*
 * Wraps a trade packet with function id 28560 that takes a start and an end date as input and
 * exposes declaration fields through getters. Both setters write into the dataset inherited from
 * TradePacket, and the getters read string values from that same dataset by key. When dataset is
 * null, the setters have no effect and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通查初盘申报(历史合并查询)
 */
public class HKCompanyDeclarationHisQueryPacket extends TradePacket{

	/**
	 * Static and final; both constructors attach it to the packet.
	 */
	public static final int functionId = 28560;

	public HKCompanyDeclarationHisQueryPacket(byte[] buffer) {
		super(buffer);
		// Sets the id after super(buffer), so the packet ends up with 28560 whatever the parent
		// recorded while taking the buffer.
		super.setFunctionId(HKCompanyDeclarationHisQueryPacket.functionId);
	}
	public HKCompanyDeclarationHisQueryPacket() {
		// Supplies the id through the parent constructor.
		super(HKCompanyDeclarationHisQueryPacket.functionId);
	}

	/**
	 * Appends a record only when the dataset has no rows, so calling setEndDate and setStartDate
	 * in either order leaves the second call writing into the row the first one created.
	 */
	public void setEndDate(String end_date){
		if( dataset != null ){
			dataset.selectField( "end_date" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("end_date",end_date);
		}
	}

	/**
	 * Same pattern as setEndDate, writing the start_date key. The dates are passed through as
	 * strings, unchecked.
	 */
	public void setStartDate(String start_date){
		if( dataset != null ){
			dataset.selectField( "start_date" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("start_date",start_date);
		}
	}

	/**
	 * Each getter defaults to an empty string and only calls dataset.getString when dataset is
	 * non-null, so a packet with no dataset reads as all-empty.
	 */
	public String getAcceptId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "accept_id" );
		}
		return ret;
	}


	public String getAcceptTime(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "accept_time" );
		}
		return ret;
	}


	public String getCodeAss(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "code_ass" );
		}
		return ret;
	}


	public String getDealStatus(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "deal_status" );
		}
		return ret;
	}


	public String getHkdcBusinessType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_business_type" );
		}
		return ret;
	}


	public String getHkdcCorpbehaviorCode(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_corpbehavior_code" );
		}
		return ret;
	}


	public String getHkdcReportType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_report_type" );
		}
		return ret;
	}


	public String getHkdcStockType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_stock_type" );
		}
		return ret;
	}


	public String getRemark(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "remark" );
		}
		return ret;
	}


	public String getReportAmount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "report_amount" );
		}
		return ret;
	}


	public String getReportDate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "report_date" );
		}
		return ret;
	}


	/**
	 * Reads report_id; HKCompanyDayDeclarationQueryPacket reads hkdc_report_id instead.
	 */
	public String getReportId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "report_id" );
		}
		return ret;
	}


	public String getReportTime(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "report_time" );
		}
		return ret;
	}


	public String getRequestId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "request_id" );
		}
		return ret;
	}


	public String getResultInfo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "result_info" );
		}
		return ret;
	}


	public String getSeatNo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "seat_no" );
		}
		return ret;
	}


	public String getSettleId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "settle_id" );
		}
		return ret;
	}


	public String getStockAccount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_account" );
		}
		return ret;
	}


	public String getStockCode(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_code" );
		}
		return ret;
	}


	/**
	 * Same null-dataset fallback as the getters before it.
	 */
	public String getValidFlagName(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "valid_flag_name" );
		}
		return ret;
	}


}
