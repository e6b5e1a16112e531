/*
 * Exposes the results of margin function 28325 as read-only accessors over the inherited dataset;
 * this class declares no setter of its own. Each getter reads one string column. The columns cover
 * balances, debts split into principal, interest and penalty parts, quota limits with their used
 * and available amounts, and guarantee ratios. When dataset is null, every getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用额度详情查询
 */
public class MarginCreditUpperBoundQuery extends MarginTradePacket{
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28325;
	
	/**
	 * 构造函数
	 * @param buffer
	 */
	public MarginCreditUpperBoundQuery(byte[] buffer){
		// After super(buffer) has taken the bytes, setFunctionId assigns 28325; Java allows no
		// instance call before super, so this order is fixed.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	
	/**
	 * 构造函数
	 */
	public MarginCreditUpperBoundQuery(){
		// Here the id goes in through the superclass constructor, so no separate setFunctionId
		// call is needed.
		super(FUNCTION_ID);
	}
	
	/**
	 * 获取假设维保资产
	 * @return 假设维保资产
	 */
	public String getAssureAsset() {
		if(dataset != null) 
		{
            // Reads assure_asset as text with no conversion, so numeric values keep whatever
            // format the dataset stores.
            return dataset.getString("assure_asset");
		}
		
		return "";
	}
	
	/**
	 * 获取实时保证金比例
	 * @return 实时保证金比例
	 */
	public String getAssureRate() {
		if(dataset != null) 
		{
            return dataset.getString("assure_rate");
		}
		
		return "";
	}
	
	/**
	 * 获取客户编号
	 * @return 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so the value comes from this dataset's client_id column.
		// It does not call the superclass: a null dataset gives "" instead.
		if(dataset != null) 
		{
            return dataset.getString("client_id");
		}
		
		return "";
	}
	
	/**
	 * 获取信用账户资金
	 * @return 信用账户资金
	 */
	public String getCreditBalance() {
		if(dataset != null) 
		{
            return dataset.getString("credit_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取信用资金可用金额
	 * @return 信用资金可用金额
	 */
	public String getEnableBalance() {
		if(dataset != null) 
		{
            return dataset.getString("enable_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取融资标的可买额度
	 * @return 融资标的可买额度
	 */
	public String getEnableFinanceQuota() {
		if(dataset != null) 
		{
            // enable_finance_quota, finance_max_quota and used_finance_quota are read
            // independently; this class does no arithmetic between them and checks no consistency
            // among them.
            return dataset.getString("enable_finance_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取标的可用额度
	 * @return 标的可用额度
	 */
	public String getEnableQuota() {
		if(dataset != null) 
		{
            return dataset.getString("enable_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取融券标的可卖额度
	 * @return 融券标的可卖额度
	 */
	public String getEnableShortsellQuota() {
		if(dataset != null) 
		{
            return dataset.getString("enable_shortsell_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取当前资金费用欠款
	 * @return 当前资金费用欠款
	 */
	public String getFareDebit() {
		if(dataset != null) 
		{
            return dataset.getString("fare_debit");
		}
		
		return "";
	}
	
	/**
	 * 获取融资维持担保比例
	 * @return 融资维持担保比例
	 */
	public String getFinanceBailBalance() {
		if(dataset != null) 
		{
            return dataset.getString("finance_bail_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融资欠款
	 * @return 当前融资欠款
	 */
	public String getFinanceDebit() {
		if(dataset != null) 
		{
            // Principal, interest (finance_debit_interest) and penalty (finance_debit_fare) debts
            // are separate columns with separate getters; no total is computed here.
            return dataset.getString("finance_debit");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融资罚息欠款
	 * @return 当前融资罚息欠款
	 */
	public String getFinanceDebitFare() {
		if(dataset != null) 
		{
            return dataset.getString("finance_debit_fare");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融资利息欠款
	 * @return 当前融资利息欠款
	 */
	public String getFinanceDebitInterest() {
		if(dataset != null) 
		{
            return dataset.getString("finance_debit_interest");
		}
		
		return "";
	}
	
	/**
	 * 获取融资最大可用额度
	 * @return 融资最大可用额度
	 */
	public String getFinanceMaxQuota() {
		if(dataset != null) 
		{
            return dataset.getString("finance_max_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取融资当前盈利
	 * @return 融资当前盈利
	 */
	public String getFinanceProfit() {
		if(dataset != null) 
		{
            return dataset.getString("finance_profit");
		}
		
		return "";
	}
	
	/**
	 * 获取实时融资担保比例
	 * @return 实时融资担保比例
	 */
	public String getFinanceRate() {
		if(dataset != null) 
		{
            return dataset.getString("finance_rate");
		}
		
		return "";
	}
	
	/**
	 * 获取资金账户
	 * @return 资金账户
	 */
	@Override
	public String getFundAccount() {
		// Same column and fallback as the other fund_account readers. @Override means the
		// superclass declares this getter too, and this version replaces it.
		if(dataset != null) 
		{
            return dataset.getString("fund_account");
		}
		
		return "";
	}
	
	/**
	 * 获取维保资产
	 * @return 维保资产
	 */
	public String getFundAsset() {
		if(dataset != null) 
		{
            return dataset.getString("fund_asset");
		}
		
		return "";
	}
	
	/**
	 * 获取当前总利息欠款
	 * @return 当前总利息欠款
	 */
	public String getInterestDebit() {
		if(dataset != null) 
		{
            // interest_debit is read as its own column, not summed from the financing and
            // short-sell interest getters.
            return dataset.getString("interest_debit");
		}
		
		return "";
	}
	
	/**
	 * 获取当前证券市值
	 * @return 当前证券市值
	 */
	public String getMarketValue() {
		if(dataset != null) 
		{
            return dataset.getString("market_value");
		}
		
		return "";
	}
	
	/**
	 * 获取标的初始最大额度
	 * @return 标的初始最大额度
	 */
	public String getMaxQuota() {
		if(dataset != null) 
		{
            // max_quota, used_quota and enable_quota are three distinct columns, and nothing here
            // derives one from the others. For example, an enable_quota of 100 and a used_quota of
            // 30 are each reported exactly as stored.
            return dataset.getString("max_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取币种名称
	 * @return 币种名称
	 */
	public String getMoneyName() {
		if(dataset != null) 
		{
            return dataset.getString("money_name");
		}
		
		return "";
	}
	
	/**
	 * 获取币种类别
	 * @return 币种类别
	 */
	public String getMoneyType() {
		if(dataset != null) 
		{
            return dataset.getString("money_type");
		}
		
		return "";
	}
	
	/**
	 * 获取待还款金额
	 * @return 待还款金额
	 */
	public String getNeedReturnBalance() {
		if(dataset != null) 
		{
            return dataset.getString("need_return_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取融券维持担保比例
	 * @return 融券维持担保比例
	 */
	public String getShortsellBailBalance() {
		if(dataset != null)
		{
            // The null check and fallback match the other getters in this class, so a null dataset
            // yields "" for the short-sell fields as well.
            return dataset.getString("shortsell_bail_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融券欠款
	 * @return 当前融券欠款
	 */
	public String getShortsellDebit() {
		if(dataset != null) 
		{
            return dataset.getString("shortsell_debit");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融券罚息欠款
	 * @return 当前融券罚息欠款
	 */
	public String getShortsellDebitFare() {
		if(dataset != null) 
		{
            return dataset.getString("shortsell_debit_fare");
		}
		
		return "";
	}
	
	/**
	 * 获取当前融券利息欠款
	 * @return 当前融券利息欠款
	 */
	public String getShortsellDebitInterest() {
		if(dataset != null) 
		{
            return dataset.getString("shortsell_debit_interest");
		}
		
		return "";
	}
	
	/**
	 * 获取融券最大可用额度
	 * @return 融券最大可用额度
	 */
	public String getShortsellMaxQuota() {
		if(dataset != null) 
		{
            return dataset.getString("shortsell_max_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取融券当前盈利
	 * @return 融券当前盈利
	 */
	public String getShortsellProfit() {
		if(dataset != null) 
		{
            return dataset.getString("shortsell_profit");
		}
		
		return "";
	}
	
	/**
	 * 获取实时融券担保比例
	 * @return 实时融券担保比例
	 */
	public String getShortsellRate() {
		if(dataset != null) 
		{
            // Ratios such as shortsell_rate are returned as strings, so a caller comparing them
            // has to parse them first. Comparing the text directly with compareTo puts "10" before
            // "9".
            return dataset.getString("shortsell_rate");
		}
		
		return "";
	}
	
	/**
	 * 获取维持担保占用资金
	 * @return 维持担保占用资金
	 */
	public String getUsedBailBalance() {
		if(dataset != null) 
		{
            return dataset.getString("used_bail_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取融资已用额度
	 * @return 融资已用额度
	 */
	public String getUsedFinanceQuota() {
		if(dataset != null) 
		{
            return dataset.getString("used_finance_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取标的已用额度
	 * @return 标的已用额度
	 */
	public String getUsedQuota() {
		if(dataset != null) 
		{
            return dataset.getString("used_quota");
		}
		
		return "";
	}
	
	/**
	 * 获取融券已用额度
	 * @return 融券已用额度
	 */
	public String getUsedShortsellQuota() {
		if(dataset != null) 
		{
            // Last of the read-only columns; a new field would need another getter following this
            // same null-check pattern.
            return dataset.getString("used_shortsell_quota");
		}
		
		return "";
	}
	
	
	
	
}
