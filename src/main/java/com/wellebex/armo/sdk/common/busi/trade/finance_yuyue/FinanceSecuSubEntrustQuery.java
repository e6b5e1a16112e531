/*
 * Builds the request for trade function 10076 from filter fields such as dates, statuses, product
 * keys, query mode and paging values, and exposes the reply's entrust record columns as string
 * getters. Every setter follows one pattern on the inherited dataset: add the column, append a row
 * only when the row count is zero, then write the value. So the first setter called creates the
 * row and later ones reuse it. Getters read columns by name and return an empty string when
 * dataset is null, in which case setters do nothing. No method here checks or converts values, so
 * dates and amounts pass through as given.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubEntrustQuery extends TradePacket
{
	/**
	 * Kept equal to the 10076 literal in both constructors, which do not use this field.
	 */
	public static final int funcId = 10076;

	public FinanceSecuSubEntrustQuery(byte[] buf)
	{
		super(buf);
		// Called after super(buf), so 10076 is the last function id set on a packet built from
		// bytes.
		setFunctionId(10076);
	}

	public FinanceSecuSubEntrustQuery()
	{
		// The setters below write only if the superclass leaves dataset non-null; otherwise each
		// call is skipped without error.
		super(10076);
	}
	public void setAllotNo(String allotNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("allot_no");
			// Without this check, a setter run on an empty dataset would have no row to write
			// into. With it, calling setAllotNo and then setBeginDate still yields a single row.
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("allot_no", allotNo);
		}
	}

	/**
	 * begin_date and end_date are independent columns; nothing here checks that begin_date comes
	 * before end_date.
	 */
	public void setBeginDate(String beginDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
	}

	public void setEnBusinessFlag(String enBusinessFlag)
	{
		if(dataset != null)
		{
			dataset.addColumn("en_business_flag");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("en_business_flag", enBusinessFlag);
		}
	}

	public void setEndDate(String endDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	public void setEnEntrustStatus(String enEntrustStatus)
	{
		if(dataset != null)
		{
			dataset.addColumn("en_entrust_status");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("en_entrust_status", enEntrustStatus);
		}
	}

	public void setPositionStr(String positionStr)
	{
		if(dataset != null)
		{
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	public void setProdAccount(String prodAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_account", prodAccount);
		}
	}

	public void setProdCode(String prodCode)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_code", prodCode);
		}
	}

	public void setProdtaNo(String prodtaNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	public void setProdType(String prodType)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_type", prodType);
		}
	}

	public void setQueryMode(String queryMode)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}

	public void setQueryType(String queryType)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("query_type", queryType);
		}
	}

	/**
	 * Like every setter, this takes the value as a String, so numbers are passed in text form, for
	 * example "50" rather than 50.
	 */
	public void setRequestNum(String requestNum)
	{
		if(dataset != null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	public String getAllotNo()
	{
		if(dataset != null)
			return dataset.getString("allot_no");
		return "";
	}

	public String getBranchNo()
	{
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * Reads business_flag, a reply column distinct from the en_business_flag filter that
	 * setEnBusinessFlag writes.
	 */
	public String getBusinessFlag()
	{
		if(dataset != null)
			return dataset.getString("business_flag");
		return "";
	}

	public String getBusinessUnfrozenBalance()
	{
		if(dataset != null)
			return dataset.getString("business_unfrozen_balance");
		return "";
	}

	public String getChargeType()
	{
		if(dataset != null)
			return dataset.getString("charge_type");
		return "";
	}

	@Override
	public String getClientId()
	{
		if(dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	public String getClientRisklevel()
	{
		if(dataset != null)
			return dataset.getString("client_risklevel");
		return "";
	}

	public String getCompactId()
	{
		if(dataset != null)
			return dataset.getString("compact_id");
		return "";
	}

	public String getConfirmBalance()
	{
		if(dataset != null)
			return dataset.getString("confirm_balance");
		return "";
	}

	public String getEntrustAmount()
	{
		if(dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}

	public String getEntrustBalance()
	{
		if(dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}

	public String getEntrustDate()
	{
		if(dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}

	public String getEntrustPrice()
	{
		if(dataset != null)
			return dataset.getString("entrust_price");
		return "";
	}

	/**
	 * Reads entrust_status, which is separate from the en_entrust_status column set by
	 * setEnEntrustStatus.
	 */
	public String getEntrustStatus()
	{
		if(dataset != null)
			return dataset.getString("entrust_status");
		return "";
	}

	public String getEntrustTime()
	{
		if(dataset != null)
			return dataset.getString("entrust_time");
		return "";
	}

	/**
	 * Reads the column key forzen_amount exactly as spelled; changing the spelling to match
	 * frozen_balance would read a different column.
	 */
	public String getForzenAmount()
	{
		if(dataset != null)
			return dataset.getString("forzen_amount");
		return "";
	}

	public String getFrozenBalance()
	{
		if(dataset != null)
			return dataset.getString("frozen_balance");
		return "";
	}

	/**
	 * Overrides the inherited getter so that fund_account comes from this packet's dataset. Like
	 * the other getters, it yields an empty string when dataset is null.
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public String getFundExceedFlag()
	{
		if(dataset != null)
			return dataset.getString("fund_exceed_flag");
		return "";
	}

	public String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	public String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	public String getOpFlag()
	{
		if(dataset != null)
			return dataset.getString("op_flag");
		return "";
	}

	public String getOrigReportNo()
	{
		if(dataset != null)
			return dataset.getString("orig_report_no");
		return "";
	}

	/**
	 * position_str is read here and written by setPositionStr, so the same key serves both
	 * directions.
	 */
	public String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public String getProdAccount()
	{
		if(dataset != null)
			return dataset.getString("prod_account");
		return "";
	}

	public String getProdCode()
	{
		if(dataset != null)
			return dataset.getString("prod_code");
		return "";
	}

	public String getProdName()
	{
		if(dataset != null)
			return dataset.getString("prod_name");
		return "";
	}

	public String getProdriskFlag()
	{
		if(dataset != null)
			return dataset.getString("prodrisk_flag");
		return "";
	}

	public String getProdriskLevel()
	{
		if(dataset != null)
			return dataset.getString("prodrisk_level");
		return "";
	}

	public String getProdtaNo()
	{
		if(dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}

	public String getProdType()
	{
		if(dataset != null)
			return dataset.getString("prod_type");
		return "";
	}

	public String getProdTypeAss()
	{
		if(dataset != null)
			return dataset.getString("prod_type_ass");
		return "";
	}

	public String getSubRiskFlag()
	{
		if(dataset != null)
			return dataset.getString("sub_risk_flag");
		return "";
	}

	public String getUnfrozenAmount()
	{
		if(dataset != null)
			return dataset.getString("unfrozen_amount");
		return "";
	}

	public String getWithdrawAmount()
	{
		if(dataset != null)
			return dataset.getString("withdraw_amount");
		return "";
	}

	public String getWithdrawFlag()
	{
		if(dataset != null)
			return dataset.getString("withdraw_flag");
		return "";
	}

	/**
	 * No getter here moves between rows, so walking several reply rows needs dataset navigation
	 * outside this class.
	 */
	public String getWithdrawStatus()
	{
		if(dataset != null)
			return dataset.getString("withdraw_status");
		return "";
	}
}
