/*
 * Wraps the product detail query. A packet built without bytes passes function id 721002 to the
 * parent constructor, while one built from a received buffer lets the parent handle the bytes and
 * then has the same id set on it. The two setters write prod_code and prod_kind into a single
 * request row, and every getter reads one named column of the response dataset. All members work
 * only through the inherited dataset field, and each falls back to doing nothing, an empty string
 * or zero when that field is null.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 产品详情查询
*/

public class DetailProductPacket extends ProductPacket{
	/**
	 * Function id used by both constructors; the byte-array constructor applies it through
	 * setFunctionId after the parent has processed the buffer.
	 */
	public static final int detailFunctionId = 721002;

	/**
	 * Builds a packet from received bytes: Java requires the super call first, so the id can only
	 * be set once the parent has handled the buffer.
	 */
	public DetailProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(detailFunctionId);
	}
	/**
	 * Builds a fresh request; the id goes straight to the parent constructor.
	 */
	public DetailProductPacket(){
		super(detailFunctionId);
	}

 /**
	 * 产品代码
	 * 
	 */
	public void setProdCode(String prodCode){
		// With no dataset the value is dropped silently and the caller gets no error.
		if(null == dataset){return;}
		// The column is declared on every call, before any value is written into it.
		dataset.addColumn("prod_code");
		// Appends a row only when the dataset is empty, so the first setter called creates the
		// single request row and any later setter, such as setProdKind, adds no further row.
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
		// Same steps as setProdCode: declare prod_kind, make sure a row exists, then write the
		// string.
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
		// Returns the dataset's advisor_id value; the empty string is used only when there is no
		// dataset at all, the same fallback every String getter in this class uses.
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
		// Percentage fields such as the expected yield come back as strings, so any arithmetic
		// needs the caller to parse them first.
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
	 * 扩展字段1
	 * 
	 */
	public String getProdExtend1(){
		// Reads the column named prod_extend_1, with an underscore before the digit.
		if(null != dataset){
			return dataset.getString("prod_extend_1");
		}
		return "";
	}
 /**
	 * 扩展字段2
	 * 
	 */
	public String getProdExtend2(){
		// Reads the column named prod_extend2, with no underscore before the digit, unlike the
		// column read by getProdExtend1.
		if(null != dataset){
			return dataset.getString("prod_extend2");
		}
		return "";
	}
 /**
	 * 产品风险等级
	 * 
	 */
	public String getProdGradeLevel(){
		// The grade level is read as text, while getProdRiskLevel reads prod_risk_level as a long.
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
		// Numeric column read with getLong; the fallback for a missing dataset is 0 rather than an
		// empty string, so a null dataset and a stored level of 0 give the same result.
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
		// Like every other getter here, returns the dataset's trustee_name value or an empty
		// string when dataset is null.
		if(null != dataset){
			return dataset.getString("trustee_name");
		}
		return "";
	}
}
