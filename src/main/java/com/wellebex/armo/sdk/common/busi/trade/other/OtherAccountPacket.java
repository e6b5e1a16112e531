/*
 * Builds an account request with function number 1500 and reads futures account details back from
 * named columns. The request side identifies the client and session, the client machine (CPU,
 * disk, MAC address, mobile code, station), a password, a request number and a position string.
 * Every setter writes a string into a named column after making sure one row exists. Every getter
 * reads a named column, or returns the empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * Uses the dataset and the setFunctionId call that it inherits from OtherTradeMarketPacket.
 */
public class OtherAccountPacket extends OtherTradeMarketPacket {

	/** 功能号 */
	public static final int functionNo = 1500;

	/**
	 * Passes the buffer to the superclass and then sets the id, so 1500 replaces any id the
	 * superclass assigned.
	 */
	public OtherAccountPacket(byte[] buf) {
		super(buf);
		setFunctionId(1500);
	}
	
	public OtherAccountPacket() {
		super(1500);
	}

	/** 营业部代码 */
	public void setBranchNo(String value) {
		// When the dataset is null, the branch number is discarded without any signal to the
		// caller.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			// Example: if setBranchNo is the first setter called on an empty dataset, it appends
			// the one row. A later setClientId sees 1 row and writes without appending.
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

	/** 资金账号 */
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}

	/** Mac地址 */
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
		// Stores the password string as given. This method applies no encoding of its own.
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
		// position_str is both written here and read by getPositionStr, so both use the same
		// column name.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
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

	/** 根据开户营业部区分 */
	public void setUserData(String value) {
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

	

	/** 期货帐户状态 */
	public String getFutuaccountStatus() {
		// Returns the empty string when the dataset is null, and otherwise returns the stored text
		// unchanged.
		if (dataset != null) {
			return dataset.getString("futuaccount_status");
		}
		return "";
	}

	/** 期货帐户状态名称 */
	public String getFutuaccountStatusName() {
		if (dataset != null) {
			return dataset.getString("futuaccount_status_name");
		}
		return "";
	}

	/** 期货账户交易所类别 */
	public String getFutuExchType() {
		if (dataset != null) {
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	/** 期货帐号 */
	public String getFuturesAccount() {
		if (dataset != null) {
			return dataset.getString("futures_account");
		}
		return "";
	}

	/** 主帐户标志 */
	public String getMainFlag() {
		// main_flag is returned as raw text, and no flag values are interpreted here.
		if (dataset != null) {
			return dataset.getString("main_flag");
		}
		return "";
	}

	/** 定位串 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/** 席位号 */
	public String getSeatNo() {
		// seat_no is returned as stored. The getters never add columns or rows.
		if (dataset != null) {
			return dataset.getString("seat_no");
		}
		return "";
	}
	

}
