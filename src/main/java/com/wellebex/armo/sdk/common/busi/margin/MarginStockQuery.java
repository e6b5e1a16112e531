/*
 * Builds the request for function 403, the credit account holdings query, and exposes the fields
 * of each holding in its reply. Setters write stock-account, stock-code and exchange filters, plus
 * paging and mode fields, into one request row of the inherited dataset. Getters read holding
 * columns by name. Each getter returns an empty string while dataset is null, and each setter then
 * does nothing.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 信用证券查询
// 查询信用证券账户的持仓信息 
public class MarginStockQuery extends MarginTradePacket {

	// 请求功能号
	public final static int functionId = 403;

	/**
	 * The parent processes srcData before setFunctionId is passed 403, so this class's number is
	 * applied after construction from bytes.
	 */
	public MarginStockQuery(byte[] srcData) {
		super(srcData);
		setFunctionId(MarginStockQuery.functionId);
	}

	public MarginStockQuery() {
		super(MarginStockQuery.functionId);
	}

	// 设置 前后向查询标志
	public void setQueryDirection(String queryDirection) {
		// The first setter to run on an empty dataset appends the request row. For example,
		// calling setQueryDirection and then setRequestNum: the first sees 0 rows and appends one,
		// while the second sees 1 row and only adds its column, so both values sit in that row.
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", queryDirection);
		}
	}

	// 设置 查询标志
	public void setQueryMode(String queryMode) {
		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}

	// 设置 请求个数
	public void setRequestNum(String requestNum) {
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	// 获取 交易市场
	public String getExchangeType() {
		// Each getter and setter pair here reads and writes one column name, such as
		// exchange_type. A typo in either string splits them onto different columns.
		return (dataset != null) ? dataset.getString("exchange_type") : "";
	}

	// 设置 交易市场
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	// 获取 定位串
	public String getPositionStr() {
		return (dataset != null) ? dataset.getString("position_str") : "";
	}

	// 设置 定位串
	public void setPositionStr(String positionStr) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	// 获取 股东代码
	public String getStockAccount() {
		return (dataset != null) ? dataset.getString("stock_account") : "";
	}

	// 设置 股东代码
	public void setStockAccount(String stockAccount) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	// 获取 证券代码
	public String getStockCode() {
		return (dataset != null) ? dataset.getString("stock_code") : "";
	}

	// 设置 证券代码
	public void setStockCode(String stockCode) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	// 获取 摊薄买入价格
	public String getAvBuyPrice() {
		// Every reply value, including prices, amounts and ratios, comes back as a String for the
		// caller to parse. An empty string stands for a missing dataset as well as for whatever
		// getString yields on an empty field.
		return (dataset != null) ? dataset.getString("av_buy_price") : "";
	}

	// 获取 摊薄收益
	public String getAvIncomeBalance() {
		return (dataset != null) ? dataset.getString("av_income_balance") : "";
	}

	// 获取 摊薄持仓价格
	public String getAvPositionPrice() {
		return (dataset != null) ? dataset.getString("av_position_price") : "";
	}

	// 获取 保留
	public String getCorrectAmount() {
		return (dataset != null) ? dataset.getString("correct_amount") : "";
	}

	// 获取 成本金额
	public String getCostBalance() {
		return (dataset != null) ? dataset.getString("cost_balance") : "";
	}

	// 获取 成本价格
	public String getCostPrice() {
		return (dataset != null) ? dataset.getString("cost_price") : "";
	}

	// 获取 当前拥股数量
	public String getCurrentAmount() {
		return (dataset != null) ? dataset.getString("current_amount") : "";
	}

	// 获取 摊薄成本价
	public String getDilutedCostPrice() {
		return (dataset != null) ? dataset.getString("diluted_cost_price") : "";
	}

	// 获取 摊薄盈亏
	public String getDilutedIncomeBalance() {
		return (dataset != null) ? dataset.getString("diluted_income_balance") : "";
	}

	// 获取 摊薄持仓价
	public String getDilutedKeepCostPrice() {
		return (dataset != null) ? dataset.getString("diluted_keep_cost_price") : "";
	}

	// 获取 当前可用数量
	public String getEnableAmount() {
		return (dataset != null) ? dataset.getString("enable_amount") : "";
	}

	// 获取 保留
	public String getEnableSellAmount() {
		return (dataset != null) ? dataset.getString("enable_sell_amount") : "";
	}

	// 获取 在途数量
	public String getEnrouteAmount() {
		return (dataset != null) ? dataset.getString("enroute_amount") : "";
	}

	// 获取 卖出委托数量
	public String getEntrustSellAmount() {
		return (dataset != null) ? dataset.getString("entrust_sell_amount") : "";
	}

	// 获取 市场名缩写(保留)
	public String getExchangeName() {
		return (dataset != null) ? dataset.getString("exchange_name") : "";
	}

	// 获取 浮动盈亏
	public String getFloatingIncomeBalance() {
		return (dataset != null) ? dataset.getString("floating_income_balance") : "";
	}

	// 获取 冻结数量
	public String getFrozenAmount() {
		return (dataset != null) ? dataset.getString("frozen_amount") : "";
	}

	// 获取 资金帐号
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter so the account is read from this packet's fund_account
		// column.
		return (dataset != null) ? dataset.getString("fund_account") : "";
	}

	// 获取 保留
	public String getHandFlag() {
		return (dataset != null) ? dataset.getString("hand_flag") : "";
	}

	// 获取 最新股份
	public String getHoldAmount() {
		return (dataset != null) ? dataset.getString("hold_amount") : "";
	}

	// 获取 实现盈亏
	public String getIncomeBalance() {
		return (dataset != null) ? dataset.getString("income_balance") : "";
	}

	// 获取 不考虑费用的实现盈亏
	public String getIncomeBalanceNofare() {
		return (dataset != null) ? dataset.getString("income_balance_nofare") : "";
	}

	// 获取 实现盈亏比
	public String getIncomeBalanceRatio() {
		return (dataset != null) ? dataset.getString("income_balance_ratio") : "";
	}

	// 获取 持仓成本
	public String getKeepCostPrice() {
		return (dataset != null) ? dataset.getString("keep_cost_price") : "";
	}

	// 获取 最新价
	public String getLastPrice() {
		return (dataset != null) ? dataset.getString("last_price") : "";
	}

	// 获取 最新市值
	public String getMarketValue() {
		return (dataset != null) ? dataset.getString("market_value") : "";
	}

	// 获取 上海B股最新市值(保留)
	public String getMarketValueShb() {
		// The exchange-specific market values are read from their own columns; nothing here adds
		// them to or compares them with market_value.
		return (dataset != null) ? dataset.getString("market_value_shb") : "";
	}

	// 获取 深圳B股最新市值
	public String getMarketValueSzb() {
		return (dataset != null) ? dataset.getString("market_value_szb") : "";
	}

	// 获取 币种
	public String getMoneyType() {
		return (dataset != null) ? dataset.getString("money_type") : "";
	}

	// 获取 当日实际买入数量
	public String getRealBuyAmount() {
		return (dataset != null) ? dataset.getString("real_buy_amount") : "";
	}

	// 获取 当日实际买入金额
	public String getRealBuyBalance() {
		return (dataset != null) ? dataset.getString("real_buy_balance") : "";
	}

	// 获取 当日实际卖出数量
	public String getRealSellAmount() {
		return (dataset != null) ? dataset.getString("real_sell_amount") : "";
	}

	// 获取 当日实际卖出金额
	public String getRealSellBalance() {
		return (dataset != null) ? dataset.getString("real_sell_balance") : "";
	}

	// 获取 当前信用类证券可用数量
	public String getRzrqEnableAmount() {
		// Read from rzrq_enable_amount, a column separate from enable_amount, so the two getters
		// can return different values for the same holding.
		return (dataset != null) ? dataset.getString("rzrq_enable_amount") : "";
	}

	// 获取 席位(保留)
	public String getSeat() {
		return (dataset != null) ? dataset.getString("seat") : "";
	}

	// 获取 ssenable_amount 数量
	public String getSsenableAmount() {
		// The column name ssenable_amount has no underscore after ss, and the getter name mirrors
		// that spelling.
		return (dataset != null) ? dataset.getString("ssenable_amount") : "";
	}

	// 获取 证券名称
	public String getStockName() {
		return (dataset != null) ? dataset.getString("stock_name") : "";
	}

	// 获取 累计买入数量
	public String getSumBuyAmount() {
		return (dataset != null) ? dataset.getString("sum_buy_amount") : "";
	}

	// 获取 累计买入金额
	public String getSumBuyBalance() {
		return (dataset != null) ? dataset.getString("sum_buy_balance") : "";
	}

	// 获取 盈亏
	public String getSumIncomeBalance() {
		return (dataset != null) ? dataset.getString("sum_income_balance") : "";
	}

	// 获取 累计卖出数量
	public String getSumSellAmount() {
		return (dataset != null) ? dataset.getString("sum_sell_amount") : "";
	}

	// 获取 累计卖出金额
	public String getSumSellBalance() {
		return (dataset != null) ? dataset.getString("sum_sell_balance") : "";
	}

	// 获取 当日买入金额
	public String getTodayBuyBalance() {
		return (dataset != null) ? dataset.getString("today_buy_balance") : "";
	}

	// 获取 当日卖出金额
	public String getTodaySellBalance() {
		return (dataset != null) ? dataset.getString("today_sell_balance") : "";
	}

	// 获取 当天买入成交数量(保留)
	public String getUncomeBuyAmount() {
		return (dataset != null) ? dataset.getString("uncome_buy_amount") : "";
	}

	// 获取 当天卖出成交数量(保留)
	public String getUncomeSellAmount() {
		return (dataset != null) ? dataset.getString("uncome_sell_amount") : "";
	}



}
