/*
 * Builds the function 500 transfer packet on top of MarginTradePacket and reads its reply. Setters
 * write caller strings into the inherited content under fixed field names, and getters read
 * entrust_no, error_info and error_no back. Every method first checks that content is non-null:
 * setters then do nothing, and getters return an empty string. Setters select their field, add a
 * row only when count() returns zero, and then put the value. No field is validated or converted,
 * so codes, amounts and passwords are stored exactly as passed.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券银商转账
 * @functionId: 500
 */
public class MarginBankTransferPacket extends MarginTradePacket {

	/**
	 * The constructors pass the literal 500 rather than this constant, so any change here must be
	 * mirrored in both.
	 */
	public final static int FUNCTION_ID = 500;

	/**
	 * Reply constructor: the parent takes the buffer first, and only then is the function id set
	 * to 500.
	 */
	public MarginBankTransferPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(500);
	}

	/**
	 * Creates an outgoing packet by passing 500 to the parent constructor; no fields are filled
	 * until the setters below run.
	 */
	public MarginBankTransferPacket() {
		super(500);
	}

	/**
	 * 会话号
	 */
	@Override
	public void setSessionNo(String sessionno) {
		// Every setter in this class has this shape: null content means no write; otherwise the
		// field is selected, a row is added if count() is zero, and the value is put under the
		// exact key string. Key spellings mix capitalised names such as SessionNo with snake_case
		// names such as bank_no, so a new field's key must be copied exactly.
		if (content != null) {
			content.select("SessionNo");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("SessionNo", sessionno);
		}
	}

	/**
	 * 填入操作员号,正式运行时不能为空。
	 */
	@Override
	public void setUserCode(String usercode) {
		if (content != null) {
			content.select("UserCode");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("UserCode", usercode);
		}
	}

	/**
	 * 填入SESSION密钥。
	 */
	@Override
	public void setUserParam1(String userparam1) {
		if (content != null) {
			content.select("UserParam1");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("UserParam1", userparam1);
		}
	}

	/**
	 * 填入IP地址或申请ID。
	 */
	@Override
	public void setUserParam2(String userparam2) {
		if (content != null) {
			content.select("UserParam2");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("UserParam2", userparam2);
		}
	}

	/**
	 * 特殊控制标志。
	 */
	@Override
	public void setUserParam3(String userparam3) {
		if (content != null) {
			content.select("UserParam3");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("UserParam3", userparam3);
		}
	}

	/**
	 * 符合银行规则要求的银行代号
	 */
	public void setBankNo(String bankno) {
		if (content != null) {
			content.select("bank_no");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("bank_no", bankno);
		}
	}

	/**
	 * 符合银行规则要求的银行账号密码
	 */
	public void setBankPassword(String bankpassword) {
		// The bank password string is stored as given; this method does no encoding or masking.
		if (content != null) {
			content.select("bank_password");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("bank_password", bankpassword);
		}
	}

	/**
	 * 填入的分支机构号,见branch表
	 */
	@Override
	public void setBranchNo(String branchno) {
		if (content != null) {
			content.select("branch_no");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("branch_no", branchno);
		}
	}

	/**
	 * 客户编号
	 */
	@Override
	public void setClientId(String clientid) {
		if (content != null) {
			content.select("client_id");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("client_id", clientid);
		}
	}

	/**
	 * 填入前端程序的版本号
	 */
	@Override
	public void setClientVer(String clientver) {
		if (content != null) {
			content.select("client_ver");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("client_ver", clientver);
		}
	}

	/**
	 * 0-- 无SAFETY[原始密码模式] 1-微通讯加密 2-通讯加密交易安全性
	 */
	@Override
	public void setEntrustSafety(String entrustsafety) {
		if (content != null) {
			content.select("entrust_safety");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("entrust_safety", entrustsafety);
		}
	}

	/**
	 * 客户的资金账号
	 */
	@Override
	public void setFundAccount(String fundaccount) {
		if (content != null) {
			content.select("fund_account");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("fund_account", fundaccount);
		}
	}

	/**
	 * 融资融券账户交易密码
	 */
	public void setFundPassword(String fundpassword) {
		if (content != null) {
			content.select("fund_password");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("fund_password", fundpassword);
		}
	}

	/**
	 * 客户计算机的IMEI码或DEC
	 */
	public void setImeiCode(String imeicode) {
		if (content != null) {
			content.select("imei_code");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("imei_code", imeicode);
		}
	}

	/**
	 * 内网IP地址
	 */
	@Override
	public void setInternalIp(String internalip) {
		if (content != null) {
			content.select("internal_ip");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("internal_ip", internalip);
		}
	}

	/**
	 * UC手机的MAC地址
	 */
	@Override
	public void setMacAddr(String macaddr) {
		if (content != null) {
			content.select("mac_addr");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("mac_addr", macaddr);
		}
	}

	/**
	 * 手机识别码
	 */
	@Override
	public void setMobileUuid(String mobileuuid) {
		if (content != null) {
			content.select("mobile_uuid");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("mobile_uuid", mobileuuid);
		}
	}

	/**
	 * 币种
	 */
	public void setMoneyType(String moneytype) {
		if (content != null) {
			content.select("money_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("money_type", moneytype);
		}
	}

	/**
	 * 资金调拨金额
	 */
	public void setOccurBalance(String occurbalance) {
		// The amount stays a String, so its format and decimal places are whatever the caller
		// passes, for example "1000.00".
		if (content != null) {
			content.select("occur_balance");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("occur_balance", occurbalance);
		}
	}

	/**
	 * 操作委托方式
	 */
	@Override
	public void setOpEntrustWay(String opentrustway) {
		if (content != null) {
			content.select("op_entrust_way");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("op_entrust_way", opentrustway);
		}
	}

	/**
	 * 客户加密密钥
	 */
	@Override
	public void setOpStation(String opstation) {
		if (content != null) {
			content.select("op_station");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("op_station", opstation);
		}
	}

	/**
	 * 客户交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (content != null) {
			content.select("password");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("password", password);
		}
	}

	/**
	 * 0 入账 1 出账
	 */
	public void setTransferDirection(String transferdirection) {
		// Stored as the raw string; this method does not check that the value is one of the
		// direction codes.
		if (content != null) {
			content.select("transfer_direction");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("transfer_direction", transferdirection);
		}
	}

	/**
	 * 版本号
	 */
	@Override
	public void setVersion(String version) {
		if (content != null) {
			content.select("version");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("version", version);
		}
	}

	/**
	 * 银行返委托号
	 */
	public String getEntrustNo() {
		// Every getter here returns content.get for its key when content exists and an empty
		// string otherwise, so callers also see an empty string when there is no content at all.
		if (content != null) {
			return content.get("entrust_no");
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

}
