/*
 * Builds and reads the margin-account login packet, function 200, on top of MarginTradePacket.
 * Request values go in through setters and reply values come out through getters, and each of them
 * works on the inherited dataset, keyed by a column name string. Each setter registers its column,
 * appends a row when the dataset has none, and then writes the string; each getter reads one
 * column and returns an empty string when there is no dataset. Setters can be called in any order,
 * but with a null dataset every write is dropped and every read gives "".
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @功能简介:信用登录
 *
 */
public class MarginLoginPacket extends MarginTradePacket {
	
	/**
	 * 功能号：200
	 */
	public final static int	FUNCTION_ID	= 200;
	
	/**
	 * 构造函数
	 * @param buff
	 */
	public MarginLoginPacket(byte[] buff) {
		super(buff);
		// This runs after super(buff) because Java requires the superclass constructor to finish
		// first; it tags the packet built from the received bytes with function 200.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public MarginLoginPacket() {
		// The no-argument form passes the function number straight to the superclass constructor,
		// for a request that the setters below then fill in.
		super(FUNCTION_ID);
	}

	/**
     * 证件号码
	 */
	 public void setCertificateNo(String Value) {
	 	// With a null dataset this and every other setter does nothing and raises no error, so the
	 	// value is silently lost.
	 	if(dataset != null){
	 		dataset.addColumn("certificate_no");
	 		// The first setter on an empty dataset appends the row. For example, after
	 		// setCertificateNo the row count is 1, so a following setClientVer finds a row and
	 		// appends none, and no second row appears.
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		// The column name string is the only link between this setter and the value it stores,
	 		// so it must match the name used to read the value back.
	 		dataset.updateString("certificate_no", Value);
	 	}
	 }

	/**
     * 客户版本
	 */
	@Override
	public void setClientVer(String Value) {
		// This overrides the MarginTradePacket method, so a call made through a MarginTradePacket
		// reference to this object also runs this version and writes client_ver here.
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", Value);
		}
	}
	/**
     * 通讯密码
	 */
	 public void setCommPwd(String Value) {
	 	if(dataset != null){
	 		// setCommPwd writes comm_pwd, while setCommpassword below writes a separate column,
	 		// commpassword; neither fills the other, so a request needing both must call both.
	 		dataset.addColumn("comm_pwd");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("comm_pwd", Value);
	 	}
	 }
	
	/**
     * 通讯密码
	 */
	 public void setCommpassword(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("commpassword");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("commpassword", Value);
	 	}
	 }
	
	/**
     * 动态密码
	 */
	 public void setDynPwd(String Value) {
	 	if(dataset != null){
	 		// Like most setters in this class, it has no getter in this class, so the value can
	 		// only be read back by its column name through the dataset.
	 		dataset.addColumn("dyn_pwd");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("dyn_pwd", Value);
	 	}
	 }
	
	/**
     * 委托安全信息
	 */
	@Override
	public void setEntrustSafety(String Value) {
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", Value);
		}
	}
	/**
     * 唯一识别码(IMEI)
	 */
	 public void setImeiCode(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("imei_code");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("imei_code", Value);
	 	}
	 }
	
	/**
     * 输入内容
	 */
	 public void setInputContent(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("input_content");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("input_content", Value);
	 	}
	 }
	
	/**
     * 内网地址
	 */
	@Override
	public void setInternalIp(String Value) {
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", Value);
		}
	}
	/**
     * 网卡地址
	 */
	@Override
	public void setMacAddr(String Value) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", Value);
		}
	}
	/**
     * 机器码
	 */
	 public void setMachinecode(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("machinecode");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("machinecode", Value);
	 	}
	 }
	
	/**
     * 软键盘校验码
	 */
	 public void setMobCkCode(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("mob_ck_code");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("mob_ck_code", Value);
	 	}
	 }
	
	/**
     * 手机唯一识别码
	 */
	@Override
	public void setMobileUuid(String Value) {
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", Value);
		}
	}
	/**
     * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String Value) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", Value);
		}
	}
	/**
     * 委托站点
	 */
	@Override
	public void setOpStation(String Value) {
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", Value);
		}
	}
	/**
     * 验证密码
	 */
	@Override
	public void setPassword(String Value) {
		// The override keeps the same null check, row check and write steps as the non-overriding
		// setters, so a password set through the base type lands in this packet's password column.
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("password", Value);
		}
	}
	/**
     * 安全信息
	 */
	@Override
	public void setSafetyInfo(String Value) {
		if(dataset != null){
			dataset.addColumn("safety_info");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("safety_info", Value);
		}
	}
	/**
     * 终端方式
	 */
	 public void setTerminalWay(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("terminal_way");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("terminal_way", Value);
	 	}
	 }
	
	/**
     * 版本号
	 */
	@Override
	public void setVersion(String Value) {
		if(dataset != null){
			// version and client_ver are separate columns written by separate methods; setting one
			// leaves the other unset.
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("version", Value);
		}
	}

	/**
     * 账户内容
	 */
	public String getAccountContent() {
		// An empty string comes back both when there is no dataset and when the column holds an
		// empty value, so callers cannot tell the two apart from the result alone.
		if(dataset != null){
			return dataset.getString("account_content");
		}else{
			return "";
		}
	}

	/**
     * 账户内容
	 */
	public void setAccountContent(String Value) {
		if(dataset != null){
			// This writes the same account_content column that getAccountContent reads, so a value
			// set here reads back through that getter on the same dataset.
			dataset.addColumn("account_content");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("account_content", Value);
		}
	}

	/**
     * 营业部代码
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}else{
			return "";
		}
	}

	/**
     * 营业部代码
	 */
	@Override
	public void setBranchNo(String Value) {
		if(dataset != null){
			// branch_no is both read and written in this class, unlike most fields, which are
			// request-only or reply-only.
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", Value);
		}
	}

	/**
     * 类型标识
	 */
	public String getContentType() {
		if(dataset != null){
			return dataset.getString("content_type");
		}else{
			return "";
		}
	}

	/**
     * 类型标识
	 */
	public void setContentType(String Value) {
		if(dataset != null){
			// content_type pairs with getContentType above on the same column name.
			dataset.addColumn("content_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("content_type", Value);
		}
	}

	/**
     * 会话号码
	 */
	@Override
	public String getSessionNo() {
		if(dataset != null){
			// Unlike the snake_case columns elsewhere in the class, this reads a column named
			// exactly SessionNo. UserCode and UserParam1 to UserParam3 below follow the same
			// mixed-case naming, so these strings must stay as written to keep reading the same
			// columns.
			return dataset.getString("SessionNo");
		}else{
			return "";
		}
	}

	/**
     * 用户代码
	 */
	@Override
	public String getUserCode() {
		if(dataset != null){
			return dataset.getString("UserCode");
		}else{
			return "";
		}
	}

	/**
     * 自定义参数1
	 */
	@Override
	public String getUserParam1() {
		if(dataset != null){
			return dataset.getString("UserParam1");
		}else{
			return "";
		}
	}

	/**
     * 自定义参数2
	 */
	@Override
	public String getUserParam2() {
		if(dataset != null){
			return dataset.getString("UserParam2");
		}else{
			return "";
		}
	}

	/**
     * 自定义参数3
	 */
	@Override
	public String getUserParam3() {
		if(dataset != null){
			return dataset.getString("UserParam3");
		}else{
			return "";
		}
	}

	/**
     * 资产类型
	 */
	public String getAssetType() {
		if(dataset != null){
			return dataset.getString("asset_type");
		}else{
			return "";
		}
	}

	/**
     * 银行代码
	 */
	public String getBankNo() {
		if(dataset != null){
			return dataset.getString("bank_no");
		}else{
			return "";
		}
	}

	/**
     * 银证互转标志
	 */
	public String getBankTransFlag() {
		if(dataset != null){
			return dataset.getString("bank_trans_flag");
		}else{
			return "";
		}
	}

	/**
     * 客户代码
	 */
	@Override
	public String getClientId() {
		// This override reads client_id from the reply dataset in place of the superclass version.
		if(dataset != null){
			return dataset.getString("client_id");
		}else{
			return "";
		}
	}

	/**
     * 客户姓名
	 */
	public String getClientName() {
		if(dataset != null){
			return dataset.getString("client_name");
		}else{
			return "";
		}
	}

	/**
     * 客户权限
	 */
	public String getClientRights() {
		if(dataset != null){
			return dataset.getString("client_rights");
		}else{
			return "";
		}
	}

	/**
     * 企业名称
	 */
	public String getCompanyName() {
		if(dataset != null){
			return dataset.getString("company_name");
		}else{
			return "";
		}
	}

	/**
     * 企业集团（母企业）客户代码
	 */
	public String getCorpClientGroup() {
		if(dataset != null){
			return dataset.getString("corp_client_group");
		}else{
			return "";
		}
	}

	/**
     * 企业证件有效期
	 */
	public String getCorpEndDate() {
		if(dataset != null){
			return dataset.getString("corp_end_date");
		}else{
			return "";
		}
	}

	/**
     * 风险级别
	 */
	public String getCorpRiskLevel() {
		if(dataset != null){
			return dataset.getString("corp_risk_level");
		}else{
			return "";
		}
	}

	/**
     * 风险级别名称
	 */
	public String getCorpRisklevelName() {
		if(dataset != null){
			return dataset.getString("corp_risklevel_name");
		}else{
			return "";
		}
	}

	/**
     * 资金余额
	 */
	public String getCurrentBalance() {
		if(dataset != null){
			// Balances come back as strings rather than numbers, so any arithmetic needs the
			// caller to parse them. The "" returned for a null dataset would make
			// Double.parseDouble throw NumberFormatException.
			return dataset.getString("current_balance");
		}else{
			return "";
		}
	}

	/**
     * 可用资金
	 */
	public String getEnableBalance() {
		if(dataset != null){
			return dataset.getString("enable_balance");
		}else{
			return "";
		}
	}

	/**
     * 错误信息
	 */
	 @Override
	 public String getErrorInfo() {
	 	if(dataset != null){
	 		// Error details are read from the same dataset as the business fields, next to
	 		// getErrorNo's error_no, so a caller checks them on the reply packet itself.
	 		return dataset.getString("error_info");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 错误代码
	 */
	public String getErrorNo() {
		if(dataset != null){
			return dataset.getString("error_no");
		}else{
			return "";
		}
	}

	/**
     * 市场名称
	 */
	public String getExchangeName() {
		if(dataset != null){
			return dataset.getString("exchange_name");
		}else{
			return "";
		}
	}

	/**
     * 交易市场类型
	 */
	public String getExchangeType() {
		if(dataset != null){
			return dataset.getString("exchange_type");
		}else{
			return "";
		}
	}

	/**
     * 资金账号
	 */
	 @Override
	 public String getFundAccount() {
	 	if(dataset != null){
	 		return dataset.getString("fund_account");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 资金账户数量
	 */
	public String getFundaccountCount() {
		if(dataset != null){
			// Counts such as this one and money_count below are also returned as strings, so a
			// caller must parse them before comparing them as numbers.
			return dataset.getString("fundaccount_count");
		}else{
			return "";
		}
	}

	/**
     * 初始日期
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	/**
     * 初始密码标志
	 */
	public String getInitpasswdFlag() {
		if(dataset != null){
			return dataset.getString("initpasswd_flag");
		}else{
			return "";
		}
	}

	/**
     * 最后登录日期
	 */
	public String getLastDate() {
		if(dataset != null){
			return dataset.getString("last_date");
		}else{
			return "";
		}
	}

	/**
     * 最后登录地点
	 */
	public String getLastLoginRegion() {
		if(dataset != null){
			return dataset.getString("last_login_region");
		}else{
			return "";
		}
	}

	/**
     * 最后登录网卡
	 */
	public String getLastMacAddr() {
		if(dataset != null){
			return dataset.getString("last_mac_addr");
		}else{
			return "";
		}
	}

	/**
     * 最后委托方式
	 */
	public String getLastOpEntrustWay() {
		if(dataset != null){
			return dataset.getString("last_op_entrust_way");
		}else{
			return "";
		}
	}

	/**
     * 最后登陆IP
	 */
	public String getLastOpIp() {
		if(dataset != null){
			return dataset.getString("last_op_ip");
		}else{
			return "";
		}
	}

	/**
     * 最后登录站点
	 */
	public String getLastOpStation() {
		if(dataset != null){
			return dataset.getString("last_op_station");
		}else{
			return "";
		}
	}

	/**
     * 登录日期
	 */
	public String getLoginDate() {
		if(dataset != null){
			return dataset.getString("login_date");
		}else{
			return "";
		}
	}

	/**
     * 登录时间
	 */
	public String getLoginTime() {
		if(dataset != null){
			return dataset.getString("login_time");
		}else{
			return "";
		}
	}

	/**
     * 显示消息标志
	 */
	public String getMessageFlag() {
		if(dataset != null){
			return dataset.getString("message_flag");
		}else{
			return "";
		}
	}

	/**
     * 币种数量
	 */
	public String getMoneyCount() {
		if(dataset != null){
			return dataset.getString("money_count");
		}else{
			return "";
		}
	}

	/**
     * 币种代码
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}else{
			return "";
		}
	}

	/**
     * 在线时间
	 */
	public String getOnlineTime() {
		if(dataset != null){
			return dataset.getString("online_time");
		}else{
			return "";
		}
	}

	/**
     * 说明
	 */
	public String getRemark() {
		if(dataset != null){
			return dataset.getString("remark");
		}else{
			return "";
		}
	}

	/**
     * 是否需要下一个令牌
	 */
	public String getRequireNextToken() {
		if(dataset != null){
			// Flags such as this one come back as raw strings; the class does no mapping to
			// boolean or enum values.
			return dataset.getString("require_next_token");
		}else{
			return "";
		}
	}

	/**
     * 安全设备绑定
	 */
	public String getSafetyDeviceBound() {
		if(dataset != null){
			return dataset.getString("safety_device_bound");
		}else{
			return "";
		}
	}

	/**
     * 安全策略限定作用交易
	 */
	public String getSafetyRestrictedAction() {
		if(dataset != null){
			return dataset.getString("safety_restricted_action");
		}else{
			return "";
		}
	}

	/**
     * 安全限定信息
	 */
	public String getSafetyRestrictedInfo() {
		if(dataset != null){
			return dataset.getString("safety_restricted_info");
		}else{
			return "";
		}
	}

	/**
     * 轧差标志
	 */
	public String getSquareFlag() {
		if(dataset != null){
			return dataset.getString("square_flag");
		}else{
			return "";
		}
	}

	/**
     * 股东帐号
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
	}

	/**
     * 系统状态
	 */
	 public String getSysStatus() {
	 	if(dataset != null){
	 		// sys_status holds the status value and getSysStatusName reads its text in a separate
	 		// column; the two getters are independent reads.
	 		return dataset.getString("sys_status");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 系统状态名称
	 */
	public String getSysStatusName() {
		if(dataset != null){
			return dataset.getString("sys_status_name");
		}else{
			return "";
		}
	}

	/**
     * 推荐设置项
	 */
	public String getTabconfirmFlag() {
		if(dataset != null){
			return dataset.getString("tabconfirm_flag");
		}else{
			return "";
		}
	}

	/**
     * 用户预留信息
	 */
	public String getUserReserveMesg() {
		if(dataset != null){
			return dataset.getString("user_reserve_mesg");
		}else{
			return "";
		}
	}

	/**
     * 客户证件有效标记
	 */
	public String getValidFlag() {
		if(dataset != null){
			return dataset.getString("valid_flag");
		}else{
			return "";
		}
	}

	/**
     * 风险提示信息
	 */
	public String getRiskAlertInfo() {
		if(dataset != null){
			return dataset.getString("risk_alert_info");
		}else{
			return "";
		}
	}

	/**
     * 帐号是否启用标志
	 */
	public String getEnableFlag() {
		if(dataset != null){
			return dataset.getString("enable_flag");
		}else{
			return "";
		}
	}

	/**
     * 国籍和身份证件检查提示内容
	 */
	public String getIdCardAlertInfo() {
		if(dataset != null){
			return dataset.getString("id_card_alert_info");
		}else{
			return "";
		}
	}

	/**
     * 弹出提示信息
	 */
	public String getAlertInfo() {
		if(dataset != null){
			// Like each getter here, this reads only the dataset's current contents and changes
			// nothing, so it can be called any number of times.
			return dataset.getString("alert_info");
		}else{
			return "";
		}
	}

}
