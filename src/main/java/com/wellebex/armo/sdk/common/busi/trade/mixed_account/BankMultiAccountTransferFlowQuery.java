package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 单（多）银行-单（多）场外账户流水查询 功能号：9605
 */
public class BankMultiAccountTransferFlowQuery extends TradePacket {
	/**
	 * <br/>功能号：9605   银行多场外资金归集查询
	 */
	public static final int FUNCTION_ID = 9605;

	/**
	 * Builds a packet from received bytes, then stamps it with function 9605 so it reads as this
	 * query whatever the bytes carried.
	 */
	public BankMultiAccountTransferFlowQuery(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Builds an empty request for function 9605 through the single-argument parent constructor,
	 * unlike the deprecated classes, which also pass 103.
	 */
	public BankMultiAccountTransferFlowQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 集中交易委托会话
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		// Every setter here does nothing when dataset is null, so a value set before a dataset
		// exists is silently lost.
		if (null != dataset) {
			// Field i is called before the b() check so the column exists even if no row does; h()
			// then runs only when b() reports zero rows.
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The value goes into the column after the row check; a null argument is passed
			// through as it stands.
			dataset.updateString("SessionNo", sessionNo);
		}
	}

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
	 * 银行账号 FieldMeta [name=bank_account, type=STRING, size=40,
	 * desc=银行账号]
	 */
	public void setBankAccount(String bankAccount) {
		// Same null-guarded pattern as the other setters; bank_account is declared here, not
		// inherited, so it has no @Override.
		if (null != dataset) {
			dataset.addColumn("bank_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_account", bankAccount);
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
		// The password is stored as given, so the caller must supply it already in the form the
		// server expects.
		if (null != dataset) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	/**
	 * 操作流水号 FieldMeta [name=request_num, type=STRING, size=16,
	 * desc=操作流水号]
	 */
	public void setRequestNum(String requestNum) {
		if (null != dataset) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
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
	 * 获取 分支机构 FieldMeta [name=branch_no, type=STRING, size=4,
	 * desc=分支机构]
	 */
	public String getBranchNo() {
		// Getters return the empty string when dataset is null, so "" can mean either no dataset
		// or an empty field.
		if (null != dataset) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 设置 分支机构 FieldMeta [name=branch_no, type=STRING, size=4,
	 * desc=分支机构]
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
	 * 获取 委托编号 FieldMeta [name=entrust_no, type=STRING, size=16,
	 * desc=委托编号]
	 */
	public String getEntrustNo() {
		if (null != dataset) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 设置 委托编号 FieldMeta [name=entrust_no, type=STRING, size=16,
	 * desc=委托编号]
	 */
	public void setEntrustNo(String entrustNo) {
		if (null != dataset) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 获取 资金账号 FieldMeta [name=fund_account, type=STRING, size=16,
	 * desc=资金账号]
	 */
	@Override
	public String getFundAccount() {
		if (null != dataset) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 设置 资金账号 FieldMeta [name=fund_account, type=STRING, size=16,
	 * desc=资金账号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 获取 定位串 FieldMeta [name=position_str, type=STRING, size=1024,
	 * desc=定位串]
	 */
	public String getPositionStr() {
		if (null != dataset) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 设置 定位串 FieldMeta [name=position_str, type=STRING, size=1024,
	 * desc=定位串]
	 */
	public void setPositionStr(String positionStr) {
		if (null != dataset) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 获取 委托来源标志 FieldMeta [name=source_flag, type=STRING, size=1,
	 * desc=委托来源标志]
	 */
	public String getSourceFlag() {
		if (null != dataset) {
			return dataset.getString("source_flag");
		}
		return "";
	}

	/**
	 * 设置 委托来源标志 FieldMeta [name=source_flag, type=STRING, size=1,
	 * desc=委托来源标志]
	 */
	public void setSourceFlag(String sourceFlag) {
		if (null != dataset) {
			dataset.addColumn("source_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("source_flag", sourceFlag);
		}
	}

	/**
	 * 获取 银行返回信息 FieldMeta [name=bank_error_info, type=STRING,
	 * size=128, desc=银行返回信息]
	 */
	public String getBankErrorInfo() {
		if (null != dataset) {
			return dataset.getString("bank_error_info");
		}
		return "";
	}

	/**
	 * 获取 银行名称 FieldMeta [name=bank_name, type=STRING, size=40,
	 * desc=银行名称]
	 */
	public String getBankName() {
		if (null != dataset) {
			return dataset.getString("bank_name");
		}
		return "";
	}

	/**
	 * 获取 银行编号 FieldMeta [name=bank_no, type=STRING, size=3,
	 * desc=银行编号]
	 */
	public String getBankNo() {
		if (null != dataset) {
			return dataset.getString("bank_no");
		}
		return "";
	}

	/**
	 * 获取 划转类型 FieldMeta [name=business_type, type=STRING, size=16,
	 * desc=划转类型]
	 */
	public String getBusinessType() {
		if (null != dataset) {
			return dataset.getString("business_type");
		}
		return "";
	}

	/**
	 * 获取 撤单信息 FieldMeta [name=cancel_info, type=STRING, size=4,
	 * desc=撤单信息]
	 */
	public String getCancelInfo() {
		if (null != dataset) {
			return dataset.getString("cancel_info");
		}
		return "";
	}

	/**
	 * 获取 委托类别名称 FieldMeta [name=entrust_name, type=STRING,
	 * size=8, desc=委托类别名称]
	 */
	public String getEntrustName() {
		if (null != dataset) {
			return dataset.getString("entrust_name");
		}
		return "";
	}

	/**
	 * 获取 委托状态 FieldMeta [name=entrust_status, type=STRING, size=1,
	 * desc=委托状态]
	 */
	public String getEntrustStatus() {
		if (null != dataset) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 获取 委托时间 FieldMeta [name=entrust_time, type=STRING, size=6,
	 * desc=委托时间]
	 */
	public String getEntrustTime() {
		if (null != dataset) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * 获取 接口返回码 FieldMeta [name=error_no, type=INT, size=4,
	 * desc=接口返回码]
	 */
	public String getResultErrorNo() {
		// error_no is declared INT but is returned as text, so callers must parse it; the name
		// avoids clashing with the parent's error number.
		if (null != dataset) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取 币种名称 FieldMeta [name=money_name, type=STRING, size=8,
	 * desc=币种名称]
	 */
	public String getMoneyName() {
		if (null != dataset) {
			return dataset.getString("money_name");
		}
		return "";
	}

	/**
	 * 获取 货币代码 FieldMeta [name=money_type, type=STRING, size=3,
	 * desc=货币代码]
	 */
	public String getMoneyType() {
		if (null != dataset) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 获取 资金发生数 FieldMeta [name=occur_balance, type=DOUBLE, size=16,
	 * desc=资金发生数]
	 */
	public String getOccurBalance() {
		// occur_balance is declared DOUBLE yet read as a String, so parsing and rounding are left
		// to the caller.
		if (null != dataset) {
			return dataset.getString("occur_balance");
		}
		return "";
	}

	/**
	 * 获取 转账类别名称 FieldMeta [name=trans_name, type=STRING, size=8,
	 * desc=转账类别名称]
	 */
	public String getTransName() {
		if (null != dataset) {
			return dataset.getString("trans_name");
		}
		return "";
	}

}
