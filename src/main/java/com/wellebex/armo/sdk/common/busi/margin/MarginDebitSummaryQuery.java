package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 综合融资融券负债汇总
 */
public class MarginDebitSummaryQuery extends MarginTradePacket {
	/**
	 * Function number this packet is sent under; both constructors stamp it, so changing it
	 * redirects every request built from this class.
	 */
	public static final int FUNCTION_ID = 705;

	/**
	 * Wraps a received byte buffer; the function id is set again after the super call so the
	 * packet always reports 705, whatever id the buffer carried.
	 */
	public MarginDebitSummaryQuery(byte[] abyte0) {
		super(abyte0);
		setFunctionId(MarginDebitSummaryQuery.FUNCTION_ID);
	}
	
	/**
	 * Builds an empty outgoing request for function 705; fields are filled through the setters
	 * below.
	 */
	public MarginDebitSummaryQuery() {
		super(MarginDebitSummaryQuery.FUNCTION_ID);
	}
	
	/**
	 * 标识 stock_code 参数名 证券代码 
	 * @param stock_Code
	 */
	public void setStockCode(String stock_Code) {
		// With no dataset the value is dropped silently; nothing is thrown and no column is
		// created.
		if (this.dataset != null) {
			// The column is added before the row so the value has a slot; repeated calls add the
			// same column name each time, so addColumn is relied on to tolerate a name that
			// already exists.
			this.dataset.addColumn("stock_code");
			// Only the first setter call creates a row; later setters write into that same single
			// row, so all request fields share row one.
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// Overwrites any earlier stock_code in the current row, so the last call wins.
			this.dataset.updateString("stock_code", stock_Code);
		}
	}
	/**
	 * 标识 money_type 参数名 币种 
	 * @return money_type
	 */
	public String getMoneyType() {
		// Empty string, not null, is returned when the packet has no dataset, so callers can't
		// tell "no dataset" from an empty field by the return value alone.
		String money_Type = "";
		if (this.dataset != null) {
			// Reads the current row of the response; on a multi-row result which row this is
			// depends on the dataset cursor, not on this method.
			money_Type = this.dataset.getString("money_type");
		}
		return money_Type;
	}
	/**
	 * 标识 money_type 参数名 币种 
	 * @param money_Type
	 */
	public void setMoneyType(String money_Type) {
		// Same pattern as setStockCode: add column, ensure one row, then write; a null dataset
		// makes the call a no-op.
		if (this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", money_Type);
		}
	}
		
	/**
	 * 标识 acc_assure_ratio 参数名 账户担保比例 
	 * @return String
	 */
	public String getAccAssureRatio() {
		// All getters below share one rule: "" when there is no dataset, otherwise whatever
		// getString returns for that column, numbers included, as text with no parsing.
		String acc_Assure_Ratio = "";
		if (this.dataset != null) {
			// Ratios come back as raw strings; any numeric conversion and its failure on blank
			// input is left to the caller.
			acc_Assure_Ratio = this.dataset.getString("acc_assure_ratio");	
		}
		return acc_Assure_Ratio;		
	}
	
	/**
	 * 标识 asset_balance 参数名 资产总值 
	 * @return String
	 */
	public String getAssetBalance() {
		String asset_Balance = "";
		if (this.dataset != null) {
			asset_Balance = this.dataset.getString("asset_balance");	
		}
		return asset_Balance;		
	}
	/**
	 * 标识 assure_asset 参数名 担保资产 
	 * @return String
	 */
	public String getAssureAsset() {
		String assure_Asset = "";
		if (this.dataset != null) {
			assure_Asset = this.dataset.getString("assure_asset");	
		}
		return assure_Asset;		
	}
	/**
	 * 标识 assure_enbuy_balance 参数名 担保资产可买金额
	 * @return String
	 */
	public String getAssureEnbuyBalance() {
		String assure_Enbuy_Balance = "";
		if (this.dataset != null) {
			assure_Enbuy_Balance = this.dataset.getString("assure_enbuy_balance");	
		}
		return assure_Enbuy_Balance;		
	}
	/**
	 * 标识 bail_ratio_fin 参数名 融资保证金比例 
	 * @return String
	 */
	public String getBailRatioFin() {
		String bail_Ratio_Fin = "";
		if (this.dataset != null) {
			bail_Ratio_Fin = this.dataset.getString("bail_ratio_fin");	
		}
		return bail_Ratio_Fin;		
	}
	/**
	 * 标识 bail_ratio_sht 参数名 融券保证金比例 
	 * @return String
	 */
	public String getBailRatioSht() {
		String bail_Ratio_Sht = "";
		if (this.dataset != null) {
			bail_Ratio_Sht = this.dataset.getString("bail_ratio_sht");	
		}
		return bail_Ratio_Sht;		
	}
	/**
	 * 标识 client_id 参数名 客户号 
	 * @return String
	 */
	@Override
	public String getClientId() {
		// Falls back to "" rather than any value the parent class might hold when the dataset is
		// absent.
		String client_ID = "";
		if (this.dataset != null) {
			client_ID = this.dataset.getString("client_id");	
		}
		return client_ID;		
	}
	/**
	 * 标识 credit_balance 参数名 授信额度 
	 * @return String
	 */
	public String getCreditBalance() {
		String credit_Balance = "";
		if (this.dataset != null) {
			credit_Balance = this.dataset.getString("credit_balance");	
		}
		return credit_Balance;		
	}
	/**
	 * 标识 credit_level 参数名 信用评分 
	 * @return String
	 */
	public String getCreditLevel() {
		String credit_Level = "";
		if (this.dataset != null) {
			credit_Level = this.dataset.getString("credit_level");	
		}
		return credit_Level;		
	}
	/**
	 * 标识 current_balance 参数名 当前余额 
	 * @return String
	 */
	public String getCurrentBalance() {
		String current_Balance = "";
		if (this.dataset != null) {
			current_Balance = this.dataset.getString("current_balance");	
		}
		return current_Balance;		
	}
	/**
	 * 标识 enable_balance 参数名 可用余额 
	 * @return String
	 */
	public String getEnableBalance() {
		String enable_Balance = "";
		if (this.dataset != null) {
			enable_Balance = this.dataset.getString("enable_balance");	
		}
		return enable_Balance;		
	}
	/**
	 * 标识 enable_quota 参数名 可用额度 
	 * @return String
	 */
	public String getEnableQuota() {
		String enable_Quota = "";
		if (this.dataset != null) {
			enable_Quota = this.dataset.getString("enable_quota");	
		}
		return enable_Quota;		
	}
	/**
	 * 标识 enable_return_balance 参数名 可还款金额 
	 * @return String
	 */
	public String getEnableReturnBalance() {
		String enable_Return_Balance = "";
		if (this.dataset != null) {
			enable_Return_Balance = this.dataset.getString("enable_return_balance");	
		}
		return enable_Return_Balance;		
	}
	

	/**
	 * 标识 enable_turnout_amount 参数名 可转出金额 
	 * @return String
	 */
	public String getEnableTurnoutAmount() {
		String enable_Turnout_Amount = "";
		if (this.dataset != null) {
			enable_Turnout_Amount = this.dataset.getString("enable_turnout_amount");	
		}
		return enable_Turnout_Amount;		
	}
	/**
	 * 标识 error_info 参数名 错误信息 
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		String error_Info = "";
		if (this.dataset != null) {
			error_Info = this.dataset.getString("error_info");	
		}
		return error_Info;		
	}
	/**
	 * 标识 error_no 参数名 错误号 
	 * @return String
	 */
	public String getErrorNo() {
		// Error number comes back as a string; callers compare text, so "0" and "" are different
		// results.
		String error_No = "";
		if (this.dataset != null) {
			error_No = this.dataset.getString("error_no");	
		}
		return error_No;		
	}
	/**
	 * 标识 fare_debit 参数名 杂费负债 
	 * @return String
	 */
	public String getFareDebit() {
		String fare_Debit = "";
		if (this.dataset != null) {
			fare_Debit = this.dataset.getString("fare_debit");	
		}
		return fare_Debit;		
	}
	/**
	 * 标识 fetch_balance 参数名 可提余额 
	 * @return String
	 */
	public String getFetchBalance() {
		String fetch_Balance = "";
		if (this.dataset != null) {
			fetch_Balance = this.dataset.getString("fetch_balance");	
		}
		return fetch_Balance;		
	}
	/**
	 * 标识 fin_compact_fare 参数名 融资合约费用 
	 * @return String
	 */
	public String getFinCompactFare() {
		String fin_Compact_Fare = "";
		if (this.dataset != null) {
			fin_Compact_Fare = this.dataset.getString("fin_compact_fare");	
		}
		return fin_Compact_Fare;		
	}
	/**
	 * 标识 fin_compact_interest 参数名 融资合约利息 
	 * @return String
	 */
	public String getFinCompactInterest() {
		String fin_Compact_Interest = "";
		if (this.dataset != null) {
			fin_Compact_Interest = this.dataset.getString("fin_compact_interest");	
		}
		return fin_Compact_Interest;		
	}
	/**
	 * 标识 fin_enbuy_balance 参数名 融资可买资金 
	 * @return String
	 */
	public String getFinEnbuyBalance() {
		String fin_Enbuy_Balance = "";
		if (this.dataset != null) {
			fin_Enbuy_Balance = this.dataset.getString("fin_enbuy_balance");	
		}
		return fin_Enbuy_Balance;		
	}
	/**
	 * 标识 fin_used_quota 参数名 融资已用额度 
	 * @return String
	 */
	public String getFinUsedQuota() {
		String fin_Used_Quota = "";
		if (this.dataset != null) {
			fin_Used_Quota = this.dataset.getString("fin_used_quota");	
		}
		return fin_Used_Quota;		
	}
	/**
	 * 标识 finance_bail_balance 参数名 融资保证金 
	 * @return String
	 */
	public String getFinanceBailBalance() {
		String finance_Bail_Balance = "";
		if (this.dataset != null) {
			finance_Bail_Balance = this.dataset.getString("finance_bail_balance");	
		}
		return finance_Bail_Balance;		
	}
	/**
	 * 标识 finance_debit 参数名 融资负债 
	 * @return String
	 */
	public String getFinanceDebit() {
		String finance_Debit = "";
		if (this.dataset != null) {
			finance_Debit = this.dataset.getString("finance_debit");	
		}
		return finance_Debit;		
	}
	
	/**
	 * 标识 finance_enable_balance 参数名 融资可用头寸 
	 * @return String
	 */
	public String getFinanceEnableBalance() {
		String finance_Enable_Balance = "";
		if (this.dataset != null) {
			finance_Enable_Balance = this.dataset.getString("finance_enable_balance");	
		}
		return finance_Enable_Balance;		
	}
	/**
	 * 标识 finance_ent_market_value 参数名 分笔合约市值 
	 * @return String
	 */
	public String getFinanceEntMarketValue() {
		String finance_Ent_Market_Value = "";
		if (this.dataset != null) {
			finance_Ent_Market_Value = this.dataset.getString("finance_ent_market_value");	
		}
		return finance_Ent_Market_Value;		
	}
	/**
	 * 标识 finance_market_value_assure 参数名 融资买入担保品市值合计 
	 * @return String
	 */
	public String getFinanceMarketValueAssure() {
		String finance_Market_Value_Assure = "";
		if (this.dataset != null) {
			finance_Market_Value_Assure = this.dataset.getString("finance_market_value_assure");	
		}
		return finance_Market_Value_Assure;		
	}
	/**
	 * 标识 finance_max_quota 参数名 融资最大额度 
	 * @return String
	 */
	public String getFinanceMaxQuota() {
		String finance_Max_Quota = "";
		if (this.dataset != null) {
			finance_Max_Quota = this.dataset.getString("finance_max_quota");	
		}
		return finance_Max_Quota;		
	}
	/**
	 * 标识 finance_profit 参数名 融资盈亏 
	 * @return String
	 */
	public String getFinanceProfit() {
		String finance_Profit = "";
		if (this.dataset != null) {
			finance_Profit = this.dataset.getString("finance_profit");	
		}
		return finance_Profit;		
	}
	/**
	 * 标识 frozen_balance 参数名 冻结资金 
	 * @return String
	 */
	public String getFrozenBalance() {
		String frozen_Balance = "";
		if (this.dataset != null) {
			frozen_Balance = this.dataset.getString("frozen_balance");	
		}
		return frozen_Balance;		
	}
	/**
	 * 标识 fund_account 参数名 资金账号 
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		String fund_Account = "";
		if (this.dataset != null) {
			fund_Account = this.dataset.getString("fund_account");	
		}
		return fund_Account;		
	}
	/**
	 * 标识 fund_asset 参数名 资金资产 
	 * @return String
	 */
	public String getFundAsset() {
		String fund_Asset = "";
		if (this.dataset != null) {
			fund_Asset = this.dataset.getString("fund_asset");	
		}
		return fund_Asset;		
	}
	/**
	 * 标识 hold_rate 参数名 持仓比例 
	 * @return String
	 */
	public String getHoldRate() {
		String hold_Rate = "";
		if (this.dataset != null) {
			hold_Rate = this.dataset.getString("hold_rate");	
		}
		return hold_Rate;		
	}
	/**
	 * 标识 income_balance 参数名 可转出余额 
	 * @return String
	 */
	public String getIncomeBalance() {
		String income_Balance = "";
		if (this.dataset != null) {
			income_Balance = this.dataset.getString("income_balance");	
		}
		return income_Balance;		
	}
	/**
	 * 标识 interest_debit 参数名 费用负债 
	 * @return String
	 */
	public String getInterestDebit() {
		String interest_Debit = "";
		if (this.dataset != null) {
			interest_Debit = this.dataset.getString("interest_debit");	
		}
		return interest_Debit;		
	}
	/**
	 * 标识 market_value 参数名 最新市值 
	 * @return String
	 */
	public String getMarketValue() {
		String market_Value = "";
		if (this.dataset != null) {
			market_Value = this.dataset.getString("market_value");	
		}
		return market_Value;		
	}
	/**
	 * 标识 market_value_all 参数名 股东证券总市值 
	 * @return String
	 */
	public String getMarketValueAll() {
		String market_Value_All = "";
		if (this.dataset != null) {
			market_Value_All = this.dataset.getString("market_value_all");	
		}
		return market_Value_All;		
	}
	/**
	 * 标识 money_name 参数名 币种名称 
	 * @return String
	 */
	public String getMoneyName() {
		String money_Name = "";
		if (this.dataset != null) {
			money_Name = this.dataset.getString("money_name");	
		}
		return money_Name;		
	}
	/**
	 * 标识 nav_balance 参数名 总资产 
	 * @return String
	 */
	public String getNavBalance() {
		String nav_Balance = "";
		if (this.dataset != null) {
			nav_Balance = this.dataset.getString("nav_balance");	
		}
		return nav_Balance;		
	}
	/**
	 * 标识 need_return_balance 参数名 需还金额 
	 * @return String
	 */
	public String getNeedReturnBalance() {
		String need_Return_Balance = "";
		if (this.dataset != null) {
			need_Return_Balance = this.dataset.getString("need_return_balance");	
		}
		return need_Return_Balance;		
	}
	/**
	 * 标识 need_tagassure 参数名 差价担保维持担保比例 
	 * @return String
	 */
	public String getNeedTagassure() {
		String need_Tagassure = "";
		if (this.dataset != null) {
			need_Tagassure = this.dataset.getString("need_tagassure");	
		}
		return need_Tagassure;		
	}
	/**
	 * 标识 other_debit 参数名 其他负债 
	 * @return String
	 */
	public String getOtherDebit() {
		String other_Debit = "";
		if (this.dataset != null) {
			other_Debit = this.dataset.getString("other_debit");	
		}
		return other_Debit;		
	}
	
	/**
	 * 标识 self_market_value_assure 参数名 本地上市且允许买入标的证券 
	 * @return String
	 */
	public String getSelfMarketValueAssure() {
		String self_Market_Value_Assure = "";
		if (this.dataset != null) {
			self_Market_Value_Assure = this.dataset.getString("self_market_value_assure");	
		}
		return self_Market_Value_Assure;		
	}
	/**
	 * 标识 shortsell_bail_balance 参数名 融券保证金 
	 * @return String
	 */
	public String getShortsellBailBalance() {
		String shortsell_Bail_Balance = "";
		if (this.dataset != null) {
			shortsell_Bail_Balance = this.dataset.getString("shortsell_bail_balance");	
		}
		return shortsell_Bail_Balance;		
	}
	/**
	 * 标识 shortsell_debit 参数名 融券负债 
	 * @return String
	 */
	public String getShortsellDebit() {
		String shortsell_Debit = "";
		if (this.dataset != null) {
			shortsell_Debit = this.dataset.getString("shortsell_debit");	
		}
		return shortsell_Debit;		
	}
	/**
	 * 标识 shortsell_enable_balance 参数名 融券可用头寸 
	 * @return String
	 */
	public String getShortsellEnableBalance() {
		String shortsell_Enable_Balance = "";
		if (this.dataset != null) {
			shortsell_Enable_Balance = this.dataset.getString("shortsell_enable_balance");	
		}
		return shortsell_Enable_Balance;		
	}
	/**
	 * 标识 shortsell_ent_debit_balance 参数名 融券负债 
	 * @return String
	 */
	public String getShortsellEntDebitBalance() {
		String shortsell_Ent_Debit_Balance = "";
		if (this.dataset != null) {
			shortsell_Ent_Debit_Balance = this.dataset.getString("shortsell_ent_debit_balance");	
		}
		return shortsell_Ent_Debit_Balance;		
	}
	/**
	 * 标识 shortsell_max_quota 参数名 融券最大额度 
	 * @return String
	 */
	public String getShortsellMaxQuota() {
		String shortsell_Max_Quota = "";
		if (this.dataset != null) {
			shortsell_Max_Quota = this.dataset.getString("shortsell_max_quota");	
		}
		return shortsell_Max_Quota;		
	}
	
	/**
	 * 标识 shortsell_profit 参数名 融券盈亏 
	 * @return String
	 */
	public String getShortsellProfit() {
		String shortsell_Profit = "";
		if (this.dataset != null) {
			shortsell_Profit = this.dataset.getString("shortsell_profit");	
		}
		return shortsell_Profit;		
	}
	/**
	 * 标识 slo_compact_fare 参数名 融券合约费用 
	 * @return String
	 */
	public String getSloCompactFare() {
		String slo_Compact_Fare = "";
		if (this.dataset != null) {
			slo_Compact_Fare = this.dataset.getString("slo_compact_fare");	
		}
		return slo_Compact_Fare;		
	}
	/**
	 * 标识 slo_compact_interest 参数名 融券合约利息 
	 * @return String
	 */
	public String getSloCompactInterest() {
		String slo_Compact_Interest = "";
		if (this.dataset != null) {
			slo_Compact_Interest = this.dataset.getString("slo_compact_interest");	
		}
		return slo_Compact_Interest;		
	}
	/**
	 * 标识 slo_enrepaid_balance 参数名 融券可划转资金 
	 * @return String
	 */
	public String getSloEnrepaidBalance() {
		String slo_Enrepaid_Balance = "";
		if (this.dataset != null) {
			slo_Enrepaid_Balance = this.dataset.getString("slo_enrepaid_balance");	
		}
		return slo_Enrepaid_Balance;		
	}
	
	/**
	 * 标识 slo_market_value 参数名 融券待卖市值 
	 * @return String
	 */
	public String getSloMarketValue() {
		String slo_Market_Value = "";
		if (this.dataset != null) {
			slo_Market_Value = this.dataset.getString("slo_market_value");	
		}
		return slo_Market_Value;		
	}
	/**
	 * 标识 slo_used_quota 参数名 融券已用额度 
	 * @return String
	 */
	public String getSloUsedQuota() {
		String slo_Used_Quota = "";
		if (this.dataset != null) {
			slo_Used_Quota = this.dataset.getString("slo_used_quota");	
		}
		return slo_Used_Quota;		
	}
	/**
	 * 标识 total_debit 参数名 总负债 
	 * @return String
	 */
	public String getTotalDebit() {
		String total_Debit = "";
		if (this.dataset != null) {
			total_Debit = this.dataset.getString("total_debit");	
		}
		return total_Debit;		
	}
	/**
	 * 标识 total_max_quota 参数名 总额度 
	 * @return String
	 */
	public String getTotalMaxQuota() {
		String total_Max_Quota = "";
		if (this.dataset != null) {
			total_Max_Quota = this.dataset.getString("total_max_quota");	
		}
		return total_Max_Quota;		
	}
	/**
	 * 标识 underly_market_value 参数名 标的证券市值合计 
	 * @return String
	 */
	public String getUnderlyMarketValue() {
		String underly_Market_Value = "";
		if (this.dataset != null) {
			underly_Market_Value = this.dataset.getString("underly_market_value");	
		}
		return underly_Market_Value;		
	}
	/**
	 * 标识 used_bail_balance 参数名 融券已用保证金 
	 * @return String
	 */
	public String getUsedBailBalance() {
		String used_Bail_Balance = "";
		if (this.dataset != null) {
			used_Bail_Balance = this.dataset.getString("used_bail_balance");	
		}
		return used_Bail_Balance;		
	}
	/**
	 * 标识 used_quota 参数名 已用额度 
	 * @return String
	 */
	public String getUsedQuota() {
		String used_Quota = "";
		if (this.dataset != null) {
			used_Quota = this.dataset.getString("used_quota");	
		}
		return used_Quota;		
	}
	
	/**
	 * 标识 vaild_balance 参数名 可卖负债 
	 * @return String
	 */
	public String getVaildBalance() {
		String vaild_Balance = "";
		if (this.dataset != null) {
			vaild_Balance = this.dataset.getString("vaild_balance");	
		}
		return vaild_Balance;		
	}
}
