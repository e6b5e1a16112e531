/*
 * Fills and reads the tabular dataset inherited from IFSTradePacket, under a fixed function id.
 * Each setter adds its named column, makes sure one row exists and writes a string into it. Each
 * getter reads a column by name. The getters cover many more columns than the setters write, such
 * as amounts, prices, statuses and times, so those values come from dataset contents supplied
 * another way. Every member first checks the shared dataset field for null; if it is null, setters
 * do nothing and getters return an empty string. Setters can be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuTradeQuery extends IFSTradePacket{

	/**
	 * Function id given to every instance: the no-argument constructor passes it to the
	 * superclass, and the byte-array constructor sets it after the superclass has taken the bytes.
	 */
	public static final int FUNCTION_ID = 834020;

	/**
	 * Wraps received bytes; setFunctionId runs after super(data), so the function id ends up as
	 * FUNCTION_ID whatever the superclass did with the data.
	 */
	public IFSOtcSecuTradeQuery(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts a packet from FUNCTION_ID alone, to be filled through the setters below.
	 */
	public IFSOtcSecuTradeQuery(){
		super(FUNCTION_ID);
	}
	
	/**
	 * Overrides the inherited setter so the value lands in the client_id column of this packet's
	 * dataset.
	 */
	@Override
	public void setClientId(String strClient_id){

		// With no dataset the value is dropped silently; no exception signals that nothing was
		// stored.
		if(dataset != null){
			// The column is added before the row check and the update, so it exists whichever
			// setter is called first.
			dataset.addColumn("client_id");
			// A dataset with columns but no rows has nowhere to write; the first setter appends
			// one row, and later setters see a nonzero count and add no further rows.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("client_id", strClient_id);
		}
	}
	
	public void setEntrustDate(String strEntrust_date){

		if(dataset != null){
			dataset.addColumn("entrust_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("entrust_date", strEntrust_date);
		}
	}
	
	public void setEntrustNo(String strEntrust_no){

		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("entrust_no", strEntrust_no);
		}
	}
	
	@Override
	public void setFundAccount(String strFund_account){

		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("fund_account", strFund_account);
		}
	}
	
	@Override
	public void setOpEntrustWay(String strOp_entrust_way){

		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("op_entrust_way", strOp_entrust_way);
		}
	}
	
	public void setPositionStr(String strPosition_str){

		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("position_str", strPosition_str);
		}
	}
	
	public void setProdCode(String strProd_code){

		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prod_code", strProd_code);
		}
	}
	
	public void setProdtaNo(String strProdta_no){

		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prodta_no", strProdta_no);
		}
	}
	
	public void setQueryMode(String strQuery_mode){

		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("query_mode", strQuery_mode);
		}
	}
	
	public void setQueryType(String strQuery_type){

		if(dataset != null){
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("query_type", strQuery_type);
		}
	}
	
	/**
	 * The count is taken as text and stored as given; nothing here parses it or checks its range.
	 */
	public void setRequestNum(String strRequest_num){

		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("request_num", strRequest_num);
		}
	}
	
	public void setSecumAccount(String strSecum_account){

		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("secum_account", strSecum_account);
		}
	}
	
	/**
	 * Reads a column by name; the empty-string fallback covers only a null dataset, and what comes
	 * back for a column that was never filled depends on the dataset.
	 */
	public String getBatchNo(){

		if(dataset != null){
			return dataset.getString("batch_no");
		} else{
			return "";
		}
	}
	
	/**
	 * No setter in this class writes business_amount, so the value comes from dataset contents
	 * filled elsewhere, for example from the bytes given to the byte-array constructor.
	 */
	public String getBusinessAmount(){

		if(dataset != null){
			return dataset.getString("business_amount");
		} else{
			return "";
		}
	}
	
	public String getBusinessPrice(){

		if(dataset != null){
			return dataset.getString("business_price");
		} else{
			return "";
		}
	}
	
	public String getCancelInfo(){

		if(dataset != null){
			return dataset.getString("cancel_info");
		} else{
			return "";
		}
	}
	
	public String getEligCheckStr(){

		if(dataset != null){
			return dataset.getString("elig_check_str");
		} else{
			return "";
		}
	}
	
	/**
	 * Amounts and prices come back as raw strings; any numeric parsing is left to the caller.
	 */
	public String getEntrustAmount(){

		if(dataset != null){
			return dataset.getString("entrust_amount");
		} else{
			return "";
		}
	}
	
	/**
	 * Uses the same entrust_date column that setEntrustDate writes.
	 */
	public String getEntrustDate(){

		if(dataset != null){
			return dataset.getString("entrust_date");
		} else{
			return "";
		}
	}
	
	public String getEntrustNo(){

		if(dataset != null){
			return dataset.getString("entrust_no");
		} else{
			return "";
		}
	}
	
	public String getEntrustPrice(){

		if(dataset != null){
			return dataset.getString("entrust_price");
		} else{
			return "";
		}
	}
	
	public String getEntrustStatus(){

		if(dataset != null){
			return dataset.getString("entrust_status");
		} else{
			return "";
		}
	}
	
	public String getEntrustTime(){

		if(dataset != null){
			return dataset.getString("entrust_time");
		} else{
			return "";
		}
	}
	
	/**
	 * Overrides the inherited getter so it reads error_info from this packet's dataset; with no
	 * dataset it returns an empty string instead of falling back to the superclass.
	 */
	@Override
	public String getErrorInfo(){

		if(dataset != null){
			return dataset.getString("error_info");
		} else{
			return "";
		}
	}
	
	/**
	 * Reads the same fund_account column that the overridden setFundAccount writes.
	 */
	@Override
	public String getFundAccount(){

		if(dataset != null){
			return dataset.getString("fund_account");
		} else{
			return "";
		}
	}
	
	public String getInitDate(){

		if(dataset != null){
			return dataset.getString("init_date");
		} else{
			return "";
		}
	}
	
	/**
	 * Reads position_str, the column that setPositionStr writes.
	 */
	public String getPositionStr(){

		if(dataset != null){
			return dataset.getString("position_str");
		} else{
			return "";
		}
	}
	
	public String getProdCode(){

		if(dataset != null){
			return dataset.getString("prod_code");
		} else{
			return "";
		}
	}
	
	public String getProdName(){

		if(dataset != null){
			return dataset.getString("prod_name");
		} else{
			return "";
		}
	}
	
	public String getProdProp(){

		if(dataset != null){
			return dataset.getString("prod_prop");
		} else{
			return "";
		}
	}
	
	public String getProdtaNo(){

		if(dataset != null){
			return dataset.getString("prodta_no");
		} else{
			return "";
		}
	}
	
	public String getReportNo(){

		if(dataset != null){
			return dataset.getString("report_no");
		} else{
			return "";
		}
	}
	
	public String getReportTime(){

		if(dataset != null){
			return dataset.getString("report_time");
		} else{
			return "";
		}
	}
	
	public String getSeatNo(){

		if(dataset != null){
			return dataset.getString("seat_no");
		} else{
			return "";
		}
	}
	
	public String getSecumAccount(){

		if(dataset != null){
			return dataset.getString("secum_account");
		} else{
			return "";
		}
	}
	
	public String getWithdrawAmount(){

		if(dataset != null){
			return dataset.getString("withdraw_amount");
		} else{
			return "";
		}
	}
	
	public String getWithdrawFlag(){

		if(dataset != null){
			return dataset.getString("withdraw_flag");
		} else{
			return "";
		}
	}
	
}
