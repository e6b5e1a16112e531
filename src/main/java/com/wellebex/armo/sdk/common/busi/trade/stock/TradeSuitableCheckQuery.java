/*
 * Builds the suitability check query, sent with function id 311, and reads its reply. The caller
 * sets branch, exchange, fund and stock account, stock code and the operator fields. The reply
 * carries the customer's risk level, the security's risk level, their display names, a match flag
 * and an entrust number. Every setter writes into a single row, created on first use, and every
 * getter reads a named column, returning an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 适当性校验查询
 */
public class TradeSuitableCheckQuery extends TradePacket{
	/**
	 * Function id for this query. The constructors repeat the literal 311, so keep the three
	 * values in step.
	 */
	public static final int suitableCheckQueryFunctionId = 311;
	/**
	 * 适当性校验查询
	 *
	 * @param buffer 报文数据
	 */
	public TradeSuitableCheckQuery(byte[] buffer) {
		super(buffer);
		// Set after super(buffer) so that a parsed reply carries 311 as its function id.
		setFunctionId(311);
	}

	/**
	 * 适当性校验查询
	 */
	public TradeSuitableCheckQuery() {
		// The request-side constructor hands 311 straight to the base class.
		super(311);
	}

	/**
	 * 设置营业部
	 * @param branchNo 营业部
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			// The row is appended only while the dataset is empty, which keeps every field of this
			// query in the first row.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置交易所
	 * @param exchangeType 交易类别
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// exchange_type is sent as the string the caller supplies; no code mapping happens
			// here.
			this.dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置资金账号
	 * @param fundAccount 资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置MAC地址
	 * @param macAddr MAC地址
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (this.dataset != null) {
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 设置委托方式
	 * @param opEntrustWay 委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 设置站点地址
	 * @param opStation 站点地址
	 */
	@Override
	public void setOpStation(String opStation) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 设置交易密码
	 * @param password 交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * 设置股东代码
	 * @param stockAccount 股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// stock_account and stock_code together name the holding and the security whose risk
			// level the reply reports.
			this.dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 获取客户风险等级
	 * @return 客户风险等级
	 */
	public String getCorpRiskLevel() {
		if (this.dataset != null) {
			// corp_risk_level is one of a pair with getCorpRisklevelName; note the lowercase
			// "risklevel" in the name column and in the method name.
			return this.dataset.getString("corp_risk_level");
		}
		return "";
	}

	/**
	 * 获取客户风险等级名称
	 * @return 客户风险等级名称
	 */
	public String getCorpRisklevelName() {
		if (this.dataset != null) {
			return this.dataset.getString("corp_risklevel_name");
		}
		return "";
	}

	/**
	 * 获取证券风险等级
	 * @return 证券风险等级
	 */
	public String getEligRiskLevel() {
		if (this.dataset != null) {
			return this.dataset.getString("elig_risk_level");
		}
		return "";
	}

	/**
	 * 获取证券风险等级名称
	 * @return 证券风险等级名称
	 */
	public String getEligRisklevelName() {
		if (this.dataset != null) {
			return this.dataset.getString("elig_risklevel_name");
		}
		return "";
	}

	/**
	 * 获取证券风险匹配标志
	 * @return 证券风险匹配标志
	 */
	public String getEligRiskmatchFlag() {
		if (this.dataset != null) {
			// elig_riskmatch_flag is returned as raw text. Interpreting its values is left to the
			// caller.
			return this.dataset.getString("elig_riskmatch_flag");
		}
		return "";
	}

	/**
	 * 获取合同编号
	 * @return 合同编号
	 */
	public String getEntrustNo() {
		if (this.dataset != null) {
			// entrust_no is read from the reply and has no matching setter in this class.
			return this.dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			return this.dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public String getErrorNoString() {
		if (this.dataset != null) {
			// Error number as a string. Together with getErrorInfo, it is the way to see a failed
			// check in the reply.
			return this.dataset.getString("error_no");
		}
		return "";
	}
}
