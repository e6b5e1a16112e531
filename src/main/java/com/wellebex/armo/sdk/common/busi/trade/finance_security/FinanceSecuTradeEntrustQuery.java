/*
 * Builds a query packet for ENTRUST_QUERY_FUNCTION_ID. Eight setters put entrust_no, position_str,
 * prod_code, prodta_no, query_mode, query_type, request_num and secum_account into the inherited
 * dataset. The getters read entrust, cancel, withdraw, report and account columns back from that
 * same dataset. Values stay strings, with no parsing or validation of amounts, prices or dates.
 * entrust_no, position_str, prod_code, prodta_no and secum_account can be both set and read
 * through one shared column name. A null dataset turns the setters into no-ops and makes the
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuTradeEntrustQuery extends TradePacket {

	public static final int ENTRUST_QUERY_FUNCTION_ID = 10453;

	
	/**
	 * The base class builds the packet from the buffer. The function id is then set to this
	 * query's constant, so a parsed packet carries the same id as a new one.
	 */
	public FinanceSecuTradeEntrustQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(ENTRUST_QUERY_FUNCTION_ID);
	}

	/**
	 * Creates an empty entrust query through the base class; the setters below fill its dataset
	 * afterwards.
	 */
	public FinanceSecuTradeEntrustQuery()
	{
		super(ENTRUST_QUERY_FUNCTION_ID);
	}

	
	/**
	 * Ignored when dataset is null. Otherwise the column is added, a row is appended only if the
	 * dataset has no rows, and the value is written. Every later setter therefore updates that
	 * same single row, and calling a setter again replaces its earlier value.
	 */
	public void setEntrustNo(String entrust_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",entrust_no);
		}
	}
	
	
	public void setPositionStr(String position_str)
	{
		if(dataset!=null)
		{
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",position_str);
		}
	}
	
	
	public void setProdCode(String prod_code)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prod_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code",prod_code);
		}
	}
	
	
	public void setProdtaNo(String prodta_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prodta_no",prodta_no);
		}
	}
	
	
	public void setQueryMode(String query_mode)
	{
		if(dataset!=null)
		{
			dataset.addColumn("query_mode");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("query_mode",query_mode);
		}
	}
	
	
	public void setQueryType(String query_type)
	{
		if(dataset!=null)
		{
			dataset.addColumn("query_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("query_type",query_type);
		}
	}
	
	
	/**
	 * request_num is stored as a string, and no numeric range is checked before it is written.
	 */
	public void setRequestNum(String request_num)
	{
		if(dataset!=null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("request_num",request_num);
		}
	}
	
	
	public void setSecumAccount(String secum_account)
	{
		if(dataset!=null)
		{
			dataset.addColumn("secum_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("secum_account",secum_account);
		}
	}
	

	/**
	 * Each getter returns an empty string when dataset is null and otherwise the dataset's value
	 * for the column. Reading never adds a column or row.
	 */
	public String getBatchNo()
	{
		if(dataset!=null){
			return dataset.getString("batch_no");
		}else{
			return "";
		}
	}

	
	public String getBusinessAmount()
	{
		if(dataset!=null){
			return dataset.getString("business_amount");
		}else{
			return "";
		}
	}

	
	public String getBusinessPrice()
	{
		if(dataset!=null){
			return dataset.getString("business_price");
		}else{
			return "";
		}
	}

	
	public String getCancelFlag()
	{
		if(dataset!=null){
			return dataset.getString("cancel_flag");
		}else{
			return "";
		}
	}

	
	public String getCancelInfo()
	{
		if(dataset!=null){
			return dataset.getString("cancel_info");
		}else{
			return "";
		}
	}

	
	public String getCompactId()
	{
		if(dataset!=null){
			return dataset.getString("compact_id");
		}else{
			return "";
		}
	}

	
	public String getEntrustAmount()
	{
		if(dataset!=null){
			return dataset.getString("entrust_amount");
		}else{
			return "";
		}
	}

	
	public String getEntrustDate()
	{
		if(dataset!=null){
			return dataset.getString("entrust_date");
		}else{
			return "";
		}
	}

	
	/**
	 * Reads the same entrust_no column that setEntrustNo writes.
	 */
	public String getEntrustNo()
	{
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}else{
			return "";
		}
	}

	
	public String getEntrustPrice()
	{
		if(dataset!=null){
			return dataset.getString("entrust_price");
		}else{
			return "";
		}
	}

	
	public String getEntrustStatus()
	{
		if(dataset!=null){
			return dataset.getString("entrust_status");
		}else{
			return "";
		}
	}

	
	public String getEntrustTime()
	{
		if(dataset!=null){
			return dataset.getString("entrust_time");
		}else{
			return "";
		}
	}

	
	/**
	 * Overrides the base getFundAccount to read fund_account from this packet's dataset, falling
	 * back to an empty string when there is no dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset!=null){
			return dataset.getString("fund_account");
		}else{
			return "";
		}
	}

	
	public String getInitDate()
	{
		if(dataset!=null){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	
	public String getOpEntrustWay()
	{
		if(dataset!=null){
			return dataset.getString("op_entrust_way");
		}else{
			return "";
		}
	}

	
	public String getOpFlag()
	{
		if(dataset!=null){
			return dataset.getString("op_flag");
		}else{
			return "";
		}
	}

	
	/**
	 * original_report_no is a distinct column from report_no below, and each getter returns its
	 * own.
	 */
	public String getOriginalReportNo()
	{
		if(dataset!=null){
			return dataset.getString("original_report_no");
		}else{
			return "";
		}
	}

	
	/**
	 * position_str is readable as well as settable, so a value read from one packet can be handed
	 * to setPositionStr on another.
	 */
	public String getPositionStr()
	{
		if(dataset!=null){
			return dataset.getString("position_str");
		}else{
			return "";
		}
	}

	
	public String getProdCode()
	{
		if(dataset!=null){
			return dataset.getString("prod_code");
		}else{
			return "";
		}
	}

	
	public String getProdName()
	{
		if(dataset!=null){
			return dataset.getString("prod_name");
		}else{
			return "";
		}
	}

	
	public String getProdProp()
	{
		if(dataset!=null){
			return dataset.getString("prod_prop");
		}else{
			return "";
		}
	}

	
	public String getProdtaNo()
	{
		if(dataset!=null){
			return dataset.getString("prodta_no");
		}else{
			return "";
		}
	}

	
	public String getReportNo()
	{
		if(dataset!=null){
			return dataset.getString("report_no");
		}else{
			return "";
		}
	}

	
	public String getReportTime()
	{
		if(dataset!=null){
			return dataset.getString("report_time");
		}else{
			return "";
		}
	}

	
	public String getSeatNo()
	{
		if(dataset!=null){
			return dataset.getString("seat_no");
		}else{
			return "";
		}
	}

	
	public String getSecumAccount()
	{
		if(dataset!=null){
			return dataset.getString("secum_account");
		}else{
			return "";
		}
	}

	
	public String getStockAccount()
	{
		if(dataset!=null){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
	}

	
	public String getTaCode()
	{
		if(dataset!=null){
			return dataset.getString("ta_code");
		}else{
			return "";
		}
	}

	
	public String getTradeAccount()
	{
		if(dataset!=null){
			return dataset.getString("trade_account");
		}else{
			return "";
		}
	}

	
	/**
	 * withdraw_amount, withdraw_flag and withdraw_status are three separate columns, each read
	 * unchanged.
	 */
	public String getWithdrawAmount()
	{
		if(dataset!=null){
			return dataset.getString("withdraw_amount");
		}else{
			return "";
		}
	}

	
	public String getWithdrawFlag()
	{
		if(dataset!=null){
			return dataset.getString("withdraw_flag");
		}else{
			return "";
		}
	}

	
	/**
	 * Like every getter in this class, this one returns an empty string only when the dataset
	 * itself is null.
	 */
	public String getWithdrawStatus()
	{
		if(dataset!=null){
			return dataset.getString("withdraw_status");
		}else{
			return "";
		}
	}

}
