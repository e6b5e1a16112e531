/*
 * Builds a query packet for DEAL_QUERY_FUNCTION_ID. Nine setters write query inputs, among them
 * position_str, query_mode, query_type, report_no, request_num and serial_no, into the inherited
 * dataset. Many getters read deal columns such as business amounts, prices, status and times, plus
 * entrust, account and product fields, from the same dataset. Values are plain strings throughout,
 * and nothing is parsed or checked. position_str, prod_code, prodta_no, report_no, secum_account
 * and serial_no can be both set and read. A null dataset makes every setter a no-op and every
 * getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuTradeDealQuery extends TradePacket {

	public static final int DEAL_QUERY_FUNCTION_ID = 10454;

	
	/**
	 * Parses through the base class from the byte buffer, then sets the function id to this
	 * query's constant, so buffer-built and freshly built packets carry the same id.
	 */
	public FinanceSecuTradeDealQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(DEAL_QUERY_FUNCTION_ID);
	}

	/**
	 * Creates an empty query through the base class with the deal query id. The setters store
	 * anything only if the base left a non-null dataset.
	 */
	public FinanceSecuTradeDealQuery()
	{
		super(DEAL_QUERY_FUNCTION_ID);
	}

	
	/**
	 * Without a dataset, the call is silently ignored. Otherwise the column is added, one row is
	 * appended only when the dataset is empty, and the value is written. Calling several setters,
	 * or one setter twice, still leaves a single row, and a second call replaces the earlier
	 * value.
	 */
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
	 * report_no is an input here and is also exposed by getReportNo under the same column name.
	 */
	public void setReportNo(String report_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("report_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("report_no",report_no);
		}
	}
	
	
	/**
	 * request_num is written as a string like every other input; no numeric check or range limit
	 * is applied before it reaches the dataset.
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
	 * serial_no can be supplied as an input and is also returned by getSerialNo.
	 */
	public void setSerialNo(String serial_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("serial_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("serial_no",serial_no);
		}
	}
	

	/**
	 * Each getter returns an empty string when dataset is null, and otherwise returns the
	 * dataset's value for the column as is. It reads only, so no column or row is created.
	 */
	public String getBusinessAmount()
	{
		if(dataset!=null){
			return dataset.getString("business_amount");
		}else{
			return "";
		}
	}

	
	public String getBusinessBalance()
	{
		if(dataset!=null){
			return dataset.getString("business_balance");
		}else{
			return "";
		}
	}

	
	public String getBusinessId()
	{
		if(dataset!=null){
			return dataset.getString("business_id");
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

	
	public String getBusinessStatus()
	{
		if(dataset!=null){
			return dataset.getString("business_status");
		}else{
			return "";
		}
	}

	
	public String getBusinessTime()
	{
		if(dataset!=null){
			return dataset.getString("business_time");
		}else{
			return "";
		}
	}

	
	/**
	 * business_times is a separate column from business_time above; each getter reads its own
	 * name.
	 */
	public String getBusinessTimes()
	{
		if(dataset!=null){
			return dataset.getString("business_times");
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

	
	/**
	 * Overrides the base getFundAccount so the account comes from this packet's fund_account
	 * column, and returns an empty string when there is no dataset.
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

	
	public String getInvPromiseNo()
	{
		if(dataset!=null){
			return dataset.getString("inv_promise_no");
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

	
	public String getOppoStkaccount()
	{
		if(dataset!=null){
			return dataset.getString("oppo_stkaccount");
		}else{
			return "";
		}
	}

	
	public String getOtcfirmId()
	{
		if(dataset!=null){
			return dataset.getString("otcfirm_id");
		}else{
			return "";
		}
	}

	
	public String getOtherClientId()
	{
		if(dataset!=null){
			return dataset.getString("other_client_id");
		}else{
			return "";
		}
	}

	
	public String getOtherTransaccount()
	{
		if(dataset!=null){
			return dataset.getString("other_transaccount");
		}else{
			return "";
		}
	}

	
	/**
	 * Because position_str can be both read and set, a value taken from one packet's getter can be
	 * passed to setPositionStr on a new query.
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

	
	public String getProdType()
	{
		if(dataset!=null){
			return dataset.getString("prod_type");
		}else{
			return "";
		}
	}

	
	/**
	 * prod_type_ass is a separate column from prod_type above, and each is returned unchanged.
	 */
	public String getProdTypeAss()
	{
		if(dataset!=null){
			return dataset.getString("prod_type_ass");
		}else{
			return "";
		}
	}

	
	public String getQuoteNo()
	{
		if(dataset!=null){
			return dataset.getString("quote_no");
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

	
	public String getSecumAccount()
	{
		if(dataset!=null){
			return dataset.getString("secum_account");
		}else{
			return "";
		}
	}

	
	/**
	 * Reads the same serial_no column that setSerialNo writes.
	 */
	public String getSerialNo()
	{
		if(dataset!=null){
			return dataset.getString("serial_no");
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

	
	/**
	 * The final getter, like all the others here, falls back to an empty string only when the
	 * dataset itself is null.
	 */
	public String getTradeAccount()
	{
		if(dataset!=null){
			return dataset.getString("trade_account");
		}else{
			return "";
		}
	}

}
