/*
 * Builds the request for trade function 8151 and reads its reply fields, all through the inherited
 * dataset. Each setter makes sure its column exists, makes sure there is at least one row, and
 * writes a string into it. Each getter reads a named column back as a string. Setters may be
 * called in any order, because whichever runs first appends the row and the rest reuse it. When
 * dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustShareQuery extends TradePacket
{
	/**
	 * Mirrors the literal 8151 passed in both constructors. The constructors do not read this
	 * field, so a change here must be repeated there.
	 */
	public static final int funcId = 8151;

	public TrustShareQuery(byte[] buf)
	{
		super(buf);
		// Runs after the superclass has taken buf, so 8151 is applied last on a packet built from
		// bytes.
		setFunctionId(8151);
	}

	public TrustShareQuery()
	{
		super(8151);
	}
	/**
	 * Overrides the inherited setter so that fund_account is written into this packet's dataset
	 * the same way as the other request fields here.
	 */
	@Override
	public void setFundAccount(String fundAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			// Appends only when the dataset is empty, so however many of these setters run,
			// together they add at most one row.
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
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

	public void setQueryMode(String queryMode)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}

	public void setRequestNum(String requestNum)
	{
		if(dataset != null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	public void setTrustAccount(String trustAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("trust_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("trust_account", trustAccount);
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

	public String getBuyDate()
	{
		if(dataset != null)
			return dataset.getString("buy_date");
		return "";
	}

	@Override
	public String getClientId()
	{
		if(dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	public String getCurrentAmount()
	{
		if(dataset != null)
			return dataset.getString("current_amount");
		return "";
	}

	public String getEnableAmount()
	{
		if(dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	public String getFrozenAmount()
	{
		if(dataset != null)
			return dataset.getString("frozen_amount");
		return "";
	}

	public String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	/**
	 * Reads position_str, the same column that setPositionStr writes, so the key must stay
	 * identical in both.
	 */
	public String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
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

	public String getProdtaNo()
	{
		if(dataset != null)
			return dataset.getString("prodta_no");
		return "";
	}

	public String getTrustAccount()
	{
		if(dataset != null)
			return dataset.getString("trust_account");
		return "";
	}
}
