/*
 * Wraps the fund detail query with function id 720003. Callers set prod_code and prod_kind into a
 * single request row, then read the reply through getters that are each bound to one response
 * column. The getters cover fees, minimum amounts, period price increases, profit bounds, income
 * dates and descriptive text, all as strings except getProdRiskLevel, which reads a long. The
 * inherited dataset is the only state, and a null dataset turns the setters into no-ops and the
 * getters into empty-string or zero defaults.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 基金详情查询
*/

public class FundDetailProductPacket extends ProductPacket{
	/**
	 * Function id for this query, shared by both constructors so that sent and received packets
	 * carry the same id.
	 */
	public static final int fundDetailFunctionId = 720003;

	/**
	 * Builds the packet from received bytes; the super call has to come first, so the id is set
	 * only after the parent has handled the buffer.
	 */
	public FundDetailProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(fundDetailFunctionId);
	}
	/**
	 * Builds an empty request, giving the id straight to the parent.
	 */
	public FundDetailProductPacket(){
		super(fundDetailFunctionId);
	}

 /**
	 * 产品代码
	 * 
	 */
	public void setProdCode(String prodCode){
		// A null dataset makes this a silent no-op, so the code is simply lost if the parent left
		// dataset unset.
		if(null == dataset){return;}
		dataset.addColumn("prod_code");
		// A row is appended only when none exists, so setProdCode and setProdKind, called in
		// either order, share one request row.
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_code",prodCode);
	}
 /**
	 * 产品类型
	 * 
	 */
	public void setProdKind(String prodKind){
		// Writes prod_kind as a string; with no dataset nothing is written and nothing is thrown.
		if(null == dataset){return;}
		dataset.addColumn("prod_kind");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_kind",prodKind);
	}
 /**
	 * 投顾编号
	 * 
	 */
	public String getAdvisorId(){
		// Returns the advisor_id value from the dataset, or an empty string only when dataset
		// itself is null.
		if(null != dataset){
			return dataset.getString("advisor_id");
		}
		return "";
	}
 /**
	 * 投顾名称
	 * 
	 */
	public String getAdvisorName(){
		if(null != dataset){
			return dataset.getString("advisor_name");
		}
		return "";
	}
 /**
	 * 数据日期
	 * 
	 */
	public String getDataDate(){
		if(null != dataset){
			return dataset.getString("data_date");
		}
		return "";
	}
 /**
	 * 预期收益率（%）
	 * 
	 */
	public String getGain(){
		if(null != dataset){
			return dataset.getString("gain");
		}
		return "";
	}
 /**
	 * 认购开始日期
	 * 
	 */
	public String getIpoBeginDate(){
		if(null != dataset){
			return dataset.getString("ipo_begin_date");
		}
		return "";
	}
 /**
	 * 认购结束日期
	 * 
	 */
	public String getIpoEndDate(){
		if(null != dataset){
			return dataset.getString("ipo_end_date");
		}
		return "";
	}
 /**
	 * 最低申购
	 * 
	 */
	public String getMinPersubAmount(){
		// The minimum purchase amount comes back as a string, not a number, so the caller has to
		// parse it before comparing amounts.
		if(null != dataset){
			return dataset.getString("min_persub_amount");
		}
		return "";
	}
 /**
	 * 最低认购份额
	 * 
	 */
	public String getMinSubsvolbyindi(){
		// Reads the column min_subsvolbyindi, spelled exactly as shown here.
		if(null != dataset){
			return dataset.getString("min_subsvolbyindi");
		}
		return "";
	}
 /**
	 * 币种
	 * 
	 */
	public String getMoneyType(){
		if(null != dataset){
			return dataset.getString("money_type");
		}
		return "";
	}
 /**
	 * 近一日涨幅（%）
	 * 
	 */
	public String getPriceIncreaseDay(){
		if(null != dataset){
			return dataset.getString("price_increase_day");
		}
		return "";
	}
 /**
	 * 近1月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth1(){
		// One column per period, price_increase_month1, month3 and month6, each returned as a
		// percentage string.
		if(null != dataset){
			return dataset.getString("price_increase_month1");
		}
		return "";
	}
 /**
	 * 近3月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth3(){
		if(null != dataset){
			return dataset.getString("price_increase_month3");
		}
		return "";
	}
 /**
	 * 近6月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth6(){
		if(null != dataset){
			return dataset.getString("price_increase_month6");
		}
		return "";
	}
 /**
	 * 总涨幅（%）
	 * 
	 */
	public String getPriceIncreaseTotal(){
		// Total and weekly increases are further separate columns, read the same way as the
		// monthly ones.
		if(null != dataset){
			return dataset.getString("price_increase_total");
		}
		return "";
	}
 /**
	 * 近一周涨幅（%）
	 * 
	 */
	public String getPriceIncreaseWeek(){
		if(null != dataset){
			return dataset.getString("price_increase_week");
		}
		return "";
	}
 /**
	 * 近1年涨幅（%）
	 * 
	 */
	public String getPriceIncreaseYear(){
		if(null != dataset){
			return dataset.getString("price_increase_year");
		}
		return "";
	}
 /**
	 * 产品简称
	 * 
	 */
	public String getProdAbbrname(){
		if(null != dataset){
			return dataset.getString("prod_abbrname");
		}
		return "";
	}
 /**
	 * 资产配置
	 * 
	 */
	public String getProdAssetAllocation(){
		if(null != dataset){
			return dataset.getString("prod_asset_allocation");
		}
		return "";
	}
 /**
	 * 分期付息说明
	 * 
	 */
	public String getProdBalanceNote(){
		if(null != dataset){
			return dataset.getString("prod_balance_note");
		}
		return "";
	}
 /**
	 * 产品代码
	 * 
	 */
	public String getProdCode(){
		if(null != dataset){
			return dataset.getString("prod_code");
		}
		return "";
	}
 /**
	 * 产品描述
	 * 
	 */
	public String getProdDesc(){
		if(null != dataset){
			return dataset.getString("prod_desc");
		}
		return "";
	}
 /**
	 * 产品存续期
	 * 
	 */
	public String getProdDuration(){
		if(null != dataset){
			return dataset.getString("prod_duration");
		}
		return "";
	}
 /**
	 * 到期日期
	 * 
	 */
	public String getProdExpireDate(){
		if(null != dataset){
			return dataset.getString("prod_expire_date");
		}
		return "";
	}
 /**
	 * 产品风险等级
	 * 
	 */
	public String getProdGradeLevel(){
		if(null != dataset){
			return dataset.getString("prod_grade_level");
		}
		return "";
	}
 /**
	 * 产品ID
	 * 
	 */
	public String getProdId(){
		if(null != dataset){
			return dataset.getString("prod_id");
		}
		return "";
	}
 /**
	 * 预计起息日
	 * 
	 */
	public String getProdIncomeDate(){
		if(null != dataset){
			return dataset.getString("prod_income_date");
		}
		return "";
	}
 /**
	 * 预计收益截止日
	 * 
	 */
	public String getProdIncomeEndDate(){
		// Reads prod_income_end_date, which getProdIncomeDate complements with the start of the
		// income period.
		if(null != dataset){
			return dataset.getString("prod_income_end_date");
		}
		return "";
	}
 /**
	 * 投资指南
	 * 
	 */
	public String getProdInvestGuide(){
		if(null != dataset){
			return dataset.getString("prod_invest_guide");
		}
		return "";
	}
 /**
	 * 投资目标
	 * 
	 */
	public String getProdInvestObjective(){
		if(null != dataset){
			return dataset.getString("prod_invest_objective");
		}
		return "";
	}
 /**
	 * 投资理念
	 * 
	 */
	public String getProdInvestPhilosophy(){
		if(null != dataset){
			return dataset.getString("prod_invest_philosophy");
		}
		return "";
	}
 /**
	 * 投资范围
	 * 
	 */
	public String getProdInvestScope(){
		if(null != dataset){
			return dataset.getString("prod_invest_scope");
		}
		return "";
	}
 /**
	 * 投资风格
	 * 
	 */
	public String getProdInvestStyle(){
		if(null != dataset){
			return dataset.getString("prod_invest_style");
		}
		return "";
	}
 /**
	 * 投资类型
	 * 
	 */
	public String getProdInvestType(){
		if(null != dataset){
			return dataset.getString("prod_invest_type");
		}
		return "";
	}
 /**
	 * 产品类型
	 * 
	 */
	public String getProdKind(){
		if(null != dataset){
			return dataset.getString("prod_kind");
		}
		return "";
	}
 /**
	 * 产品经理
	 * 
	 */
	public String getProdManager(){
		if(null != dataset){
			return dataset.getString("prod_manager");
		}
		return "";
	}
 /**
	 * 产品名称
	 * 
	 */
	public String getProdName(){
		if(null != dataset){
			return dataset.getString("prod_name");
		}
		return "";
	}
 /**
	 * 产品净值
	 * 
	 */
	public String getProdNav(){
		if(null != dataset){
			return dataset.getString("prod_nav");
		}
		return "";
	}
 /**
	 * 累计净值
	 * 
	 */
	public String getProdNavTotal(){
		if(null != dataset){
			return dataset.getString("prod_nav_total");
		}
		return "";
	}
 /**
	 * 收益上限
	 * 
	 */
	public String getProdProfitRateMax(){
		// The upper and lower profit bounds are read from two independent columns; nothing here
		// compares them.
		if(null != dataset){
			return dataset.getString("prod_profit_rate_max");
		}
		return "";
	}
 /**
	 * 收益下限
	 * 
	 */
	public String getProdProfitRateMin(){
		if(null != dataset){
			return dataset.getString("prod_profit_rate_min");
		}
		return "";
	}
 /**
	 * 收益类型
	 * 
	 */
	public String getProdProfitType(){
		if(null != dataset){
			return dataset.getString("prod_profit_type");
		}
		return "";
	}
 /**
	 * 已募集规模
	 * 
	 */
	public String getProdRealScale(){
		if(null != dataset){
			return dataset.getString("prod_real_scale");
		}
		return "";
	}
 /**
	 * 风险等级
	 * 
	 */
	public long getProdRiskLevel(){
		// The only numeric getter in this class: it reads prod_risk_level with getLong and returns
		// 0 when there is no dataset, the same as a stored level of 0.
		if(null != dataset){
			return dataset.getLong("prod_risk_level");
		}
		return 0;
	}
 /**
	 * 产品规模
	 * 
	 */
	public String getProdScale(){
		if(null != dataset){
			return dataset.getString("prod_scale");
		}
		return "";
	}
 /**
	 * 产品成立日期
	 * 
	 */
	public String getProdSetupDate(){
		if(null != dataset){
			return dataset.getString("prod_setup_date");
		}
		return "";
	}
 /**
	 * 产品拼音
	 * 
	 */
	public String getProdSpell(){
		if(null != dataset){
			return dataset.getString("prod_spell");
		}
		return "";
	}
 /**
	 * 发起单位
	 * 
	 */
	public String getProdSponsor(){
		if(null != dataset){
			return dataset.getString("prod_sponsor");
		}
		return "";
	}
 /**
	 * 起始金额
	 * 
	 */
	public String getProdStartBalance(){
		if(null != dataset){
			return dataset.getString("prod_start_balance");
		}
		return "";
	}
 /**
	 * 产品状态
	 * 
	 */
	public String getProdStatus(){
		if(null != dataset){
			return dataset.getString("prod_status");
		}
		return "";
	}
 /**
	 * TA代码
	 * 
	 */
	public String getProdTaCode(){
		if(null != dataset){
			return dataset.getString("prod_ta_code");
		}
		return "";
	}
 /**
	 * 产品期限值及单位
	 * 
	 */
	public String getProdTerm(){
		if(null != dataset){
			return dataset.getString("prod_term");
		}
		return "";
	}
 /**
	 * 产品期限说明
	 * 
	 */
	public String getProdTermNote(){
		if(null != dataset){
			return dataset.getString("prod_term_note");
		}
		return "";
	}
 /**
	 * 成交时间
	 * 
	 */
	public String getProdTurnoverTime(){
		if(null != dataset){
			return dataset.getString("prod_turnover_time");
		}
		return "";
	}
 /**
	 * 产品类别
	 * 
	 */
	public String getProdType(){
		if(null != dataset){
			return dataset.getString("prod_type");
		}
		return "";
	}
 /**
	 * 上架日期
	 * 
	 */
	public String getProdUpperDate(){
		if(null != dataset){
			return dataset.getString("prod_upper_date");
		}
		return "";
	}
 /**
	 * 年化收益率(%)
	 * 
	 */
	public String getProdYearYieldRate(){
		if(null != dataset){
			return dataset.getString("prod_year_yield_rate");
		}
		return "";
	}
 /**
	 * 申购费率（%）
	 * 
	 */
	public String getPurchaseRates(){
		// Purchase, redemption and subscription fee rates are percentage strings, each held in its
		// own column.
		if(null != dataset){
			return dataset.getString("purchase_rates");
		}
		return "";
	}
 /**
	 * 基金最低赎回份额
	 * 
	 */
	public String getRedeemLimitshare(){
		// Reads the redeem_limitshare column as a string.
		if(null != dataset){
			return dataset.getString("redeem_limitshare");
		}
		return "";
	}
 /**
	 * 赎回费率（%）
	 * 
	 */
	public String getRedemptionRates(){
		if(null != dataset){
			return dataset.getString("redemption_rates");
		}
		return "";
	}
 /**
	 * 认购费率（%）
	 * 
	 */
	public String getSubscriptionRates(){
		if(null != dataset){
			return dataset.getString("subscription_rates");
		}
		return "";
	}
 /**
	 * 托管人编号
	 * 
	 */
	public String getTrusteeId(){
		if(null != dataset){
			return dataset.getString("trustee_id");
		}
		return "";
	}
 /**
	 * 托管人名称
	 * 
	 */
	public String getTrusteeName(){
		// Returns trustee_name, or an empty string when dataset is null, like the other String
		// getters.
		if(null != dataset){
			return dataset.getString("trustee_name");
		}
		return "";
	}
}
