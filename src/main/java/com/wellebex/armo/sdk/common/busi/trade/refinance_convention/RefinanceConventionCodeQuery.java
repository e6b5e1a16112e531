/*
 * Queries stock codes under function 9001. The setters write exchange type, position string, ref
 * term, request number and stock code into one dataset row, creating the row and each column on
 * first use. The getters read the returned columns, such as quotas, dates, status and remark, as
 * strings, or "" when dataset is null. The setters and getters share the same dataset, so
 * position_str, ref_term, exchange_type and stock_code are both written and read through it.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 
 * 融资约定证券代码查询
 */
public class RefinanceConventionCodeQuery extends MarginTradePacket {

	//功能号
	public final static int functionId = 9001;

	/**
	 * Applies 9001 after the superclass constructor. Keep it equal to functionId and to the value
	 * passed by the no-argument constructor.
	 */
	public RefinanceConventionCodeQuery(byte[] srcBytes) {
		super(srcBytes);
		setFunctionId(9001);

	}
	
	public RefinanceConventionCodeQuery() {
		super(9001);
	}


	@Override
	public void setExchangeType(java.lang.String value) {
		if (dataset != null) {
			// The column is inserted before the row check, so it exists whether or not a row is
			// already present when updateString runs.
			dataset.insertColumn("exchange_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", value);

		}

	}	
		

	public void setPositionStr(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("position_str");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", value);

		}

	}		
	
	
	/**
	 * ref_term is written here and read back by getRefTerm from the same dataset.
	 */
	public void setRefTerm(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("ref_term");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("ref_term", value);

		}

	}	
	
	public void setRequestNum(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("request_num");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", value);

		}

	}	
	
	
	public void setStockCode(java.lang.String value) {
		if (dataset != null) {
			dataset.insertColumn("stock_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", value);

		}

	}	

	
	
	
	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type"):"";
	}
	
	public String getInitDate() {
		return dataset != null ? dataset.getString("init_date"):"";
	}
	
	/**
	 * The lower and upper quota columns are read independently. Nothing here checks that the lower
	 * value does not exceed the upper one.
	 */
	public String getOneLowerRptQuota() {
		return dataset != null ? dataset.getString("one_lower_rpt_quota"):"";
	}
	
	public String getOneUpperRptQuota() {
		return dataset != null ? dataset.getString("one_upper_rpt_quota"):"";
	}
	
	
	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str"):"";
	}
	
	
	public String getRefTerm() {
		return dataset != null ? dataset.getString("ref_term"):"";
	}
	
	public String getRemark() {
		return dataset != null ? dataset.getString("remark"):"";
	}
	
	public String getReportUnit() {
		return dataset != null ? dataset.getString("report_unit"):"";
	}
	
	
	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code"):"";
	}
	
	public String getStockName() {
		return dataset != null ? dataset.getString("stock_name"):"";
	}	
	
	
	public String getStockType() {
		return dataset != null ? dataset.getString("stock_type"):"";
	}
	
	/**
	 * underly_status has no setter here and is only read.
	 */
	public String getUnderlyStatus() {
		return dataset != null ? dataset.getString("underly_status"):"";
	}

}
