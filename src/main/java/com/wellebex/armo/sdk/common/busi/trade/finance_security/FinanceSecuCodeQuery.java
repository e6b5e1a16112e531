/*
 * Looks up wealth-product information, function 10400. The request sets filters such as assessment
 * level, risk level, product status, currency, product code and TA number, plus a position string
 * and a request count. Each setter writes its column into one row, appending that row only while
 * the dataset is empty. The reply is read column by column through String getters that cover
 * issue, limit, net value, fee and management details. Each getter returns an empty string when
 * there is no dataset; numeric-looking fields are not parsed.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财产品信息查询(10400)
 */
public class FinanceSecuCodeQuery extends TradePacket {
	/**
	 * Both constructors use this constant as the function id.
	 */
	public static final int functionId = 10400;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuCodeQuery(byte[] srcPacket){
		// The id is set after the superclass has loaded the reply bytes, tagging the packet 10400.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuCodeQuery(){
		super(functionId);
	}

	/**
	 * 设置评测级别<br>
	 * @param newValue String
	 */
	public void setAssessLevel(String newValue)
	{
		if (dataset != null)
		{
			// assess_level is also a reply column, read back through getAssessLevel.
			dataset.addColumn("assess_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("assess_level", newValue);
		}
	}

	/**
	 * 设置风险等级<br>
	 * @param newValue String
	 */
	public void setEnProdriskLevel(String newValue)
	{
		if (dataset != null)
		{
			// Filter values such as the risk level are stored exactly as passed; no validation or
			// splitting happens here.
			dataset.addColumn("en_prodrisk_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("en_prodrisk_level", newValue);
		}
	}

	/**
	 * 设置产品状态<br>
	 * @param newValue String
	 */
	public void setEnProdStatus(String newValue)
	{
		if (dataset != null)
		{
			// en_prod_status is a request column; the reply's status is read from prod_status
			// instead.
			dataset.addColumn("en_prod_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("en_prod_status", newValue);
		}
	}

	/**
	 * 设置资金币种<br>
	 * @param newValue String
	 */
	public void setMoneyType(String newValue)
	{
		if (dataset != null)
		{
			// money_type is set on the request and read back from the reply by getMoneyType.
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("money_type", newValue);
		}
	}

	/**
	 * 设置定位串<br>
	 * @param newValue String
	 */
	public void setPositionStr(String newValue)
	{
		if (dataset != null)
		{
			// position_str is read back from the reply by getPositionStr, using the same column
			// name.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("position_str", newValue);
		}
	}

	/**
	 * 设置理财产品代码<br>
	 * @param newValue String
	 */
	public void setProdCode(String newValue)
	{
		if (dataset != null)
		{
			// prod_code is both a request filter here and a reply column read by getProdCode.
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_code", newValue);
		}
	}

	/**
	 * 设置产品TA编号<br>
	 * @param newValue String
	 */
	public void setProdtaNo(String newValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodta_no", newValue);
		}
	}

	/**
	 * 设置请求数量<br>
	 * @param newValue String
	 */
	public void setRequestNum(String newValue)
	{
		if (dataset != null)
		{
			// request_num is passed through as a string; any range check is left to whatever
			// handles the request.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("request_num", newValue);
		}
	}

	/**
	 * 返回代理标志<br>
	 * @return String
	 */
	public String getAgentFlag()
	{
		if (dataset != null)
		{
			// Each getter follows one shape: with a dataset it returns getString for its column,
			// and otherwise an empty string.
			return dataset.getString("agent_flag");
		}
		return "";
	}

	/**
	 * 返回份额限制<br>
	 * @return String
	 */
	public String getAllotLimitshare()
	{
		if (dataset != null)
		{
			// allot_limitshare and allot_limitshare2 are separate columns; neither is derived from
			// the other.
			return dataset.getString("allot_limitshare");
		}
		return "";
	}

	/**
	 * 返回份额限制2<br>
	 * @return String
	 */
	public String getAllotLimitshare2()
	{
		if (dataset != null)
		{
			return dataset.getString("allot_limitshare2");
		}
		return "";
	}

	/**
	 * 返回适当性等级<br>
	 * @return String
	 */
	public String getAssessLevel()
	{
		if (dataset != null)
		{
			// This reads the same assess_level column that setAssessLevel writes, but from the
			// reply.
			return dataset.getString("assess_level");
		}
		return "";
	}

	/**
	 * 返回认申购收费方式<br>
	 * @return String
	 */
	public String getChargeType()
	{
		if (dataset != null)
		{
			// charge_type is returned as a raw code string with no mapping.
			return dataset.getString("charge_type");
		}
		return "";
	}

	/**
	 * 返回创立日期<br>
	 * @return String
	 */
	public String getCreateDate()
	{
		if (dataset != null)
		{
			// Dates such as create_date come back as unparsed strings.
			return dataset.getString("create_date");
		}
		return "";
	}

	/**
	 * 返回创建人<br>
	 * @return String
	 */
	public String getCreator()
	{
		if (dataset != null)
		{
			return dataset.getString("creator");
		}
		return "";
	}

	/**
	 * 返回分红标志<br>
	 * @return String
	 */
	public String getDividendFlag()
	{
		if (dataset != null)
		{
			// dividend_flag is a raw flag string; interpreting it is up to the caller.
			return dataset.getString("dividend_flag");
		}
		return "";
	}

	/**
	 * 返回电子合同内容<br>
	 * @return String
	 */
	public String getEcontractContent()
	{
		if (dataset != null)
		{
			// econtract_content is returned whole, with no trimming or decoding here.
			return dataset.getString("econtract_content");
		}
		return "";
	}

	/**
	 * 返回是否电子合同<br>
	 * @return String
	 */
	public String getEcontractFlag()
	{
		if (dataset != null)
		{
			// econtract_flag is read separately from econtract_content; neither getter checks the
			// other.
			return dataset.getString("econtract_flag");
		}
		return "";
	}

	/**
	 * 返回结束日期<br>
	 * @return String
	 */
	public String getEndDate()
	{
		if (dataset != null)
		{
			// end_date is a separate column from prod_end_date and ipo_end_date.
			return dataset.getString("end_date");
		}
		return "";
	}

	/**
	 * 返回委托类型<br>
	 * @return String
	 */
	public String getEnEntrustType()
	{
		if (dataset != null)
		{
			// en_entrust_type is returned as one string, and any splitting of it is left to the
			// caller.
			return dataset.getString("en_entrust_type");
		}
		return "";
	}

	/**
	 * 返回报价类型<br>
	 * @return String
	 */
	public String getEnQuoteType()
	{
		if (dataset != null)
		{
			// en_quote_type is returned as one raw string as well.
			return dataset.getString("en_quote_type");
		}
		return "";
	}

	/**
	 * 返回交易市场<br>
	 * @return String
	 */
	public String getExchangeKind()
	{
		if (dataset != null)
		{
			return dataset.getString("exchange_kind");
		}
		return "";
	}

	/**
	 * 返回行情日期<br>
	 * @return String
	 */
	public String getHqDate()
	{
		if (dataset != null)
		{
			// hq_date is read on its own; nothing here ties it to nav or net_value.
			return dataset.getString("hq_date");
		}
		return "";
	}

	/**
	 * 返回收益类型<br>
	 * @return String
	 */
	public String getIncomeType()
	{
		if (dataset != null)
		{
			return dataset.getString("income_type");
		}
		return "";
	}

	/**
	 * 返回投资类型<br>
	 * @return String
	 */
	public String getInvestType()
	{
		if (dataset != null)
		{
			// invest_type is read directly from its column, with no defaulting beyond the
			// empty-string case.
			return dataset.getString("invest_type");
		}
		return "";
	}

	/**
	 * 返回发行起始日期<br>
	 * @return String
	 */
	public String getIpoBeginDate()
	{
		if (dataset != null)
		{
			// ipo_begin_date pairs with ipo_end_date below; the code does not check their order.
			return dataset.getString("ipo_begin_date");
		}
		return "";
	}

	/**
	 * 返回发行结束日期<br>
	 * @return String
	 */
	public String getIpoEndDate()
	{
		if (dataset != null)
		{
			// ipo_end_date and issue_end_date are two distinct columns, even though both getters
			// are documented as issue end date.
			return dataset.getString("ipo_end_date");
		}
		return "";
	}

	/**
	 * 返回发行总量<br>
	 * @return String
	 */
	public String getIssueAmount()
	{
		if (dataset != null)
		{
			// issue_amount comes back as a string and must be parsed before any arithmetic.
			return dataset.getString("issue_amount");
		}
		return "";
	}

	/**
	 * 返回发行日期<br>
	 * @return String
	 */
	public String getIssueDate()
	{
		if (dataset != null)
		{
			return dataset.getString("issue_date");
		}
		return "";
	}

	/**
	 * 返回发行结束日期<br>
	 * @return String
	 */
	public String getIssueEndDate()
	{
		if (dataset != null)
		{
			// issue_end_date is read separately from ipo_end_date.
			return dataset.getString("issue_end_date");
		}
		return "";
	}

	/**
	 * 返回发行价格<br>
	 * @return String
	 */
	public String getIssuePrice()
	{
		if (dataset != null)
		{
			// issue_price is returned unparsed, just like the other price fields.
			return dataset.getString("issue_price");
		}
		return "";
	}

	/**
	 * 返回发行人<br>
	 * @return String
	 */
	public String getIssuePublishher()
	{
		if (dataset != null)
		{
			// The column name is spelled issue_publishher, and the lookup must match it exactly.
			return dataset.getString("issue_publishher");
		}
		return "";
	}

	/**
	 * 返回最大配售比例<br>
	 * @return String
	 */
	public String getMaxAllotratio()
	{
		if (dataset != null)
		{
			// max_allotratio is a string; the code does not assume whether it is a fraction or a
			// percentage.
			return dataset.getString("max_allotratio");
		}
		return "";
	}

	/**
	 * 返回最大份额<br>
	 * @return String
	 */
	public String getMaxPdshare()
	{
		if (dataset != null)
		{
			// max_pdshare and max_subscribe_num are separate limits read from separate columns.
			return dataset.getString("max_pdshare");
		}
		return "";
	}

	/**
	 * 返回最大认购数量<br>
	 * @return String
	 */
	public String getMaxSubscribeNum()
	{
		if (dataset != null)
		{
			return dataset.getString("max_subscribe_num");
		}
		return "";
	}

	/**
	 * 返回最低份额<br>
	 * @return String
	 */
	public String getMinShare()
	{
		if (dataset != null)
		{
			// min_share and min_share2 are independent columns, like the allot_limitshare pair.
			return dataset.getString("min_share");
		}
		return "";
	}

	/**
	 * 返回最低份额2<br>
	 * @return String
	 */
	public String getMinShare2()
	{
		if (dataset != null)
		{
			return dataset.getString("min_share2");
		}
		return "";
	}

	/**
	 * 返回最小认购数量<br>
	 * @return String
	 */
	public String getMinsize()
	{
		if (dataset != null)
		{
			// minsize is read from a single-word column name, unlike most of the others.
			return dataset.getString("minsize");
		}
		return "";
	}

	/**
	 * 返回修改时间<br>
	 * @return String
	 */
	public String getModifyTime()
	{
		if (dataset != null)
		{
			return dataset.getString("modify_time");
		}
		return "";
	}

	/**
	 * 返回计价币种<br>
	 * @return String
	 */
	public String getMoneyType()
	{
		if (dataset != null)
		{
			// money_type here is the reply's value, not the filter passed to setMoneyType.
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 返回最新净值<br>
	 * @return String
	 */
	public String getNav()
	{
		if (dataset != null)
		{
			// nav, nav_total and net_value are three separate columns, and none is computed from
			// another.
			return dataset.getString("nav");
		}
		return "";
	}

	/**
	 * 返回最新累计净值<br>
	 * @return String
	 */
	public String getNavTotal()
	{
		if (dataset != null)
		{
			// nav_total is returned as stored.
			return dataset.getString("nav_total");
		}
		return "";
	}

	/**
	 * 返回净值<br>
	 * @return String
	 */
	public String getNetValue()
	{
		if (dataset != null)
		{
			// net_value is read independently of nav.
			return dataset.getString("net_value");
		}
		return "";
	}

	/**
	 * 返回开放份额<br>
	 * @return String
	 */
	public String getOpenShare()
	{
		if (dataset != null)
		{
			return dataset.getString("open_share");
		}
		return "";
	}

	/**
	 * 返回机构追加金额<br>
	 * @return String
	 */
	public String getOrgAppendBalance()
	{
		if (dataset != null)
		{
			// org_append_balance and org_append_balance2 are distinct columns.
			return dataset.getString("org_append_balance");
		}
		return "";
	}

	/**
	 * 返回机构追加金额2<br>
	 * @return String
	 */
	public String getOrgAppendBalance2()
	{
		if (dataset != null)
		{
			return dataset.getString("org_append_balance2");
		}
		return "";
	}

	/**
	 * 返回机构最低金额<br>
	 * @return String
	 */
	public String getOrgLowlimitBalance()
	{
		if (dataset != null)
		{
			// org_lowlimit_balance and its 2-suffixed twin are read separately.
			return dataset.getString("org_lowlimit_balance");
		}
		return "";
	}

	/**
	 * 返回机构最低金额2<br>
	 * @return String
	 */
	public String getOrgLowlimitBalance2()
	{
		if (dataset != null)
		{
			return dataset.getString("org_lowlimit_balance2");
		}
		return "";
	}

	/**
	 * 返回面值<br>
	 * @return String
	 */
	public String getParValue()
	{
		if (dataset != null)
		{
			// par_value is returned unparsed.
			return dataset.getString("par_value");
		}
		return "";
	}

	/**
	 * 返回每万份收益<br>
	 * @return String
	 */
	public String getPerMyriadIncome()
	{
		if (dataset != null)
		{
			// per_myriad_income and seven_income_ratio are separate reply columns.
			return dataset.getString("per_myriad_income");
		}
		return "";
	}

	/**
	 * 返回定位串<br>
	 * @return String
	 */
	public String getPositionStr()
	{
		if (dataset != null)
		{
			// This returns the reply's position_str, the same column name that setPositionStr
			// writes.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 返回产品别名<br>
	 * @return String
	 */
	public String getProdaliasName()
	{
		if (dataset != null)
		{
			return dataset.getString("prodalias_name");
		}
		return "";
	}

	/**
	 * 返回产品起始日期<br>
	 * @return String
	 */
	public String getProdBeginDate()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_begin_date");
		}
		return "";
	}

	/**
	 * 返回产品代码<br>
	 * @return String
	 */
	public String getProdCode()
	{
		if (dataset != null)
		{
			// prod_code is read back from the reply, using the same name as the request filter.
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 返回产品公司名称<br>
	 * @return String
	 */
	public String getProdcompanyName()
	{
		if (dataset != null)
		{
			return dataset.getString("prodcompany_name");
		}
		return "";
	}

	/**
	 * 返回产品期限结束日期<br>
	 * @return String
	 */
	public String getProdEndDate()
	{
		if (dataset != null)
		{
			// prod_end_date is separate from end_date above.
			return dataset.getString("prod_end_date");
		}
		return "";
	}

	/**
	 * 返回产品内部代码<br>
	 * @return String
	 */
	public String getProdInternalCode()
	{
		if (dataset != null)
		{
			// prod_internal_code and prod_code are different columns.
			return dataset.getString("prod_internal_code");
		}
		return "";
	}

	/**
	 * 返回产品管理人<br>
	 * @return String
	 */
	public String getProdManager()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_manager");
		}
		return "";
	}

	/**
	 * 返回产品单帐号累计购买上限<br>
	 * @return String
	 */
	public String getProdMaxBala()
	{
		if (dataset != null)
		{
			// prod_max_bala and prod_min_bala are separate bounds; the code does not check their
			// order.
			return dataset.getString("prod_max_bala");
		}
		return "";
	}

	/**
	 * 返回产品单帐号累计购买下限<br>
	 * @return String
	 */
	public String getProdMinBala()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_min_bala");
		}
		return "";
	}

	/**
	 * 返回产品名称<br>
	 * @return String
	 */
	public String getProdName()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 返回产品支付控制串<br>
	 * @return String
	 */
	public String getProdpayCtrlstr()
	{
		if (dataset != null)
		{
			// prodpay_ctrlstr is returned as one string, and parsing it is up to the caller.
			return dataset.getString("prodpay_ctrlstr");
		}
		return "";
	}

	/**
	 * 返回产品预期比例<br>
	 * @return String
	 */
	public String getProdpreRatio()
	{
		if (dataset != null)
		{
			return dataset.getString("prodpre_ratio");
		}
		return "";
	}

	/**
	 * 返回产品风险级别<br>
	 * @return String
	 */
	public String getProdriskLevel()
	{
		if (dataset != null)
		{
			// prodrisk_level is the reply column, while the request filter uses en_prodrisk_level.
			return dataset.getString("prodrisk_level");
		}
		return "";
	}

	/**
	 * 返回产品拼音代码<br>
	 * @return String
	 */
	public String getProdspellCode()
	{
		if (dataset != null)
		{
			return dataset.getString("prodspell_code");
		}
		return "";
	}

	/**
	 * 返回产品发起人<br>
	 * @return String
	 */
	public String getProdSponsor()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_sponsor");
		}
		return "";
	}

	/**
	 * 返回产品状态<br>
	 * @return String
	 */
	public String getProdStatus()
	{
		if (dataset != null)
		{
			// prod_status is the reply column, while the filter is en_prod_status.
			return dataset.getString("prod_status");
		}
		return "";
	}

	/**
	 * 返回产品认购费率<br>
	 * @return String
	 */
	public String getProdsubRate()
	{
		if (dataset != null)
		{
			return dataset.getString("prodsub_rate");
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
			// This reads the same prodta_no column that setProdtaNo writes.
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 返回产品期限<br>
	 * @return String
	 */
	public String getProdTerm()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_term");
		}
		return "";
	}

	/**
	 * 返回产品托管人<br>
	 * @return String
	 */
	public String getProdTrustee()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_trustee");
		}
		return "";
	}

	/**
	 * 返回产品类别<br>
	 * @return String
	 */
	public String getProdType()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_type");
		}
		return "";
	}

	/**
	 * 返回产品类别附属<br>
	 * @return String
	 */
	public String getProdTypeAss()
	{
		if (dataset != null)
		{
			// prod_type_ass is read separately from prod_type.
			return dataset.getString("prod_type_ass");
		}
		return "";
	}

	/**
	 * 返回推广起始日期<br>
	 * @return String
	 */
	public String getPromBeginDate()
	{
		if (dataset != null)
		{
			// prom_begin_date and prom_end_date are independent columns.
			return dataset.getString("prom_begin_date");
		}
		return "";
	}

	/**
	 * 返回推广结束日期<br>
	 * @return String
	 */
	public String getPromEndDate()
	{
		if (dataset != null)
		{
			return dataset.getString("prom_end_date");
		}
		return "";
	}

	/**
	 * 返回推广费率<br>
	 * @return String
	 */
	public String getPromfareRate()
	{
		if (dataset != null)
		{
			// promfare_rate is returned as a raw string, like prodsub_rate.
			return dataset.getString("promfare_rate");
		}
		return "";
	}

	/**
	 * 返回推广规模<br>
	 * @return String
	 */
	public String getPromScale()
	{
		if (dataset != null)
		{
			return dataset.getString("prom_scale");
		}
		return "";
	}

	/**
	 * 返回原因<br>
	 * @return String
	 */
	public String getReason()
	{
		if (dataset != null)
		{
			return dataset.getString("reason");
		}
		return "";
	}

	/**
	 * 返回赎回单元<br>
	 * @return String
	 */
	public String getRedemptionUnit()
	{
		if (dataset != null)
		{
			// redemption_unit is read as a plain string.
			return dataset.getString("redemption_unit");
		}
		return "";
	}

	/**
	 * 返回登记日期<br>
	 * @return String
	 */
	public String getRegisteDate()
	{
		if (dataset != null)
		{
			// The column name is spelled registe_date, and the lookup depends on that exact name.
			return dataset.getString("registe_date");
		}
		return "";
	}

	/**
	 * 返回风险提示<br>
	 * @return String
	 */
	public String getRiskNote()
	{
		if (dataset != null)
		{
			return dataset.getString("risk_note");
		}
		return "";
	}

	/**
	 * 返回七日收益率<br>
	 * @return String
	 */
	public String getSevenIncomeRatio()
	{
		if (dataset != null)
		{
			// seven_income_ratio is returned unparsed.
			return dataset.getString("seven_income_ratio");
		}
		return "";
	}

	/**
	 * 返回风险揭示书地址<br>
	 * @return String
	 */
	public String getSubRiskUrl()
	{
		if (dataset != null)
		{
			// sub_risk_url is returned as given, with no checking.
			return dataset.getString("sub_risk_url");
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
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 返回托管银行<br>
	 * @return String
	 */
	public String getTrusteeBank()
	{
		if (dataset != null)
		{
			// trustee_bank is separate from prod_trustee.
			return dataset.getString("trustee_bank");
		}
		return "";
	}
}
