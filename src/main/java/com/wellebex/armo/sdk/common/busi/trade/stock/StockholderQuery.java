/*
 * Builds the stockholder code query request for function 407 and reads the returned shareholder
 * account rows. Those rows carry client and exchange names, holder kind, rights and status,
 * agreement statuses, seat and stock account. The request side carries session, login, terminal
 * and paging fields plus an optional stock code. It has both a getter and a setter for
 * exchange_type, fund_account and position_str. Each setter does nothing when dataset is null;
 * otherwise it adds its column, appends a row only if none exists, and then calls updateString.
 * Each getter falls back to an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************************
 * 文件名称： StockholderQuery.java
 * 主要类名： StockholderQuery
 * 功能说明： 股东代码查询
 */
public class StockholderQuery extends TradePacket
{
	/** 股东代码查询功能ID. */
	public static final int STOCKHOLDER_FUNCTION_ID=407;

	/** @see com.wellebex.armo.sdk.common.busi.trade.TradePacket#TradePacket(byte[]) */
	public StockholderQuery(byte[] bytes)
	{
		super(bytes);
		// Set after super(bytes), so the packet reports 407 whatever the base constructor
		// assigned.
		setFunctionId(STOCKHOLDER_FUNCTION_ID);
	}

	/** 创建一个新的实例<code>StockholderQuery</code>. */
	public StockholderQuery()
	{
		// Uses the one-argument base constructor, like StockPositionQuery.
		super(STOCKHOLDER_FUNCTION_ID);
	}

	/**
	 * SessionNo, like UserCode and the UserParam columns below, is in camel case, while the rest
	 * of the columns are snake_case.
	 */
	@Override
	public void setSessionNo(String field)
	{
        // A missing dataset drops the value silently rather than throwing.
        if (dataset != null) {
			dataset.addColumn("SessionNo");
			// A row is appended only into an empty dataset, so no setter here adds a second row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
        	dataset.updateString("SessionNo",field);
        }
	}

	/**
	 * The login account goes into the UserCode column.
	 */
	@Override
	public void setUserCode(String field)
	{
        if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserCode",field);
        }
	}

	/**
	 * UserParam1 to UserParam3 differ only in their column name.
	 */
	@Override
	public void setUserParam1(String field)
	{
        if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserParam1",field);
        }
	}

	@Override
	public void setUserParam2(String field)
	{
        if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserParam2",field);
        }
	}

	@Override
	public void setUserParam3(String field)
	{
        if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserParam3",field);
        }
	}

	/**
	 * branch_no and client_id are written with the same ensure-row step as every setter here.
	 */
	@Override
	public void setBranchNo(String field)
	{
        if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("branch_no",field);
        }
	}

	@Override
	public void setClientId(String field)
	{
        if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("client_id",field);
        }
	}

	@Override
	public void setClientVer(String field)
	{
        if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("client_ver",field);
        }
	}

	@Override
	public void setEntrustSafety(String field)
	{
        if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("entrust_safety",field);
        }
	}

	public void setImeiCode(String field)
	{
        if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("imei_code",field);
        }
	}

	@Override
	public void setInternalIp(String field)
	{
        if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("internal_ip",field);
        }
	}

	@Override
	public void setMacAddr(String field)
	{
        if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("mac_addr",field);
        }
	}

	@Override
	public void setMobileUuid(String field)
	{
        if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("mobile_uuid",field);
        }
	}

	@Override
	public void setOpEntrustWay(String field)
	{
        if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("op_entrust_way",field);
        }
	}

	@Override
	public void setOpStation(String field)
	{
        if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("op_station",field);
        }
	}

	/**
	 * This method writes the password string into the password column unchanged.
	 */
	@Override
	public void setPassword(String field)
	{
        if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("password",field);
        }
	}

	/**
	 * query_direction and request_num are request-only; this class declares no getter for them.
	 */
	public void setQueryDirection(String field)
	{
        if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("query_direction",field);
        }
	}

	public void setRequestNum(String field)
	{
        if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("request_num",field);
        }
	}

	/**
	 * There is no matching getter, so the stock code can be written but not read back through this
	 * class.
	 */
	public void setStockCode(String field)
	{
        if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("stock_code",field);
        }
	}

	@Override
	public void setVersion(String field)
	{
        if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("version",field);
        }
	}

	/**
	 * Reads the same exchange_type column that setExchangeType writes.
	 */
	public String getExchangeType()
	{
        if (dataset != null) {
			return dataset.getString("exchange_type");
        }
		return "";
	}

	@Override
	public void setExchangeType(String field)
	{
        if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("exchange_type",field);
        }
	}

	/**
	 * Overrides the base getter to read fund_account from the dataset, and pairs with the
	 * overriding setter below.
	 */
	@Override
	public String getFundAccount()
	{
        if (dataset != null) {
			return dataset.getString("fund_account");
        }
		return "";
	}

	@Override
	public void setFundAccount(String field)
	{
        if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("fund_account",field);
        }
	}

	/**
	 * position_str has a getter and a setter that share one column.
	 */
	public String getPositionStr()
	{
        if (dataset != null) {
			return dataset.getString("position_str");
        }
		return "";
	}

	public void setPositionStr(String field)
	{
        if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("position_str",field);
        }
	}

	/**
	 * The remaining getters read response columns only; none of them has a setter in this class.
	 */
	public String getClientName()
	{
        if (dataset != null) {
			return dataset.getString("client_name");
        }
		return "";
	}

	/**
	 * The delisting and risk agreement statuses are separate columns, returned as raw strings.
	 */
	public String getDelistAgreementStatus()
	{
        if (dataset != null) {
			return dataset.getString("delist_agreement_status");
        }
		return "";
	}

	public String getEnableAmount()
	{
        if (dataset != null) {
			return dataset.getString("enable_amount");
        }
		return "";
	}

	public String getExchangeName()
	{
        if (dataset != null) {
			return dataset.getString("exchange_name");
        }
		return "";
	}

	/**
	 * holder_kind, holder_rights and holder_status are returned as sent, with no mapping to names.
	 */
	public String getHolderKind()
	{
        if (dataset != null) {
			return dataset.getString("holder_kind");
        }
		return "";
	}

	public String getHolderRights()
	{
        if (dataset != null) {
			return dataset.getString("holder_rights");
        }
		return "";
	}

	public String getHolderStatus()
	{
        if (dataset != null) {
			return dataset.getString("holder_status");
        }
		return "";
	}

	public String getMainFlag()
	{
        if (dataset != null) {
			return dataset.getString("main_flag");
        }
		return "";
	}

	public String getRegister()
	{
        if (dataset != null) {
			return dataset.getString("register");
        }
		return "";
	}

	public String getRiskAgreementStatus()
	{
        if (dataset != null) {
			return dataset.getString("risk_agreement_status");
        }
		return "";
	}

	/**
	 * seat and seat_no are two different columns, each with its own getter.
	 */
	public String getSeat()
	{
        if (dataset != null) {
			return dataset.getString("seat");
        }
		return "";
	}

	public String getSeatNo()
	{
        if (dataset != null) {
			return dataset.getString("seat_no");
        }
		return "";
	}

	/**
	 * Returns an empty string when dataset is null, as every getter in this class does.
	 */
	public String getStockAccount()
	{
        if (dataset != null) {
			return dataset.getString("stock_account");
        }
		return "";
	}

}
