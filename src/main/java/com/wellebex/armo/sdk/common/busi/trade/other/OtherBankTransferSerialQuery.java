/*
 * Queries bank transfer records under function number 1012. Request setters fill columns for
 * client and session identity, client machine details, passwords, a start and end date range, a
 * query direction, a position string and a request number. The getters read each record's bank
 * status, error number, bank and branch, entrust number and time, fund account, currency and
 * amount. Every setter adds its column and makes sure one row exists before writing, and every
 * getter returns "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherBankTransferSerialQuery extends OtherTradeMarketPacket {

	/** 功能号 */
	public static final int functionNo = 1012;

	/**
	 * Passes the buffer on and then sets the id to 1012, replacing any id the superclass assigned.
	 */
	public OtherBankTransferSerialQuery(byte[] buf) {
		super(buf);
		setFunctionId(1012);
	}
	
	public OtherBankTransferSerialQuery() {
		super(1012);
	}

	/** 进入主动方 */
	public void setActionIn(String value) {
		// When the dataset is null, this and every other setter return without storing anything.
		if (dataset != null) {
			dataset.addColumn("action_in");
			// Example: setStartDate followed by setEndDate on an empty dataset. The first call
			// sees 0 rows and appends one; the second sees 1 row and only writes.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", value);
		}
	}

	/** 银行编号 */
	public void setBankNo(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", value);
		}
	}

	/** 银行密码 */
	public void setBankPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", value);
		}
	}

	/** 营业部 */
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", value);
		}
	}

	/** 客户代码 */
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}

	/** 软件版本 */
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", value);
		}
	}

	/** 客户CPU序列号 */
	public void setCpuid(String value) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", value);
		}
	}

	/** 硬盘序列号 */
	public void setDiskSerialId(String value) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", value);
		}
	}

	/** 结束日期 */
	public void setEndDate(String value) {
		// The date is stored as given. This method does not compare it with start_date.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}

	/** 期货委托编号 */
	public void setEntrustNo(String value) {
		// This input uses the same entrust_no column name that getEntrustNo reads.
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", value);
		}
	}

	/** 委托安全性 */
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", value);
		}
	}

	/** 委托方式 */
	public void setEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", value);
		}
	}

	/** 资金账户 */
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}

	/** MAC地址 */
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", value);
		}
	}

	/** 手机识别码 */
	public void setMobileCode(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", value);
		}
	}

	/** 站点地址 */
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", value);
		}
	}

	/** 交易密码 */
	public void setPassword(String value) {
		// The trading password is stored as the given string. This method applies no encoding.
		if (dataset != null) {
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", value);
		}
	}

	/** 定位串 */
	public void setPositionStr(String value) {
		// The setter and getPositionStr use the same position_str column name.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}

	/** 查询方向 */
	public void setQueryDirection(String value) {
		// The direction is stored as free text and is not validated here.
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_direction", value);
		}
	}

	/** 请求序号 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	/** 身份验证信息 */
	public void setSafetyInfo(String value) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", value);
		}
	}

	/** 会话号 */
	public void setSessionNo(String value) {
		if (dataset != null) {
			dataset.addColumn("session_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no", value);
		}
	}

	/** 开始日期 */
	public void setStartDate(String value) {
		// Stored unparsed. Any date format rule is not enforced by this method.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", value);
		}
	}

	/** 根据开户营业部区分 1，工行 */
	public void setUserData(String value) {
		// user_data is written as given. The bank hint in the doc comment is not checked against
		// bank_no.
		if (dataset != null) {
			dataset.addColumn("user_data");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data", value);
		}
	}

	/** 委托版本号 */
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", value);
		}
	}

	

	/** 银行流水委托状态 */
	public String getBankEntrustStatus() {
		// The status is returned as raw text, while its description comes from
		// getBankEntrustStatusName, which reads a separate column.
		if (dataset != null) {
			return dataset.getString("bank_entrust_status");
		}
		return "";
	}

	/** 银行流水委托状态说明 */
	public String getBankEntrustStatusName() {
		if (dataset != null) {
			return dataset.getString("bank_entrust_status_name");
		}
		return "";
	}

	/** 银行错误号 */
	public String getBankErrorNo() {
		// The error number is text and is not turned into an exception or a status.
		if (dataset != null) {
			return dataset.getString("bank_error_no");
		}
		return "";
	}

	/** 银行名称 */
	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");
		}
		return "";
	}

	/** 银行编号 */
	public String getBankNo() {
		if (dataset != null) {
			return dataset.getString("bank_no");
		}
		return "";
	}

	/** 营业部编号 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/** 撤单信息 */
	public String getCancelInfo() {
		if (dataset != null) {
			return dataset.getString("cancel_info");
		}
		return "";
	}

	/** 银行流水编号 */
	public String getEntrustNo() {
		// Reads entrust_no, the same column name that setEntrustNo writes.
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/** 委托时间 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/** 资金帐号 */
	public String getFundAccount() {
		// fund_account is read from the dataset, and "" is returned when the dataset is null.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/** 期货公司流水 */
	public String getFutuSourceFlag() {
		if (dataset != null) {
			return dataset.getString("futu_source_flag");
		}
		return "";
	}

	/** 币种名称 */
	public String getMoneyName() {
		if (dataset != null) {
			return dataset.getString("money_name");
		}
		return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/** 发生金额 */
	public String getOccurBalance() {
		// The amount is returned as text, with no parsing, sign handling or rounding here.
		if (dataset != null) {
			return dataset.getString("occur_balance");
		}
		return "";
	}

	/** 定位串 */
	public String getPositionStr() {
		// Reads the position_str column that setPositionStr writes, and returns "" when there is
		// no dataset.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	
}
