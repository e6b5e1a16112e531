/*
 * Wraps a trade packet with function id 283 whose only input is request_id, written into the
 * dataset inherited from TradePacket. The remaining methods are getters that pull string values by
 * key from that same dataset. Setter and getters all guard against a null dataset: the setter then
 * does nothing, and each getter returns an empty string. setRequestId and getRequestId use the
 * same key, so the value written is the value read back.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通查盘中电
 */
public class HKCompanyDayDeclarationQueryPacket extends TradePacket{

	/**
	 * Static and final, shared by all instances; both constructors apply it.
	 */
	public static final int functionId = 283;

	public HKCompanyDayDeclarationQueryPacket(byte[] buffer) {
		super(buffer);
		// Called after super(buffer), so the finished packet carries 283 regardless of what the
		// parent set while handling the buffer.
		super.setFunctionId(HKCompanyDayDeclarationQueryPacket.functionId);
	}
	public HKCompanyDayDeclarationQueryPacket() {
		// Passes the id to the parent constructor; no buffer is involved.
		super(HKCompanyDayDeclarationQueryPacket.functionId);
	}

	/**
	 * The only setter here. An empty dataset gets a record appended before the write, so calling
	 * this on a fresh packet still has a row to write into.
	 */
	public void setRequestId(String request_id){
		if( dataset != null ){
			dataset.selectField( "request_id" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("request_id",request_id);
		}
	}

	/**
	 * Getters in this class share one pattern: an empty-string default, replaced by
	 * dataset.getString(key) only when dataset is non-null. Every value, including amounts, prices
	 * and times, comes back as an unparsed string.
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


	public String getAuthorityTimes(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "authority_times" );
		}
		return ret;
	}


	public String getBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "balance" );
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


	public String getHkdcAuthorityType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_authority_type" );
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


	public String getHkdcCirculateType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_circulate_type" );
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


	public String getHkdcMarketYear(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_market_year" );
		}
		return ret;
	}


	/**
	 * Reads the hkdc_report_id key, which differs from the report_id key read by
	 * HKCompanyDeclarationHisQueryPacket.
	 */
	public String getHkdcReportId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "hkdc_report_id" );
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


	public String getPrice(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "price" );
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


	public String getReportTime(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "report_time" );
		}
		return ret;
	}


	/**
	 * Reads request_id, the same key setRequestId writes.
	 */
	public String getRequestId(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "request_id" );
		}
		return ret;
	}


	public String getResultCode(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "result_code" );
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
	 * Same null-dataset fallback as every other getter in this class.
	 */
	public String getValidFlagName(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "valid_flag_name" );
		}
		return ret;
	}


}
