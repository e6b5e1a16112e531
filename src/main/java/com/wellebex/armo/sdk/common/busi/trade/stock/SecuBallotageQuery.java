/*
 * Builds the request for function 414, a ballot result query, and reads the result columns. Each
 * setter calls addColumn for its key, appends a row only when the dataset has none, then writes
 * the value with updateString, so setting several fields never appends more than one row. Getters
 * read by column name and return an empty string, not null, when there is no dataset. Request and
 * response share one dataset field, so keys such as stock_code, exchange_type and position_str
 * have both a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 抽签结果查询
 */
public class SecuBallotageQuery extends TradePacket {
	public static final int BALLOTAGE_FUNC_ID = 414;

	public SecuBallotageQuery(byte[] buff) {
		// After the base constructor handles the buffer, the function id is forced to 414,
		// replacing any id set there.
		super(buff);
		this.setFunctionId(BALLOTAGE_FUNC_ID);
	}

	public SecuBallotageQuery() {
		// Uses the base constructor that takes only a function id; no system number is passed
		// here.
		super(BALLOTAGE_FUNC_ID);
	}

	// op_entrust_way @ STRING(1) @ 委托方式
	@Override
	public void setOpEntrustWay(String aValue) {
		if (dataset != null) {
			// addColumn runs on every call, before the row check, so the column exists before
			// updateString writes to it. Every setter in this class repeats this column, row,
			// value order.
			dataset.addColumn("op_entrust_way");
			// The row is appended only when the count is zero. The first setter called creates it,
			// and each later setter finds a row and appends none.
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("op_entrust_way", aValue);
		}
	}

	// op_station @ STRING(255) @ 站点地址
	@Override
	public void setOpStation(String aValue) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("op_station", aValue);
		}
	}

	// branch_no @ STRING(3) @ 营业部代码
	@Override
	public void setBranchNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("branch_no", aValue);
		}
	}

	// fund_account @ STRING(18) @ 资金帐号
	@Override
	public void setFundAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("fund_account", aValue);
		}
	}

	// password @ STRING(6) @ 客户密码
	@Override
	public void setPassword(String aValue) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("password", aValue);
		}
	}

	// start_date @ STRING(8) @ 开始日期
	public void setStartDate(String aValue) {
		// Dates are stored as strings; no format or range check happens here, so any text passed
		// is written as-is.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("start_date", aValue);
		}
	}

	// end_date @ STRING(8) @ 截止日期
	public void setEndDate(String aValue) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("end_date", aValue);
		}
	}

	// stock_account @ STRING(11) @ 股东代码
	public void setStockAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("stock_account", aValue);
		}
	}

	// request_num @ STRING(8) @ 请求行数
	public void setRequestNum(String aValue) {
		// The requested row count is a string and is not checked for being numeric.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("request_num", aValue);
		}
	}

	// mac_addr @ STRING(255) @ mac地址
	@Override
	public void setMacAddr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("mac_addr", aValue);
		}
	}

	// exchange_type @ STRING(1) @ 交易市场类别
	public String getExchangeType() {
		if (dataset != null) {
			return (String) dataset.getString("exchange_type");
		}
		// Returns an empty string when there is no dataset, so a caller comparing the result needs
		// no null guard for that case.
		return "";
	}

	// exchange_type @ STRING(1) @ 交易市场类别
	@Override
	public void setExchangeType(String aValue) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("exchange_type", aValue);
		}
	}

	// stock_code @ STRING(6) @ 证券代码
	public String getStockCode() {
		if (dataset != null) {
			return (String) dataset.getString("stock_code");
		}
		return "";
	}

	// stock_code @ STRING(6) @ 证券代码
	public void setStockCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("stock_code", aValue);
		}
	}

	// position_str @ STRING(20) @ 定位串
	public String getPositionStr() {
		// Reads the same position_str key that setPositionStr writes.
		if (dataset != null) {
			return (String) dataset.getString("position_str");
		}
		return "";
	}

	// position_str @ STRING(20) @ 定位串
	public void setPositionStr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("position_str", aValue);
		}
	}

	// date @ STRING(8) @ 抽签日期
	public String getDate() {
		// The column key is the plain word date, unlike the start_date and end_date request keys.
		if (dataset != null) {
			return (String) dataset.getString("date");
		}
		return "";
	}

	// business_price @ STRING(12) @ 买入单价
	public String getBusinessPrice() {
		if (dataset != null) {
			return (String) dataset.getString("business_price");
		}
		return "";
	}

	// occur_amount @ STRING(255) @ 配售数量
	public String getOccurAmount() {
		if (dataset != null) {
			return (String) dataset.getString("occur_amount");
		}
		return "";
	}

	// branch_no @ STRING(3) @ 营业部代码
	public String getBranchNo() {
		if (dataset != null) {
			return (String) dataset.getString("branch_no");
		}
		return "";
	}

	// client_id @ STRING(15) @ 客户号
	@Override
	public String getClientId() {
		// Overrides the base getter so the client id comes from the client_id column of this
		// packet's dataset.
		if (dataset != null) {
			return (String) dataset.getString("client_id");
		}
		return "";
	}

	// fund_account @ STRING(18) @ 资金帐号
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return (String) dataset.getString("fund_account");
		}
		return "";
	}

	// asset_prop @ STRING(9) @ 资产属性,内部码
	public String getAssetProp() {
		if (dataset != null) {
			return (String) dataset.getString("asset_prop");
		}
		return "";
	}

	// stock_account @ STRING(11) @ 股东代码
	public String getStockAccount() {
		if (dataset != null) {
			return (String) dataset.getString("stock_account");
		}
		return "";
	}

	// stock_name @ STRING(64) @ 证券名称
	public String getStockName() {
		if (dataset != null) {
			return (String) dataset.getString("stock_name");
		}
		return "";
	}

	// ipo_lucky_amount @ STRING(13) @ 中签数量
	public String getIpoLuckyAmount() {
		// Winning quantity and amount come back as strings and must be parsed by the caller.
		if (dataset != null) {
			return (String) dataset.getString("ipo_lucky_amount");
		}
		return "";
	}

	// lucky_balance @ STRING(16) @ 中签金额
	public String getLuckyBalance() {
		if (dataset != null) {
			return (String) dataset.getString("lucky_balance");
		}
		return "";
	}

	// issue_price @ STRING(12) @ 发行价格
	public String getIssuePrice() {
		if (dataset != null) {
			return (String) dataset.getString("issue_price");
		}
		return "";
	}

	// ipo_pacancel_amount @ STRING(13) @ 局部放弃申购数量
	public String getIpoPacancelAmount() {
		if (dataset != null) {
			return (String) dataset.getString("ipo_pacancel_amount");
		}
		return "";
	}

	// ipo_accancel_amount @ STRING(13) @ 全部放弃申购数量
	public String getIpoAccancelAmount() {
		if (dataset != null) {
			return (String) dataset.getString("ipo_accancel_amount");
		}
		return "";
	}

	// ipo_short_balance @ STRING(16) @ 补缴款金
	public String getIpoShortBalance() {
		if (dataset != null) {
			return (String) dataset.getString("ipo_short_balance");
		}
		return "";
	}

	// ipo_info_status @ STRING(1)
	public String getIpoInfoStatus() {
		// ipo_info_status has no description in its field comment; the value is returned as
		// stored.
		if (dataset != null) {
			return (String) dataset.getString("ipo_info_status");
		}
		return "";
	}

	// ipo_report_flag @ STRING(8) @ 零合并报撤单标志
	public String getIpoReportFlag() {
		if (dataset != null) {
			return (String) dataset.getString("ipo_report_flag");
		}
		return "";
	}

	// date_clear @ STRING(8) @ 扣款日期
	public String getDateClear() {
		if (dataset != null) {
			return (String) dataset.getString("date_clear");
		}
		return "";
	}

	// remark @ STRING(512) @ 备注
	public String getRemark() {
		// Last getter, same shape: return the stored string, or an empty string without a dataset.
		if (dataset != null) {
			return (String) dataset.getString("remark");
		}
		return "";
	}
}
