/*
 * Builds the stock login request and reads fields from its reply, keeping every value as a string
 * column in the inherited dataset. Each setter does the same steps: it does nothing when dataset
 * is null, adds the named column, appends a row only if the dataset has none, then writes the
 * value. So setters can be called in any order and never add a second row. Each getter reads one
 * column by name and returns an empty string when there is no dataset, so callers cannot tell a
 * missing dataset from an empty field. Both constructors leave the function id at LOGIN_FUNC_ID
 * (200).
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 登录返回数据包及用户信息<br>
 * <br>
 * 股票登录包
 */
public class SecuLoginPacket extends TradePacket {

	/**
	 * 登录功能号
	 */
	public static final int LOGIN_FUNC_ID = 200;

	/**
	 * 构造函数
	 */
	public SecuLoginPacket() {
		// Hands LOGIN_FUNC_ID (200) to the TradePacket constructor, so a packet built empty for
		// sending already carries the login function id.
		super(LOGIN_FUNC_ID);
	}

	/**
	 * 构造函数
	 * 
	 * @param buff
	 *            字节数组
	 */
	public SecuLoginPacket(byte[] buff) {
		// The parent constructor works on the byte array first; the function id is set only after
		// it returns.
		super(buff);
		// Because this runs after super(buff), the packet ends up with id 200 whatever the bytes
		// held, which is the same id the no-arg constructor gives.
		setFunctionId(LOGIN_FUNC_ID);
	}

	/**
	 * 设置登录口令
	 * 
	 * @param password
	 *            登录口令
	 */
	@Override
	public void setPassword(String password) {
		// With a null dataset the call does nothing: no column is added, no row is appended and
		// nothing is thrown, so the caller gets no signal that the value was dropped.
		if (dataset != null) {
			dataset.addColumn("password");
			// A row is appended only while the count is 0. After the first setter the count stays
			// at 1, so each later setter adds a column, not a row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("password", password);
		}
	}

	/**
	 * 设置内网IP
	 * 
	 * @param internalIp
	 *            内网IP
	 */
	@Override
	public void setInternalIp(String internalIp) {
		if (dataset != null) {
			// Writes column internal_ip with the same guard, add-column and single-row steps as
			// setPassword.
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("internal_ip", internalIp);
		}
	}

	/**
	 * 设置MAC地址
	 * 
	 * @param macAddr
	 *            MAC地址
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 设置移动设备标志
	 * 
	 * @param mobileUuid
	 *            移动设备标志 
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * 设置硬件信息
	 * 
	 * @param machineCode
	 *            硬件信息
	 */
	@Override
	public void setMachineCode(String machineCode) {
		if (dataset != null) {
			// The column name here is machinecode, with no underscore; code that reads this field
			// back must use that exact spelling.
			dataset.addColumn("machinecode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("machinecode", machineCode);
		}
	}

	/**
	 * 设置分支机构代码
	 * 
	 * @param branchNo
	 *            分支机构代码
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			// Writes branch_no, the same column getBranchNo reads back.
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置软件版本
	 * 
	 * @param version
	 *            软件版本
	 */
	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			// Writes version; setClientVer writes a separate client_ver column, so the two version
			// values are stored independently.
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("version", version);
		}
	}

	/**
	 * 设置内部版本
	 * 
	 * @param clientVer
	 *            内部版本
	 */
	@Override
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * 设置委托方式
	 * 
	 * @param opEntrustWay
	 *            委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			// Writes op_entrust_way; the reply's earlier value is read separately through
			// getLastOpEntrustWay, from last_op_entrust_way.
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	
	
	/**
	 * 设置采用的终端登录方式
	 * 
	 * @param terminalWay
	 *            终端登录方式
	 */
	public void setTerminalWay(String terminalWay) {
		// Writes terminal_way; the value is passed through as given, with no check on content or
		// length.
		if (dataset != null) {
			dataset.addColumn("terminal_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("terminal_way", terminalWay);
		}
	}
	

	/**
	 * 设置其他多凭证填入的资料
	 * 
	 * @param inputContent
	 *            填入的其他账户资料
	 */
	public void setInputContent(String inputContent) {
		if (dataset != null) {
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("input_content", inputContent);
		}
	}

	/**
	 * 设置需要查询的其他账户内容
	 * 
	 * @param accountContent
	 *            需要查询的其他账户资料
	 */
	public void setAccountContent(String accountContent) {
		if (dataset != null) {
			// Writes account_content, the same column name getAccountContent reads, so on one
			// packet the setter and the getter address the same field.
			dataset.addColumn("account_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("account_content", accountContent);
		}
	}

	/**
	 * 设置通讯密码
	 * 
	 * @param commPwd
	 *            通讯密码
	 */
	public void setCommPwd(String commPwd) {
		if (dataset != null) {
			// Writes comm_pwd; setCommpassword further down writes a separate column,
			// commpassword, so setting one leaves the other unset.
			dataset.addColumn("comm_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("comm_pwd", commPwd);
		}
	}

	/**
	 * 设置登录提交委托的安全等级
	 * 
	 * @param entrustSafety
	 *            登录提交委托的安全等级
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			// Writes entrust_safety as a plain string; no range or format is checked here.
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 设置操作站点
	 * 
	 * @param opStation
	 *            操作站点
	 */
	@Override
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 设置查询类型
	 * 
	 * @param contentType
	 *            查询类型
	 */
	public void setContentType(String contentType) {
		if (dataset != null) {
			// Writes content_type, which getContentType also reads, so the request value and the
			// reply value share one column name.
			dataset.addColumn("content_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("content_type", contentType);
		}
	}

	/**
	 * 设置动态验证码
	 * 
	 * @param dynPwd
	 *            动态验证码
	 */
	public void setDynPwd(String dynPwd) {
		if (dataset != null) {
			// Writes dyn_pwd; a null argument goes to updateString as it is, since nothing here
			// checks it.
			dataset.addColumn("dyn_pwd");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("dyn_pwd", dynPwd);
		}
	}
	/**
	 * 设置手机ckCode
	 * 
	 * @param mobCkCode
	 * 			手机ckCode
	 */
	public void setMobCkCode(String mobCkCode) {
		if (dataset != null) {
			// Writes mob_ck_code with the same single-row steps.
			dataset.addColumn("mob_ck_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("mob_ck_code", mobCkCode);
		}
	}
	
	/**
	 * 设置手机IMEI
	 * 
	 * @param imeiCode
	 * 			输入IMEI码
	 */
	public void setLoginImeiCode(String imeiCode) {
		if (dataset != null) {
			// Writes imei_code; the sign-risk and password-change packets write the same column
			// name through their own setters.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("imei_code", imeiCode);
		}
	}
	
	/**
	 * 设置登录功能号
	 * 
	 * @param l_op_code
	 * 			登录功能号
	 */
	public void setLOpCode(String l_op_code) {
		if (dataset != null) {
			// Writes l_op_code as a string; no conversion to a number is done here.
			dataset.addColumn("l_op_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("l_op_code", l_op_code);
		}
	}
	
	/**
	 * 设置通讯密码
	 * 
	 * @param commPwd
	 *            通讯密码
	 */
	public void setCommpassword(String commPwd) {
		if (dataset != null) {
			// Writes commpassword, independent of the comm_pwd column set by setCommPwd; callers
			// must choose whichever of the two names the request needs.
			dataset.addColumn("commpassword");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// 将数据放入 dataset
			dataset.updateString("commpassword", commPwd);
		}
	}

	/**
	 * 获取用户代码
	 * 
	 * @return 返回用户代码
	 */
	@Override
	public String getUserCode() {
		if (dataset != null) {
			// Reads UserCode in mixed case, as the UserParam and SessionNo getters do, while the
			// other getters use lower snake_case column names.
			return dataset.getString("UserCode");
		} else {
			// When there is no dataset an empty string comes back, not null. Callers can compare
			// the result without a null check, but they cannot tell a missing dataset from an
			// empty field.
			return "";
		}
	}

	/**
	 * 获取用户参数1
	 * 
	 * @return 返回用户参数1
	 */
	@Override
	public String getUserParam1() {
		if (dataset != null) {
			return dataset.getString("UserParam1");
		} else {
			return "";
		}
	}

	/**
	 * 获取用户参数2
	 * 
	 * @return 返回用户参数2
	 */
	@Override
	public String getUserParam2() {
		if (dataset != null) {
			return dataset.getString("UserParam2");
		} else {
			return "";
		}
	}

	/**
	 * 获取用户参数3
	 * 
	 * @return 返回用户参数3
	 */
	@Override
	public String getUserParam3() {
		if (dataset != null) {
			return dataset.getString("UserParam3");
		} else {
			return "";
		}
	}

	/**
	 * 获取SessionNo
	 * 
	 * @return 返回SessionNo
	 */
	@Override
	public String getSessionNo() {
		if (dataset != null) {
			// Reads SessionNo, the column the sign-risk and password-change packets write through
			// setSessionNo, so this value can be passed straight to those setters.
			return dataset.getString("SessionNo");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误信息
	 * 
	 * @return 返回错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// Reads error_info; the error number is a separate column, read by getLoginErrorNo.
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 获取资金账号个数
	 * 
	 * @return 返回资金账号个数
	 */
	public String getFundaccountCount() {
		if (dataset != null) {
			// The count comes back as a string, not a number, so callers must parse it. On a null
			// dataset they get "", and Integer.parseInt("") throws NumberFormatException.
			return dataset.getString("fundaccount_count");
		} else {
			return "";
		}
	}

	/**
	 * 获取账户内容
	 * 
	 * @return 返回账户内容
	 */
	public String getAccountContent() {
		if (dataset != null) {
			return dataset.getString("account_content");
		} else {
			return "";
		}
	}

	/**
	 * 获取提示信息
	 * 
	 * @return 返回提示信息
	 */
	public String getAlertInfo() {
		if (dataset != null) {
			return dataset.getString("alert_info");
		} else {
			return "";
		}
	}

	/**
	 * 获取日期
	 * 
	 * @return 返回日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			// Dates are returned as the stored strings; no parsing or formatting is applied.
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 获取交易所代码
	 * 
	 * @return 返回交易所代码
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取股东帐号
	 * 
	 * @return 返回股东帐号
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 获取客户基本权限
	 * 
	 * @return 返回客户基本权限
	 */
	public String getClientRights() {
		if (dataset != null) {
			// Rights come back as the raw stored string; this class does no splitting or decoding
			// of it.
			return dataset.getString("client_rights");
		} else {
			return "";
		}
	}

	/**
	 * 获取登录日期
	 * 
	 * @return 返回登录日期
	 */
	public String getLoginDate() {
		if (dataset != null) {
			return dataset.getString("login_date");
		} else {
			return "";
		}
	}

	/**
	 * 获取客户代码
	 * 
	 * @return 返回客户代码
	 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			// Reads client_id, the same column the sign-risk and password-change packets write
			// through setClientId.
			return dataset.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 获取客户姓名
	 * 
	 * @return 返回客户姓名
	 */
	public String getClientName() {
		if (dataset != null) {
			return dataset.getString("client_name");
		} else {
			return "";
		}
	}

	/**
	 * 获取上次登录日期
	 * 
	 * @return 返回上次登录日期
	 */
	public String getLastDate() {
		if (dataset != null) {
			return dataset.getString("last_date");
		} else {
			return "";
		}
	}

	/**
	 * 获取风险级别名称
	 * 
	 * @return 返回风险级别名称
	 */
	public String getCorpRisklevelName() {
		if (dataset != null) {
			return dataset.getString("corp_risklevel_name");
		} else {
			return "";
		}
	}

	/**
	 * 获取资产属性
	 * 
	 * @return 返回资产属性
	 */
	public String getAssetType() {
		if (dataset != null) {
			return dataset.getString("asset_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取当前余额
	 * 
	 * @return 返回当前余额
	 */
	public String getCurrentBalance() {
		if (dataset != null) {
			// Balances also come back as strings, so any arithmetic needs an explicit conversion,
			// and "" is returned when there is no dataset.
			return dataset.getString("current_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取可用余额
	 * 
	 * @return 返回可用余额
	 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取帐户状态
	 * 
	 * @return 返回帐户状态
	 */
	public String getValidFlag() {
		if (dataset != null) {
			return dataset.getString("valid_flag");
		} else {
			return "";
		}
	}

	/**
	 * 获取货币类型
	 * 
	 * @return 返回货币类型
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取币种数量
	 * 
	 * @return 返回币种数量
	 */
	public String getMoneyCount() {
		if (dataset != null) {
			return dataset.getString("money_count");
		} else {
			return "";
		}
	}

	/**
	 * 获取在线时间
	 * 
	 * @return 返回在线时间
	 */
	public String getOnlineTime() {
		if (dataset != null) {
			// Reads online_time as a string, with no unit conversion.
			return dataset.getString("online_time");
		} else {
			return "";
		}
	}

	/**
	 * 获取备注
	 * 
	 * @return 返回备注
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
	}

	/**
	 * 获取面相客户消息标志
	 * 
	 * @return 获取面相客户消息标志
	 */
	public String getUserReserveMesg() {
		if (dataset != null) {
			return dataset.getString("user_reserve_mesg");
		} else {
			return "";
		}
	}

	/**
	 * 获取清算标志
	 * 
	 * @return 返回清算标志
	 */
	public String getSquareFlag() {
		if (dataset != null) {
			return dataset.getString("square_flag");
		} else {
			return "";
		}
	}

	/**
	 * 获取系统状态
	 * 
	 * @return 返回系统状态
	 */
	public String getSysStatus() {
		if (dataset != null) {
			// Reads sys_status; the readable text is in the separate sys_status_name column, read
			// by getSysStatusName.
			return dataset.getString("sys_status");
		} else {
			return "";
		}
	}

	/**
	 * 获取系统状态说明
	 * 
	 * @return 返回系统状态说明
	 */
	public String getSysStatusName() {
		if (dataset != null) {
			return dataset.getString("sys_status_name");
		} else {
			return "";
		}
	}

	/**
	 * 获取消息标志
	 * 
	 * @return 返回消息标志
	 */
	public String getMessageFlag() {
		if (dataset != null) {
			return dataset.getString("message_flag");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误编号
	 * 
	 * @return 返回错误编号
	 */
	public String getLoginErrorNo() {
		if (dataset != null) {
			// Reads column error_no. This method is named getLoginErrorNo, while the
			// password-change packet reads the same column through getModifyErrorNo.
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取资金账号
	 * 
	 * @return 返回资金账号
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			// Reads fund_account, the same column the sign-risk and password-change packets write
			// through setFundAccount.
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取登录时间
	 * 
	 * @return 返回登录时间
	 */
	public String getLoginTime() {
		if (dataset != null) {
			return dataset.getString("login_time");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取登录匹配渠道
	 * 
	 * @return 返回登录匹配渠道
	 */
	public String getLastOpEntrustWay() {
		if (dataset != null) {
			return dataset.getString("last_op_entrust_way");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取安全设备绑定标志
	 * 
	 * @return 返回安全设备绑定标志
	 */
	public String getSafetyDeviceBound() {
		if (dataset != null) {
			return dataset.getString("safety_device_bound");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取安全限制操作
	 * 
	 * @return 返回安全限制操作
	 */
	public String getSafetyRestrictedAction() {
		if (dataset != null) {
			return dataset.getString("safety_restricted_action");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取安全限制信息
	 * 
	 * @return 返回安全限制信息
	 */
	public String getSafetyRestrictedInfo() {
		if (dataset != null) {
			return dataset.getString("safety_restricted_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取内容类型
	 * 
	 * @return 返回内容类型
	 */
	public String getContentType() {
		if (dataset != null) {
			// Reads content_type, the column setContentType writes.
			return dataset.getString("content_type");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取银行转账标志
	 * 
	 * @return 返回银行转账标志
	 */
	public String getBankTransFlag() {
		if (dataset != null) {
			return dataset.getString("bank_trans_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取签署确认标志
	 * 
	 * @return 返回签署确认标志
	 */
	public String getTabconfirmFlag() {
		if (dataset != null) {
			return dataset.getString("tabconfirm_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取授权产品类型
	 * 
	 * @return 返回授权产品类型
	 */
	public String getAuthProductType() {
		if (dataset != null) {
			return dataset.getString("auth_product_type");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取初始密码标志
	 * 
	 * @return 返回初始密码标志
	 */
	public String getInitpasswdFlag() {
		if (dataset != null) {
			return dataset.getString("initpasswd_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取风险提醒信息
	 * 
	 * @return 返回风险提醒信息
	 */
	public String getRiskAlertInfo() {
		if (dataset != null) {
			return dataset.getString("risk_alert_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取启用标志
	 * 
	 * @return 返回启用标志
	 */
	public String getEnableFlag() {
		if (dataset != null) {
			return dataset.getString("enable_flag");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取上次操作站点
	 * 
	 * @return 返回上次操作站点
	 */
	public String getLastOpStation() {
		if (dataset != null) {
			return dataset.getString("last_op_station");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取上次MAC地址
	 * 
	 * @return 返回MAC地址
	 */
	public String getLastMacAddr() {
		if (dataset != null) {
			return dataset.getString("last_mac_addr");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取最后一次登录IP
	 * 
	 * @return 返回登录IP
	 */
	public String getLastOpIp() {
		if (dataset != null) {
			// Reads last_op_ip; the other last_* getters each read their own column the same way.
			return dataset.getString("last_op_ip");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取最后登录省份
	 * 
	 * @return 返回登录省份
	 */
	public String getLastLoginRegion() {
		if (dataset != null) {
			return dataset.getString("last_login_region");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取客户分组
	 * 
	 * @return 返回客户分组
	 */
	public String getCorpClientGroup() {
		if (dataset != null) {
			return dataset.getString("corp_client_group");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取投顾服务截至日期
	 * 
	 * @return 返回投顾服务截至日期
	 */
	public String getCorpEndDate() {
		if (dataset != null) {
			return dataset.getString("corp_end_date");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取投顾客户风险等级
	 * 
	 * @return 返回投顾客户风险等级
	 */
	public String getCorpRiskLevel() {
		if (dataset != null) {
			return dataset.getString("corp_risk_level");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取公司名称
	 * 
	 * @return 返回公司名称
	 */
	public String getCompanyName() {
		if (dataset != null) {
			return dataset.getString("company_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取交易所名称
	 * 
	 * @return 返回交易所名称
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取是否需要下一个令牌
	 * 
	 * @return 返回是否需要下一个令牌
	 */
	public String getRequireNextToken() {
		if (dataset != null) {
			// The flag is returned as the stored string, not as a boolean, so callers must compare
			// its text themselves.
			return dataset.getString("require_next_token");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取分支机构代码
	 * 
	 * @return 返回分支机构代码
	 */
	public String getBranchNo() {
		if (dataset != null) {
			// Reads branch_no, the column setBranchNo writes.
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 获取银行代码
	 * 
	 * @return 返回银行代码
	 */
	public String getBankNo() {
		if (dataset != null) {
			return dataset.getString("bank_no");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 获取身份证的验证信息
	 * 
	 * @return 返回身份证的验证信息
	 */
	public String getIdCardAlertInfo() {
		if (dataset != null) {
			// Reads id_card_alert_info, one of several alert columns alongside alert_info and
			// risk_alert_info, each read through its own getter.
			return dataset.getString("id_card_alert_info");
		} else {
			return "";
		}
	}
}
