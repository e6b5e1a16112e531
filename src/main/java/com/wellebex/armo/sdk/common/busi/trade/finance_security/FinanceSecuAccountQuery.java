/*
 * Queries opened wealth-product accounts, function 10450. The request carries the product TA
 * number and registration agency code in one row. The reply is read through getters for branch,
 * client, fund account, holder status, identity document, open date, payment agency, registration
 * accounts and trade account. Each getter returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户开户查询(10450)
 */
public class FinanceSecuAccountQuery extends TradePacket {
	/**
	 * Shared by both constructors as this packet's function id.
	 */
	public static final int functionId = 10450;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuAccountQuery(byte[] srcPacket){
		// The id is set after the superclass has loaded the received bytes.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuAccountQuery(){
		super(functionId);
	}

	/**
	 * 设置产品TA编号<br>
	 * @param newValue String
	 */
	public void setProdtaNo(String newValue)
	{
		if (dataset != null)
		{
			// The column is added before the row check, so the first setter on an empty dataset
			// appends exactly one row and later setters write into it.
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodta_no", newValue);
		}
	}

	/**
	 * 设置登记机构代码<br>
	 * @param newValue String
	 */
	public void setTaCode(String newValue)
	{
		if (dataset != null)
		{
			// ta_code is written to the request here and read back from the reply by getTaCode.
			dataset.addColumn("ta_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("ta_code", newValue);
		}
	}

	/**
	 * 返回营业部<br>
	 * @return String
	 */
	public String getBranchNo()
	{
		if (dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 返回客户代码<br>
	 * @return String
	 */
	@Override
	public String getClientId()
	{
		// This overrides the superclass getter, so the client id comes from this reply's client_id
		// column.
		if (dataset != null)
		{
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 返回资金帐号<br>
	 * @return String
	 */
	@Override
	public String getFundAccount()
	{
		// This overrides the superclass getter, reading fund_account from this packet's dataset.
		if (dataset != null)
		{
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 返回开户状态<br>
	 * @return String
	 */
	public String getHolderStatus()
	{
		if (dataset != null)
		{
			// holder_status is returned as the raw code string; mapping it to a meaning is left to
			// the caller.
			return dataset.getString("holder_status");
		}
		return "";
	}

	/**
	 * 返回证件类型<br>
	 * @return String
	 */
	public String getIdKind()
	{
		if (dataset != null)
		{
			// id_kind and id_no are separate columns; each getter reads only its own.
			return dataset.getString("id_kind");
		}
		return "";
	}

	/**
	 * 返回证件号码<br>
	 * @return String
	 */
	public String getIdNo()
	{
		if (dataset != null)
		{
			return dataset.getString("id_no");
		}
		return "";
	}

	/**
	 * 返回开户日期<br>
	 * @return String
	 */
	public String getOpenDate()
	{
		if (dataset != null)
		{
			return dataset.getString("open_date");
		}
		return "";
	}

	/**
	 * 返回支付机构编号<br>
	 * @return String
	 */
	public String getPayorganId()
	{
		if (dataset != null)
		{
			return dataset.getString("payorgan_id");
		}
		return "";
	}

	/**
	 * 返回产品TA编号<br>
	 * @return String
	 */
	public String getProdtaNo()
	{
		if (dataset != null)
		{
			// This reads the same prodta_no column that setProdtaNo writes, but from the reply
			// data.
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 返回金融产品登记帐号<br>
	 * @return String
	 */
	public String getSecumAccount()
	{
		if (dataset != null)
		{
			// secum_account here and stock_account below are separate columns, each read on its
			// own.
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 返回股东帐号<br>
	 * @return String
	 */
	public String getStockAccount()
	{
		if (dataset != null)
		{
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 返回登记机构代码<br>
	 * @return String
	 */
	public String getTaCode()
	{
		if (dataset != null)
		{
			// With no dataset this yields an empty string rather than null.
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 返回交易帐号<br>
	 * @return String
	 */
	public String getTradeAccount()
	{
		if (dataset != null)
		{
			// trade_account is read as a separate column from fund_account and stock_account.
			return dataset.getString("trade_account");
		}
		return "";
	}
}
