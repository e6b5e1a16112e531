/*
 * Builds a query packet for FUND_COMPANY_QUERY_FUNCTION_ID. It sends prodta_no and prod_type, then
 * reads agency_no, econtract_content, init_date, prodta_no, prod_type, risk_note and several ta_
 * columns back from the inherited dataset. Unlike the other packets in this package, each getter
 * here treats a null or empty column value the same as a missing dataset and returns an empty
 * string. A caller can therefore test results with isEmpty without a null check. prodta_no and
 * prod_type can be both set and read.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundCompanyQueryPacket extends TradePacket {

	public static final int FUND_COMPANY_QUERY_FUNCTION_ID = 10601;

	
	/**
	 * The base class builds the packet from the buffer, and the function id is then set to this
	 * query's constant.
	 */
	public FundCompanyQueryPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FUND_COMPANY_QUERY_FUNCTION_ID);
	}

	public FundCompanyQueryPacket()
	{
		super(FUND_COMPANY_QUERY_FUNCTION_ID);
	}

	
	/**
	 * Skipped when dataset is null. Otherwise the column is added, a row is appended only if none
	 * exists, and the value is written. setProdType then updates that same row rather than adding
	 * one.
	 */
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
	
	
	public void setProdType(String prod_type)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prod_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_type",prod_type);
		}
	}
	

	/**
	 * A null dataset returns an empty string before any column is read.
	 */
	public String getAgencyNo()
	{
		if(dataset==null){
			return "";
		}
		// The column is read once here only to test it.
		String value = (String) dataset.getString("agency_no");
		// A null value or a zero-length one falls through to the empty string, so both cases give
		// "" to the caller.
		if(value!=null && value.length()>0){
			// A non-empty value is read a second time from the dataset, and that second read is
			// what is returned.
			return dataset.getString("agency_no");
		}else{
			return "";
		}
	}

	
	public String getEcontractContent()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("econtract_content");
		if(value!=null && value.length()>0){
			return dataset.getString("econtract_content");
		}else{
			return "";
		}
	}

	
	/**
	 * The same pattern applies to init_date: no dataset, null, or "" all yield "", and any other
	 * value is re-read and returned.
	 */
	public String getInitDate()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("init_date");
		if(value!=null && value.length()>0){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	
	public String getProdtaNo()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("prodta_no");
		if(value!=null && value.length()>0){
			return dataset.getString("prodta_no");
		}else{
			return "";
		}
	}

	
	public String getProdType()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("prod_type");
		if(value!=null && value.length()>0){
			return dataset.getString("prod_type");
		}else{
			return "";
		}
	}

	
	public String getRiskNote()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("risk_note");
		if(value!=null && value.length()>0){
			return dataset.getString("risk_note");
		}else{
			return "";
		}
	}

	
	public String getTaCtrlstr()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("ta_ctrlstr");
		if(value!=null && value.length()>0){
			return dataset.getString("ta_ctrlstr");
		}else{
			return "";
		}
	}

	
	public String getTaName()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("ta_name");
		if(value!=null && value.length()>0){
			return dataset.getString("ta_name");
		}else{
			return "";
		}
	}

	
	public String getTaShortname()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("ta_shortname");
		if(value!=null && value.length()>0){
			return dataset.getString("ta_shortname");
		}else{
			return "";
		}
	}

	
	/**
	 * ta_status follows the same null-and-empty rule as every other getter in this class.
	 */
	public String getTaStatus()
	{
		if(dataset==null){
			return "";
		}
		String value = (String) dataset.getString("ta_status");
		if(value!=null && value.length()>0){
			return dataset.getString("ta_status");
		}else{
			return "";
		}
	}

}
