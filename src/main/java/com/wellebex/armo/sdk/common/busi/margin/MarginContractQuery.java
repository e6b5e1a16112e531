/*
 * Queries credit contracts for function 730 and reads the result columns. A request sets
 * en_contract_status, request_num and position_str, and the reply is read through getters for
 * dates, limits, ratios, status flags and the next position_str. The caller drives paging by
 * reading getPositionStr from one reply and passing it to setPositionStr on the next call. Setters
 * skip all work when content is null; otherwise they add a row only if count() is zero before
 * putting the value. Getters return an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券合约查询
 * @functionId: 730
 */
public class MarginContractQuery extends MarginTradePacket {

	/**
	 * Mirrors the literal 730 used by both constructors.
	 */
	public final static int FUNCTION_ID = 730;

	/**
	 * Reply constructor: the parent reads the buffer, and then the id is set to 730.
	 */
	public MarginContractQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(730);
	}

	/**
	 * Request constructor that passes 730 to the parent; query fields are added through the
	 * setters.
	 */
	public MarginContractQuery() {
		super(730);
	}

	/**
	 * 合约状态，可以填入空查询全部合约信息
	 */
	public void setEnContractStatus(String encontractstatus) {
		// Passing an empty string still writes the en_contract_status key, while leaving this
		// setter uncalled writes nothing for it.
		if (content != null) {
			content.select("en_contract_status");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("en_contract_status", encontractstatus);
		}
	}

	/**
	 * 每次请求返回的记录数
	 */
	public void setRequestNum(String requestnum) {
		// The page size is text, for example "20"; no limit is applied here.
		if (content != null) {
			content.select("request_num");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("request_num", requestnum);
		}
	}

	/**
	 * 分页定位串
	 */
	public String getPositionStr() {
		if (content != null) {
			return content.get("position_str");
		}
		return "";
	}

	/**
	 * 填入客户分页请求返回的定位串
	 */
	public void setPositionStr(String positionstr) {
		// Set this from the previous reply's getPositionStr value to continue after that page.
		if (content != null) {
			content.select("position_str");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("position_str", positionstr);
		}
	}

	/**
	 * 合约开始日期
	 */
	public String getBeginDate() {
		// Dates such as begin_date, end_date, build_date and clear_date are returned as unparsed
		// strings in whatever form the reply uses.
		if (content != null) {
			return content.get("begin_date");
		}
		return "";
	}

	/**
	 * 分支机构号
	 */
	public String getBranchNo() {
		if (content != null) {
			return content.get("branch_no");
		}
		return "";
	}

	/**
	 * 建仓日期
	 */
	public String getBuildDate() {
		if (content != null) {
			return content.get("build_date");
		}
		return "";
	}

	/**
	 * 平仓日期
	 */
	public String getClearDate() {
		if (content != null) {
			return content.get("clear_date");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the parent getter so that client_id is read from this packet's content.
		if (content != null) {
			return content.get("client_id");
		}
		return "";
	}

	/**
	 * 合约编号
	 */
	public String getContractId() {
		if (content != null) {
			return content.get("contract_id");
		}
		return "";
	}

	/**
	 * 合约状态
	 */
	public String getContractStatus() {
		if (content != null) {
			return content.get("contract_status");
		}
		return "";
	}

	/**
	 * 合约变化日期
	 */
	public String getContractStatusDate() {
		if (content != null) {
			return content.get("contract_status_date");
		}
		return "";
	}

	/**
	 * 合约证券最大买入金额
	 */
	public String getCrdtContractStg() {
		if (content != null) {
			return content.get("crdt_contract_stg");
		}
		return "";
	}

	/**
	 * 合约直接还款占成交资金比例，0的时候勾选，0-100，正整数；当contract_prop等于0的时候crdt_ratio_stg不允许大于总信用资质中的stkagio_ratio_stg，如果等于1取总融资融券资质中的stkagio_ratio_stg，合约卖券还款占成交金额比例，=100-debit_ratio_stg,当contract_prop等于1的时候crdt_ratio_stg不允许大于总信用资质中的缺省融券贴水百分比default_stkagio_ratio
	 */
	public String getCrdtDebitStg() {
		// Ratio columns such as crdt_debit_stg, crdt_law_stg and crdt_ratio_stg come back as
		// strings; callers that need arithmetic must parse them, allowing for the empty string
		// returned when content is null.
		if (content != null) {
			return content.get("crdt_debit_stg");
		}
		return "";
	}

	/**
	 * 合约可买证券比例，0的时候勾选，如果买入金额大于contract_stg,按合约允许买入证券的最大金额计算crdt_stock_stg,0-100，正整数
	 */
	public String getCrdtLawStg() {
		if (content != null) {
			return content.get("crdt_law_stg");
		}
		return "";
	}

	/**
	 * 合约允许的担保比例
	 */
	public String getCrdtRatioStg() {
		if (content != null) {
			return content.get("crdt_ratio_stg");
		}
		return "";
	}

	/**
	 * 合约允许买入证券最大价值
	 */
	public String getCrdtStockStg() {
		if (content != null) {
			return content.get("crdt_stock_stg");
		}
		return "";
	}

	/**
	 * 担保品停转标识
	 */
	public String getCrdtStopFlag() {
		if (content != null) {
			return content.get("crdt_stop_flag");
		}
		return "";
	}

	/**
	 * 信用等级
	 */
	public String getCreditLevel() {
		if (content != null) {
			return content.get("credit_level");
		}
		return "";
	}

	/**
	 * 合约结束日期
	 */
	public String getEndDate() {
		if (content != null) {
			return content.get("end_date");
		}
		return "";
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (content != null) {
			return content.get("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNo() {
		if (content != null) {
			return content.get("error_no");
		}
		return "";
	}

	/**
	 * 融资最大限额
	 */
	public String getFinanceMaxQuota() {
		if (content != null) {
			return content.get("finance_max_quota");
		}
		return "";
	}

	/**
	 * 融资归还方式，如果信用评级在0-4之间为4
	 */
	public String getFinancePayoffType() {
		// No mapping from credit level is computed here; the getter only returns the
		// finance_payoff_type text.
		if (content != null) {
			return content.get("finance_payoff_type");
		}
		return "";
	}

	/**
	 * 客户的资金账号
	 */
	@Override
	public String getFundAccount() {
		if (content != null) {
			return content.get("fund_account");
		}
		return "";
	}

	/**
	 * 历史还款标志
	 */
	public String getHispayoffFlag() {
		if (content != null) {
			return content.get("hispayoff_flag");
		}
		return "";
	}

	/**
	 * 融资币种
	 */
	public String getMoneyType() {
		if (content != null) {
			return content.get("money_type");
		}
		return "";
	}

	/**
	 * 归还状态
	 */
	public String getPayoffStatus() {
		if (content != null) {
			return content.get("payoff_status");
		}
		return "";
	}

	/**
	 * 合约归还日期
	 */
	public String getPayoffStatusDate() {
		if (content != null) {
			return content.get("payoff_status_date");
		}
		return "";
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if (content != null) {
			return content.get("remark");
		}
		return "";
	}

	/**
	 * 融券最大限额
	 */
	public String getShortsellMaxQuota() {
		if (content != null) {
			return content.get("shortsell_max_quota");
		}
		return "";
	}

	/**
	 * 融券归还方式
	 */
	public String getShortsellPayoffType() {
		if (content != null) {
			return content.get("shortsell_payoff_type");
		}
		return "";
	}

	/**
	 * 融资总限额
	 */
	public String getTotalMaxQuota() {
		// Read from total_max_quota, which is separate from finance_max_quota and
		// shortsell_max_quota; this class does not sum or compare them.
		if (content != null) {
			return content.get("total_max_quota");
		}
		return "";
	}

}
