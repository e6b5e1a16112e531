/*
 * Builds the position query request for function 403 and reads the returned holdings. Setters put
 * request fields such as session, account, exchange, stock code and paging values into the
 * inherited dataset. Getters read per-holding values such as cost price, market value and profit.
 * Every setter skips all work when dataset is null; otherwise it adds its column, appends a row
 * only when the dataset has none, and writes the value with updateString, so whichever setter runs
 * first creates the row. Every getter returns an empty string instead of calling getString when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************************
 * 文件名称： StockPositionQuery.java
 * 主要类名： StockPositionQuery
 * 功能说明： 持仓查询
 */
public class StockPositionQuery extends TradePacket
{
	/** 持仓查询功能ID. */
	public static final int POSITION_FUNCTION_ID=403;

	/** @see com.wellebex.armo.sdk.common.busi.trade.TradePacket#TradePacket(byte[]) */
	public StockPositionQuery(byte[] bytes)
	{
		super(bytes);
		// Called after super(bytes), so the packet carries 403 whatever function ID the base
		// constructor set.
		setFunctionId(POSITION_FUNCTION_ID);
	}

	/** 创建一个新的实例<code>StockPositionQuery</code>. */
	public StockPositionQuery()
	{
		// Passes only the function ID to the base constructor, with no leading 103 argument as the
		// deprecated queries in this package use.
		super(POSITION_FUNCTION_ID);
	}

	/** 登陆返回的会话序列号. @param field */
	@Override
	public void setSessionNo(String field)
	{
        // A null dataset makes this and every other setter here a silent no-op, so a value set
        // before a dataset exists is dropped without an error.
        if (dataset != null) {
			// The session column is named SessionNo in camel case, like UserCode and UserParam1 to
			// UserParam3, while the other request columns use snake_case.
			dataset.addColumn("SessionNo");
			// Only an empty dataset gets a row, and later setters skip this step, so no setter
			// here ever adds a second row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
        	// The value is written last, once the column is added and at least one row is
        	// guaranteed.
        	dataset.updateString("SessionNo",field);
        }
	}

	/** 用户代码登录账号. @param field */
	@Override
	public void setUserCode(String field)
	{
        // The login account goes into the UserCode column, using the same steps as setSessionNo.
        if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserCode",field);
        }
	}

	/** 用户自定义参数1. @param field */
	@Override
	public void setUserParam1(String field)
	{
        // The three UserParam setters differ only in the column name they write.
        if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("UserParam1",field);
        }
	}

	/** 用户自定义参数2. @param field */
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

	/** 用户自定义参数3. @param field */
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

	/** 营业部代码. @param field */
	@Override
	public void setBranchNo(String field)
	{
        // branch_no is written with the same null check and ensure-row step as every other setter.
        if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("branch_no",field);
        }
	}

	/** 委托终端代码. @param field */
	@Override
	public void setClientId(String field)
	{
        // client_id is stored as the given string with no transformation.
        if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("client_id",field);
        }
	}

	/** 客户端版本号. @param field */
	@Override
	public void setClientVer(String field)
	{
        // client_ver is a separate column from version, which is written by setVersion.
        if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("client_ver",field);
        }
	}

	/** 委托时的安全保护. @param field */
	@Override
	public void setEntrustSafety(String field)
	{
        // entrust_safety is written as given; nothing is transformed before updateString.
        if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("entrust_safety",field);
        }
	}

	/** 资金帐户. @param field */
	@Override
	public void setFundAccount(String field)
	{
        // Overrides the base fund account setter to store fund_account in the dataset; this class
        // declares no matching getter.
        if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("fund_account",field);
        }
	}

	/** 手机SIM卡唯一识别标识. @param field */
	public void setImeiCode(String field)
	{
        // Declared without @Override, unlike the neighbouring internal_ip, mac_addr and
        // mobile_uuid setters.
        if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("imei_code",field);
        }
	}

	/** 客户端的内网IP地址. @param field */
	@Override
	public void setInternalIp(String field)
	{
        // internal_ip, mac_addr and mobile_uuid each write only their own column.
        if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("internal_ip",field);
        }
	}

	/** 客户端网卡的MAC地址. @param field */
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

	/** 手机唯一识别标识. @param field */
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

	/** 委托方式. @param field */
	@Override
	public void setOpEntrustWay(String field)
	{
        // op_entrust_way and op_station are stored as plain string columns like the others.
        if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("op_entrust_way",field);
        }
	}

	/** 委托站点. @param field */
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

	/** 登陆密码. @param field */
	@Override
	public void setPassword(String field)
	{
        // The login password goes into the password column as the given string, with no encoding
        // step in this method.
        if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("password",field);
        }
	}

	/** 查询方向. @param field */
	public void setQueryDirection(String field)
	{
        // This is a request-only column; no getter reads query_direction back.
        if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("query_direction",field);
        }
	}

	/** 查询方式. @param field */
	public void setQueryMode(String field)
	{
        if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("query_mode",field);
        }
	}

	/** 请求记录数. @param field */
	public void setRequestNum(String field)
	{
        // The record count is passed as a String and stored unparsed, so this method does no
        // numeric check.
        if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("request_num",field);
        }
	}

	/** 当前版本号. @param field */
	@Override
	public void setVersion(String field)
	{
        // Overrides the base version setter to write the version column.
        if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("version",field);
        }
	}

	/** 交易市场. @return String */
	public String getExchangeType()
	{
        if (dataset != null) {
			// Reads the same exchange_type column that setExchangeType writes.
			return dataset.getString("exchange_type");
        }
		// Returns an empty string rather than null when no dataset exists.
		return "";
	}

	/** 交易市场. @param field */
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

	/** 定位串. @return String */
	public String getPositionStr()
	{
        if (dataset != null) {
			return dataset.getString("position_str");
        }
		return "";
	}

	/** 定位串. @param field */
	public void setPositionStr(String field)
	{
        if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("position_str",field);
        }
	}

	/** 股东代码. @return String */
	public String getStockAccount()
	{
        if (dataset != null) {
			// The getter and setter share the stock_account column.
			return dataset.getString("stock_account");
        }
		return "";
	}

	/** 股东代码. @param field */
	public void setStockAccount(String field)
	{
        if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("stock_account",field);
        }
	}

	/** 证券代码. @return String */
	public String getStockCode()
	{
        if (dataset != null) {
			return dataset.getString("stock_code");
        }
		return "";
	}

	/** 证券代码. @param field */
	public void setStockCode(String field)
	{
        if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount()==0)
				dataset.appendRow();
        	dataset.updateString("stock_code",field);
        }
	}

	/** 买入平均价. @return String */
	public String getAvBuyPrice()
	{
        // Prices are returned as strings; parsing them to numbers is left to the caller.
        if (dataset != null) {
			return dataset.getString("av_buy_price");
        }
		return "";
	}

	/** 约定收入额. @return String */
	public String getAvIncomeBalance()
	{
        if (dataset != null) {
			return dataset.getString("av_income_balance");
        }
		return "";
	}

	/** 即时库存. @return String */
	public String getCorrectAmount()
	{
        if (dataset != null) {
			return dataset.getString("correct_amount");
        }
		return "";
	}

	/** 成本价. @return String */
	public String getCostPrice()
	{
        if (dataset != null) {
			return dataset.getString("cost_price");
        }
		return "";
	}

	/** 当前余额. @return String */
	public String getCurrentAmount()
	{
        if (dataset != null) {
			return dataset.getString("current_amount");
        }
		return "";
	}

	/** 可用余额. @return String */
	public String getEnableAmount()
	{
        if (dataset != null) {
			return dataset.getString("enable_amount");
        }
		return "";
	}

	/** 整股零股标志. @return String */
	public String getHandFlag()
	{
        if (dataset != null) {
			return dataset.getString("hand_flag");
        }
		return "";
	}

	/** 盈亏金额. @return String */
	public String getIncomeBalance()
	{
        // The three profit readings, income_balance, income_balance_nofare and
        // income_balance_ratio, are separate columns, and none of them is computed here.
        if (dataset != null) {
			return dataset.getString("income_balance");
        }
		return "";
	}

	/** 盈亏金额(不含费用). @return String */
	public String getIncomeBalanceNofare()
	{
        if (dataset != null) {
			return dataset.getString("income_balance_nofare");
        }
		return "";
	}

	/** 盈亏比例. @return String */
	public String getIncomeBalanceRatio()
	{
        if (dataset != null) {
			return dataset.getString("income_balance_ratio");
        }
		return "";
	}

	/** 保本价格. @return String */
	public String getKeepCostPrice()
	{
        if (dataset != null) {
			return dataset.getString("keep_cost_price");
        }
		return "";
	}

	/** 最新价. @return String */
	public String getLastPrice()
	{
        if (dataset != null) {
			return dataset.getString("last_price");
        }
		return "";
	}

	/** 参考市值. @return String */
	public String getMarketValue()
	{
        // market_value is read as sent and is not derived here from last_price or any amount.
        if (dataset != null) {
			return dataset.getString("market_value");
        }
		return "";
	}

	/** 实际买入数量. @return String */
	public String getRealBuyAmount()
	{
        if (dataset != null) {
			// The real_ and sum_ buy and sell getters read eight separate columns, and no totals
			// are combined in this class.
			return dataset.getString("real_buy_amount");
        }
		return "";
	}

	/** 实际买入金额. @return String */
	public String getRealBuyBalance()
	{
        if (dataset != null) {
			return dataset.getString("real_buy_balance");
        }
		return "";
	}

	/** 实际卖出数量. @return String */
	public String getRealSellAmount()
	{
        if (dataset != null) {
			return dataset.getString("real_sell_amount");
        }
		return "";
	}

	/** 实际卖出金额. @return String */
	public String getRealSellBalance()
	{
        if (dataset != null) {
			return dataset.getString("real_sell_balance");
        }
		return "";
	}

	/** 席位代码. @return String */
	public String getSeat()
	{
        if (dataset != null) {
			// seat is read as a single column; this class has no seat_no getter.
			return dataset.getString("seat");
        }
		return "";
	}

	/** 证券名称. @return String */
	public String getStockName()
	{
        if (dataset != null) {
			return dataset.getString("stock_name");
        }
		return "";
	}

	/** 买入总数量. @return String */
	public String getSumBuyAmount()
	{
        if (dataset != null) {
			return dataset.getString("sum_buy_amount");
        }
		return "";
	}

	/** 买入总金额. @return String */
	public String getSumBuyBalance()
	{
        if (dataset != null) {
			return dataset.getString("sum_buy_balance");
        }
		return "";
	}

	/** 卖出总数量. @return String */
	public String getSumSellAmount()
	{
        if (dataset != null) {
			return dataset.getString("sum_sell_amount");
        }
		return "";
	}

	/** 卖出总金额. @return String */
	public String getSumSellBalance()
	{
        if (dataset != null) {
			return dataset.getString("sum_sell_balance");
        }
		return "";
	}

	/** 预成交买入数. @return String */
	public String getUncomeBuyAmount()
	{
        if (dataset != null) {
			return dataset.getString("uncome_buy_amount");
        }
		return "";
	}

	/** 预成交卖出数. @return String */
	public String getUncomeSellAmount()
	{
        // uncome_buy_amount and uncome_sell_amount are read the same null-guarded way as every
        // getter above.
        if (dataset != null) {
			return dataset.getString("uncome_sell_amount");
        }
		return "";
	}

}
