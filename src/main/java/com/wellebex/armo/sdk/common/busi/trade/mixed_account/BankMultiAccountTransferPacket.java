/*
 * Builds and reads the request and reply packet for function 9603, a trade message whose fields
 * live in the inherited dataset table. A caller creates it empty or from received bytes, fills the
 * request through the setters, and after a reply reads error_info, error_no and serial_no through
 * the getters. Every setter takes the same three steps on the shared dataset: add the column, add
 * a row only if none exists, then write the string. The fields therefore end up side by side in
 * one row. When dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行多账户资金归集 功能号：9603
 */
public class BankMultiAccountTransferPacket extends TradePacket {
	/**
	 * <br/>功能号：9603  银行多场外资金归集
	 */
	public static final int FUNCTION_ID = 9603;

	/**
	 * The superclass parses the bytes first, then the function id is set, so this object reports
	 * 9603 after parsing.
	 */
	public BankMultiAccountTransferPacket(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Empty packet for composing a request; the superclass receives the function id directly.
	 */
	public BankMultiAccountTransferPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 集中交易委托会话
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		// The null guard turns the setter into a silent no-op when there is no dataset, so a value
		// set at that point is dropped without any error.
		if (null != dataset) {
			// The column is declared before the row check and the write, so the update below
			// always names a column that has been added.
			dataset.addColumn("SessionNo");
			// Only the first setter called on an empty dataset appends a row, and later setters
			// see a row count of at least 1 and reuse it. For example, setBranchNo then
			// setFundAccount: the first sees 0 rows and appends, the second sees 1 and skips, and
			// both values share one record.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	/**
	 * Same guarded pattern. Like SessionNo and the UserParam columns, UserCode is written with a
	 * mixed-case name, unlike the snake_case fields below, and each name is used exactly as given.
	 */
	@Override
	public void setUserCode(String userCode) {
		if (null != dataset) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", userCode);
		}
	}

	/**
	 * 预留字段
	 */
	@Override
	public void setUserParam1(String userParam1) {
		if (null != dataset) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", userParam1);
		}
	}

	/**
	 * 预留字段
	 */
	@Override
	public void setUserParam2(String userParam2) {
		if (null != dataset) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", userParam2);
		}
	}

	/**
	 * 预留字段
	 */
	@Override
	public void setUserParam3(String userParam3) {
		if (null != dataset) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * bank操作标志 FieldMeta [name=action_in, type=STRING, size=1,
	 * desc=bank操作标志]
	 */
	public void setActionIn(String actionIn) {
		// action_in is a one-character flag according to its field note; the value is passed
		// through without any length or content check.
		if (null != dataset) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", actionIn);
		}
	}

	/**
	 * 银行代码 FieldMeta [name=bank_no, type=STRING, size=3, desc=银行代码]
	 */
	public void setBankNo(String bankNo) {
		if (null != dataset) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bankNo);
		}
	}

	/**
	 * 分支机构 FieldMeta [name=branch_no, type=STRING, size=4, desc=分支机构]
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (null != dataset) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 接入终端 FieldMeta [name=client_id, type=STRING, size=16,
	 * desc=接入终端]
	 */
	@Override
	public void setClientId(String clientId) {
		if (null != dataset) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 客户端版本号 FieldMeta [name=client_ver, type=STRING, size=16,
	 * desc=客户端版本号]
	 */
	@Override
	public void setClientVer(String clientVer) {
		if (null != dataset) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * 委托安全级别 FieldMeta [name=entrust_safety, type=STRING, size=2,
	 * desc=委托安全级别]
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (null != dataset) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 资金帐号 FieldMeta [name=fund_account, type=STRING, size=16,
	 * desc=资金帐号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// fund_account is separate from fund_account_s and fund_account_d, and each setter
			// writes only its own column, so setting one leaves the others unset.
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * D股东账号 FieldMeta [name=fund_account_d, type=STRING, size=20,
	 * desc=D股东账号]
	 */
	public void setFundAccountD(String fundAccountD) {
		if (null != dataset) {
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_d", fundAccountD);
		}
	}

	/**
	 * S股东账号 FieldMeta [name=fund_account_s, type=STRING, size=20,
	 * desc=S股东账号]
	 */
	public void setFundAccountS(String fundAccountS) {
		if (null != dataset) {
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_s", fundAccountS);
		}
	}

	/**
	 * 通道授权号 FieldMeta [name=hs_license, type=STRING, size=32,
	 * desc=通道授权码]
	 */
	public void setHsLicense(String hsLicense) {
		if (null != dataset) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_license", hsLicense);
		}
	}

	/**
	 * 手机imei或mac地址 FieldMeta [name=imei_code, type=STRING, size=32,
	 * desc=手机imei或mac地址]
	 */
	public void setMobileImeiCode(String imeiCode) {
		if (null != dataset) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imeiCode);
		}
	}

	/**
	 * 接入终端内部rip_address FieldMeta [name=internal_ip,
	 * type=STRING, size=16, desc=接入终端内部IP地址]
	 */
	@Override
	public void setInternalIp(String internalIp) {
		if (null != dataset) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", internalIp);
		}
	}

	/**
	 * 接入终端Mac地址 FieldMeta [name=mac_addr, type=STRING, size=50,
	 * desc=接入终端Mac地址]
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (null != dataset) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 手机唯一标识串 FieldMeta [name=mobile_uuid, type=STRING, size=33,
	 * desc=手机唯一标识串]
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (null != dataset) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * 货币类型 FieldMeta [name=money_type, type=STRING, size=3,
	 * desc=货币类型]
	 */
	public void setMoneyType(String moneyType) {
		if (null != dataset) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}

	/**
	 * 发生数量 FieldMeta [name=occur_balance, type=DOUBLE, size=16,
	 * desc=发生数量]
	 */
	public void setOccurBalance(String occurBalance) {
		if (null != dataset) {
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// occur_balance is declared DOUBLE in its field note but is written as a string, so
			// the caller formats the number itself, for example "1000.00". No parsing or range
			// check happens here.
			dataset.updateString("occur_balance", occurBalance);
		}
	}

	/**
	 * 委托方式 FieldMeta [name=op_entrust_way, type=STRING, size=1,
	 * desc=委托方式]
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (null != dataset) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 采集节点 FieldMeta [name=op_station, type=STRING, size=255,
	 * desc=采集节点]
	 */
	@Override
	public void setOpStation(String opStation) {
		if (null != dataset) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 交易密码 FieldMeta [name=password, type=STRING, size=512,
	 * desc=交易密码]
	 */
	@Override
	public void setPassword(String password) {
		if (null != dataset) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The password goes as given into the same row as the other request fields; any
			// encoding has to happen before this call.
			dataset.updateString("password", password);
		}
	}

	/**
	 * 版本号 FieldMeta [name=version, type=STRING, size=16,
	 * desc=版本号]
	 */
	@Override
	public void setVersion(String version) {
		if (null != dataset) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	/**
	 * 获取 错误信息 FieldMeta [name=error_info, type=STRING, size=256,
	 * desc=错误信息]
	 */
	@Override
	public String getErrorInfo() {
		// Returns an empty string rather than failing when there is no dataset, so by this value
		// alone a missing dataset looks the same as an empty message.
		if (null != dataset) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取 错误号 FieldMeta [name=error_no, type=INT, size=4]
	 */
	public String getResultErrorNo() {
		// error_no is an INT field but comes back as the string that getString gives, so callers
		// parse or compare it themselves; an empty string means there was no dataset.
		if (null != dataset) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取 合同序号 FieldMeta [name=serial_no, type=INT, size=9,
	 * desc=合同序号]
	 */
	public String getSerialNo() {
		// serial_no is also an INT field returned as a string, and an empty result signals a
		// missing dataset, not a missing serial.
		if (null != dataset) {
			return dataset.getString("serial_no");
		}
		return "";
	}

}
