/*
 * Carries the function 201 password-change request and its reply. Callers fill session, operator,
 * client, station and device fields, plus old_password, new_password, new_password_check and
 * password_type, through setters that write into the inherited content. They then read error_no
 * and error_info back. Every method first checks content for null: setters then do nothing, and
 * getters return an empty string. No method compares the new password with its check value or
 * validates any field; strings are stored as given.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @functionName: 融资融券修改密码
 * @functionId: 201
 */
public class MarginChangeUserPwdPacket extends MarginTradePacket {

	/**
	 * Mirrors the literal 201 that both constructors pass.
	 */
	public final static int FUNCTION_ID = 201;

	/**
	 * Wraps a reply buffer through the parent, then sets the id to 201.
	 */
	public MarginChangeUserPwdPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(201);
	}

	/**
	 * Builds an outgoing packet; its fields stay unset until the setters below are called.
	 */
	public MarginChangeUserPwdPacket() {
		super(201);
	}

	/**
	 * 会话号
	 */
	@Override
	public void setSessionNo(String sessionno) {
		// The session and user keys are capitalised (SessionNo, UserCode, UserParam1 to
		// UserParam3), while the rest use snake_case, so each key string must be kept exactly as
		// written.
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
	 * 填写的分支机构号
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
	 * 客户计算机的IMEI码或DEC,如客户机第一块网卡的IP 地址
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
	 * 新的交易密码
	 */
	public void setNewPassword(String newpassword) {
		// Goes under new_password exactly as passed; setNewPasswordCheck writes a separate key,
		// and nothing in this class checks that the two match.
		if (content != null) {
			content.select("new_password");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("new_password", newpassword);
		}
	}

	/**
	 * 新的交易密码一致性校验，需要跟new_password一致
	 */
	public void setNewPasswordCheck(String newpasswordcheck) {
		if (content != null) {
			content.select("new_password_check");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("new_password_check", newpasswordcheck);
		}
	}

	/**
	 * 原始交易密码
	 */
	public void setOldPassword(String oldpassword) {
		// old_password is a separate key from the password key that setPassword writes, and both
		// can be filled on the same packet.
		if (content != null) {
			content.select("old_password");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("old_password", oldpassword);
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
	 * 客户加密密钥，即客户下单时实际从机器获得的MAC地址
	 */
	@Override
	public void setOpStation(String opstation) {
		// op_station takes whatever the caller supplies; this class does not read any machine
		// address itself.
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
	 * 0-融资密码 1-融券密码 2-信用交易密码
	 */
	public void setPasswordType(String passwordtype) {
		// Stored as text; if this setter is skipped, no password_type key is written, because the
		// class supplies no default.
		if (content != null) {
			content.select("password_type");
			if (content.count() == 0) {
				content.addRow();
			}
			content.put("password_type", passwordtype);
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
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// An empty result can also come from null content, so an empty string alone does not show
		// that the change succeeded.
		if (content != null) {
			return content.get("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNo() {
		// The error number is returned as a String; compare it as text or parse it, allowing for
		// the empty-string case.
		if (content != null) {
			return content.get("error_no");
		}
		return "";
	}

}
