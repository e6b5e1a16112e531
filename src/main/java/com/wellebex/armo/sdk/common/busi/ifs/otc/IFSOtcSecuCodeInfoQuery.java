/*
 * Builds a query for one product code under function id 834007 and reads back that product's
 * details. Setters write request fields into a single-row dataset: each one adds its own column
 * and creates the row on first use. Getters read reply fields by column name and return an empty
 * string when no dataset exists. Every value, including prices, rates and counts, travels as a
 * String, so callers must convert numbers themselves. The three overridden setters follow the same
 * column pattern, so client id, fund account and entrust way land in the same row as the other
 * fields.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 场外产品代码信息查询 (834007)<br>
 * 
 *
 */
public class IFSOtcSecuCodeInfoQuery extends IFSTradePacket
{
	/**
	 * 交易功能号
	 */
	public static final int FUNCTION_ID = 834007;
	
	/**
	 * 构造函数
	 * 
	 * @param buffer 字节数组参数
	 */
	public IFSOtcSecuCodeInfoQuery(byte[] buffer)
	{
		// The bytes go to the parent first, and then the function id is stamped, so a packet built
		// from a buffer still carries 834007.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public IFSOtcSecuCodeInfoQuery()
	{
		// The no-argument constructor hands the id to the parent constructor instead of calling
		// setFunctionId afterwards.
		super(FUNCTION_ID);
	}
	
	/**
	 * 风险评估等级<br>
	 * 
	 * @param assess_level 字符串参数
	 */
	public void setAssessLevel(String assess_level)
	{
		if (dataset != null)
		{
			// Each setter adds its own column first, so callers can set fields in any order
			// without declaring columns up front.
			dataset.addColumn("assess_level");
			// A row is appended only when the dataset is empty. If setProdCode runs first, it adds
			// prod_code and appends the one row. A later setAssessLevel adds assess_level, sees
			// one row, and fills that same row instead of starting a second.
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("assess_level", assess_level);
		}
	}
	
	/**
	 * 客户编号<br>
	 * 
	 * @param client_id 字符串参数
	 */
	@Override
	public void setClientId(String client_id)
	{
		// Overrides the inherited setClientId so the client id becomes a column of this request
		// row. A null dataset makes the call do nothing.
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}
	
	/**
	 * 产品风险等级<br>
	 * 
	 * @param en_prodrisk_level 字符串参数
	 */
	public void setEnProdRiskLevel(String en_prodrisk_level)
	{
		if (dataset != null)
		{
			// en_prodrisk_level is a separate request column from prodrisk_level, which
			// getProdRiskLevel reads back.
			dataset.addColumn("en_prodrisk_level");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("en_prodrisk_level", en_prodrisk_level);
		}
	}
	
	/**
	 * 产品状态<br>
	 * 
	 * @param en_prod_status 字符串参数
	 */
	public void setEnProdStatus(String en_prod_status)
	{
		if (dataset != null)
		{
			// en_prod_status likewise differs from the prod_status column that getProdStatus
			// reads.
			dataset.addColumn("en_prod_status");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("en_prod_status", en_prod_status);
		}
	}
	
	/**
	 * 资金账号<br>
	 * 
	 * @param fund_account 字符串参数
	 */
	@Override
	public void setFundAccount(String fund_account)
	{
		// Overridden so the fund account is written into this packet's row with the same
		// add-column, append-if-empty sequence as the other setters.
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}
	}
	
	/**
	 * 币种<br>
	 * 
	 * @param money_type 字符串参数
	 */
	public void setMoneyType(String money_type)
	{
		if (dataset != null)
		{
			// money_type is both a request column here and the column that getMoneyType reads.
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("money_type", money_type);
		}
	}
	
	/**
	 * 操作渠道<br>
	 * 
	 * @param op_entrust_way 字符串参数
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way)
	{
		// Overridden like setClientId and setFundAccount, so the entrust way joins the same single
		// row.
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	
	/**
	 * 定位串<br>
	 * 
	 * @param position_str 字符串参数
	 */
	public void setPositionStr(String position_str)
	{
		if (dataset != null)
		{
			// setPositionStr and getPositionStr share the position_str column name.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}
	
	/**
	 * 产品代码<br>
	 * 
	 * @param prod_code 字符串参数
	 */
	public void setProdCode(String prod_code)
	{
		if (dataset != null)
		{
			// prod_code is written here and read back by getProdCode under the same column name.
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prod_code);
		}
	}
	
	/**
	 * 产品代码类型<br>
	 * 
	 * @param prodcode_type 字符串参数
	 */
	public void setProdCodeType(String prodcode_type)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodcode_type");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prodcode_type", prodcode_type);
		}
	}
	
	/**
	 * 产品内部代码<br>
	 * 
	 * @param prod_internal_code 字符串参数
	 */
	public void setProdInternalCode(String prod_internal_code)
	{
		if (dataset != null)
		{
			// prodcode_type and prod_internal_code follow the same shape, and their getters read
			// the same column names that these setters write.
			dataset.addColumn("prod_internal_code");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prod_internal_code", prod_internal_code);
		}
	}
	
	/**
	 * TA编号<br>
	 * 
	 * @param prodta_no 字符串参数
	 */
	public void setProdtaNo(String prodta_no)
	{
		if (dataset != null)
		{
			// Writes prodta_no, the column that getProdtaNo reads.
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodta_no);
		}
	}
	
	/**
	 * 请求数<br>
	 * 
	 * @param request_num 字符串参数
	 */
	public void setRequestNum(String request_num)
	{
		if (dataset != null)
		{
			// request_num is taken as a String, so a count such as 50 must be passed as "50".
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}
	
	/**
	 * 普通投资者基金保有份额上限<br>
	 * 
	 * @return 字符串参数
	 */
	public String getAllotLimitShare()
	{
		// Getters read by column name only. When the dataset is null, each returns an empty string
		// instead of throwing NullPointerException.
		if (dataset != null)
		{
			return dataset.getString("allot_limitshare");
		}
		return "";
	}
	
	/**
	 * 专业投资者基金保有份额上限<br>
	 * 
	 * @return 字符串参数
	 */
	public String getAllotLimitShare2()
	{
		// The columns with a 2 suffix, such as allot_limitshare2, min_share2 and
		// org_lowlimit_balance2, are separate fields from their unsuffixed pairs and are read
		// independently.
		if (dataset != null)
		{
			return dataset.getString("allot_limitshare2");
		}
		return "";
	}
	
	/**
	 * 适合的客户风险类型<br>
	 * 
	 * @return 字符串参数
	 */
	public String getAssessLevel()
	{
		if (dataset != null)
		{
			// Reads the assess_level column that setAssessLevel also writes.
			return dataset.getString("assess_level");
		}
		return "";
	}
	
	/**
	 * 认购(申购)费用收取方式<br>
	 * 
	 * @return 字符串参数
	 */
	public String getChargeType()
	{
		if (dataset != null)
		{
			return dataset.getString("charge_type");
		}
		return "";
	}
	
	/**
	 * 查询周期<br>
	 * 
	 * @return 字符串参数
	 */
	public String getDateCount()
	{
		// date_count is returned as text even though it describes a period, so callers parse it
		// before using it as a number.
		if (dataset != null)
		{
			return dataset.getString("date_count");
		}
		return "";
	}
	
	/**
	 * 投资品种<br>
	 * 
	 * @return 字符串参数
	 */
	public String getInvestKind()
	{
		if (dataset != null)
		{
			return dataset.getString("invest_kind");
		}
		return "";
	}
	
	/**
	 * 投资方向<br>
	 * 
	 * @return 字符串参数
	 */
	public String getInvestType()
	{
		if (dataset != null)
		{
			return dataset.getString("invest_type");
		}
		return "";
	}
	
	/**
	 * IPO申购开始日<br>
	 * 
	 * @return 字符串参数
	 */
	public String getIpoBeginDate()
	{
		// The IPO begin and end dates come back as raw strings; no date format is applied or
		// checked here.
		if (dataset != null)
		{
			return dataset.getString("ipo_begin_date");
		}
		return "";
	}
	
	/**
	 * IPO申购截至日<br>
	 * 
	 * @return 字符串参数
	 */
	public String getIpoEndDate()
	{
		if (dataset != null)
		{
			return dataset.getString("ipo_end_date");
		}
		return "";
	}
	
	/**
	 * 发售价格<br>
	 * 
	 * @return 字符串参数
	 */
	public String getIssuePrice()
	{
		if (dataset != null)
		{
			// An empty return also occurs when the dataset is null, so an empty string does not by
			// itself mean the price field is blank.
			return dataset.getString("issue_price");
		}
		return "";
	}
	
	/**
	 * 最大配售比例<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMaxAllotRatio()
	{
		if (dataset != null)
		{
			// Ratios and counts such as max_allotratio, max_holder_num and max_pdshare are
			// returned unconverted.
			return dataset.getString("max_allotratio");
		}
		return "";
	}
	
	/**
	 * 最大份额持有人数<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMaxHolderNum()
	{
		if (dataset != null)
		{
			return dataset.getString("max_holder_num");
		}
		return "";
	}
	
	/**
	 * 最大发售份额<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMaxPdShare()
	{
		if (dataset != null)
		{
			return dataset.getString("max_pdshare");
		}
		return "";
	}
	
	/**
	 * 最大认购人数<br>
	 * 
	 * @return 字符串参数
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
	 * 最低份额<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMinShare()
	{
		if (dataset != null)
		{
			return dataset.getString("min_share");
		}
		return "";
	}
	
	/**
	 * 最低份额2<br>
	 * 
	 * @return 字符串参数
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
	 * 最小申购赎回数<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMinSize()
	{
		if (dataset != null)
		{
			// The column is minsize, without an underscore, unlike most neighbouring keys.
			return dataset.getString("minsize");
		}
		return "";
	}
	
	/**
	 * 币种<br>
	 * 
	 * @return 字符串参数
	 */
	public String getMoneyType()
	{
		if (dataset != null)
		{
			return dataset.getString("money_type");
		}
		return "";
	}
	
	/**
	 * 每份净资产<br>
	 * 
	 * @return 字符串参数
	 */
	public String getNav()
	{
		if (dataset != null)
		{
			// nav is read as a string like every other value, so numeric comparisons need a
			// conversion first.
			return dataset.getString("nav");
		}
		return "";
	}
	
	/**
	 * 开放日说明<br>
	 * 
	 * @return 字符串参数
	 */
	public String getOpenDateNote()
	{
		if (dataset != null)
		{
			return dataset.getString("open_date_note");
		}
		return "";
	}
	
	/**
	 * 开放期最低保有份额<br>
	 * 
	 * @return 字符串参数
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
	 * 个人投资者追加申购最低金额<br>
	 * 
	 * @return 字符串参数
	 */
	public String getOrgAppendBalance()
	{
		if (dataset != null)
		{
			// org_append_balance and org_lowlimit_balance each have a counterpart with a 2 suffix,
			// read by the methods that follow.
			return dataset.getString("org_append_balance");
		}
		return "";
	}
	
	/**
	 * 专业投资者追加申购最低金额<br>
	 * 
	 * @return 字符串参数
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
	 * 个人投资者最低认(申)购额<br>
	 * 
	 * @return 字符串参数
	 */
	public String getOrgLowlimitBalance()
	{
		if (dataset != null)
		{
			return dataset.getString("org_lowlimit_balance");
		}
		return "";
	}
	
	/**
	 * 专业投资者最低认(申)购额<br>
	 * 
	 * @return 字符串参数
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
	 * 产品面值<br>
	 * 
	 * @return 字符串参数
	 */
	public String getParValue()
	{
		if (dataset != null)
		{
			return dataset.getString("par_value");
		}
		return "";
	}
	
	/**
	 * 每万份基金收益<br>
	 * 
	 * @return 字符串参数
	 */
	public String getPerMyriadIncome()
	{
		if (dataset != null)
		{
			// per_myriad_income is returned as text, with no scaling applied.
			return dataset.getString("per_myriad_income");
		}
		return "";
	}
	
	/**
	 * 定位串<br>
	 * 
	 * @return 字符串参数
	 */
	public String getPositionStr()
	{
		if (dataset != null)
		{
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 产品简称<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdAliasName()
	{
		if (dataset != null)
		{
			// prodalias_name is a distinct column from prod_name, which getProdName reads further
			// down.
			return dataset.getString("prodalias_name");
		}
		return "";
	}
	
	/**
	 * 产品开始日期<br>
	 * 
	 * @return 字符串参数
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
	 * 产品代码<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdCode()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_code");
		}
		return "";
	}
	
	/**
	 * 产品代码特殊限制标识符<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdCodeCtrlStr()
	{
		if (dataset != null)
		{
			// prodcode_ctrlstr is returned verbatim; no flag decoding happens here.
			return dataset.getString("prodcode_ctrlstr");
		}
		return "";
	}
	
	/**
	 * 产品代码类型<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdCodeType()
	{
		if (dataset != null)
		{
			return dataset.getString("prodcode_type");
		}
		return "";
	}
	
	/**
	 * 产品公司名称<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdCompanyName()
	{
		if (dataset != null)
		{
			return dataset.getString("prodcompany_name");
		}
		return "";
	}
	
	/**
	 * 产品结束日期<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdEndDate()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_end_date");
		}
		return "";
	}
	
	/**
	 * 产品内部代码<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdInternalCode()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_internal_code");
		}
		return "";
	}
	
	/**
	 * 基金经理<br>
	 * 
	 * @return 字符串参数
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
	 * 单户最大份额上限<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdMaxBala()
	{
		if (dataset != null)
		{
			// prod_max_bala and prod_min_bala are read as separate strings. Nothing here checks
			// that the minimum stays below the maximum.
			return dataset.getString("prod_max_bala");
		}
		return "";
	}
	
	/**
	 * 单户最小份额下限<br>
	 * 
	 * @return 字符串参数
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
	 * 产品名称<br>
	 * 
	 * @return 字符串参数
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
	 * 产品成立日<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdOpenDate()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_open_date");
		}
		return "";
	}
	
	/**
	 * 预期收益率<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdPreRatio()
	{
		if (dataset != null)
		{
			// prodpre_ratio comes back unformatted, so any percent sign or scaling is up to the
			// caller.
			return dataset.getString("prodpre_ratio");
		}
		return "";
	}
	
	/**
	 * 产品风险等级<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdRiskLevel()
	{
		if (dataset != null)
		{
			// prodrisk_level is the reply column, while the request side writes en_prodrisk_level.
			return dataset.getString("prodrisk_level");
		}
		return "";
	}
	
	/**
	 * 产品代码拼音串<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdSpellCode()
	{
		if (dataset != null)
		{
			return dataset.getString("prodspell_code");
		}
		return "";
	}
	
	/**
	 * 管理人名称<br>
	 * 
	 * @return 字符串参数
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
	 * 产品状态<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdStatus()
	{
		if (dataset != null)
		{
			// prod_status here is the reply column, while the request setter writes
			// en_prod_status.
			return dataset.getString("prod_status");
		}
		return "";
	}
	
	/**
	 * 认购费率<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdSubRate()
	{
		if (dataset != null)
		{
			return dataset.getString("prodsub_rate");
		}
		return "";
	}
	
	/**
	 * TA编号<br>
	 * 
	 * @return 字符串参数
	 */
	public String getProdtaNo()
	{
		if (dataset != null)
		{
			return dataset.getString("prodta_no");
		}
		return "";
	}
	
	/**
	 * 产品期限<br>
	 * 
	 * @return 字符串参数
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
	 * 托管人名称<br>
	 * 
	 * @return 字符串参数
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
	 * 促销开始日期<br>
	 * 
	 * @return 字符串参数
	 */
	public String getPromBeginDate()
	{
		// The promotion begin date, end date, fee rate and scale are four independent columns with
		// no cross-checks between them.
		if (dataset != null)
		{
			return dataset.getString("prom_begin_date");
		}
		return "";
	}
	
	/**
	 * 促销截至日期<br>
	 * 
	 * @return 字符串参数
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
	 * 促销费率<br>
	 * 
	 * @return 字符串参数
	 */
	public String getPromFareRate()
	{
		if (dataset != null)
		{
			return dataset.getString("promfare_rate");
		}
		return "";
	}
	
	/**
	 * 促销规模<br>
	 * 
	 * @return 字符串参数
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
	 * 赎回份额上限<br>
	 * 
	 * @return 字符串参数
	 */
	public String getRedeemLimitShare()
	{
		if (dataset != null)
		{
			return dataset.getString("redeem_limitshare");
		}
		return "";
	}
	
	/**
	 * 赎回份额单位基准数<br>
	 * 
	 * @return 字符串参数
	 */
	public String getRedemptionUnit()
	{
		if (dataset != null)
		{
			// redemption_unit is returned as text; no rounding of share amounts to this unit is
			// done here.
			return dataset.getString("redemption_unit");
		}
		return "";
	}
	
	/**
	 * 认购风险揭示链接<br>
	 * 
	 * @return 字符串参数
	 */
	public String getSubRiskUrl()
	{
		if (dataset != null)
		{
			// sub_risk_url is returned as stored, with no check of its form.
			return dataset.getString("sub_risk_url");
		}
		return "";
	}
	
	/**
	 * 返回剩余天数<br>
	 * 
	 * @return 字符串参数
	 */
	public String getSurplusDays()
	{
		if (dataset != null)
		{
			// surplus_days is a string, so the day count must be parsed before any arithmetic.
			return dataset.getString("surplus_days");
		}
		return "";
	}
	
	/**
	 * 托管银行<br>
	 * 
	 * @return 字符串参数
	 */
	public String getTrusteeBank()
	{
		if (dataset != null)
		{
			// The last getter keeps the same fallback of an empty string when no dataset exists.
			return dataset.getString("trustee_bank");
		}
		return "";
	}
	
}
