/*
 * Builds the request for trade function 8110 from a product code and prodta_no, and reads account,
 * amount, balance and product columns from the same inherited dataset. Each setter adds its column
 * and appends a row only if none exists, so the two setters may run in either order. With a null
 * dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TrustSubscribeNumberQuery extends TradePacket
{
	public static final int funcId = 8110;

	public TrustSubscribeNumberQuery(byte[] buf)
	{
		super(buf);
		// Applied after super(buf) to keep the id equal to funcId; this literal must match the
		// constant.
		setFunctionId(8110);
	}

	public TrustSubscribeNumberQuery()
	{
		super(8110);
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

	@Override
	public String getClientId()
	{
		if(dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	public String getEnableAmount()
	{
		if(dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	public String getEnableBalance()
	{
		if(dataset != null)
			return dataset.getString("enable_balance");
		return "";
	}

	@Override
	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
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
}
