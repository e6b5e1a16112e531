package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 用户信息查询</p>
 * 
 */
public class CustomerClientInfoQuery extends CustomerCommPacket {

	/**
	 * The setters write to the current cursor row with updateString and don't check the dataset
	 * for null.
	 */
	public static final int FUNC_ID = 50602;

	public CustomerClientInfoQuery(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerClientInfoQuery() {
		super(FUNC_ID);
	}

	/**
	 * 开始时间
	 * @param regDateBegin
	 */
	public void setRegDateBegin(String regDateBegin) {
		// Numeric-looking fields such as these dates are sent as strings.
		dataset.updateString("l_reg_date_begin", regDateBegin);
	}
	
	/**
	 * 结束时间
	 * @param regDateEnd
	 */
	public void setRegDateEnd(String regDateEnd) {
		dataset.updateString("l_reg_date_end", regDateEnd);
	}
	
	/**
	 * 客户编号
	 * @param customerNo
	 */
	public void setCustomerNo(String customerNo) {
		dataset.updateString("vc_customer_no", customerNo);
	}
	
	/**
	 * 手机号码
	 * @param mobileTel
	 */
	public void setMobileTel(String mobileTel) {
		dataset.updateString("vc_mobile_tel", mobileTel);
	}
	
	/**
	 * 用户邮箱
	 * @param email
	 */
	public void setEmail(String email) {
		dataset.updateString("vc_email", email);
	}
	
	/**
	 * 营业部
	 * @param departNo
	 */
	public void setDepartNo(String departNo) {
		dataset.updateString("l_depart_no", departNo);
	}
	
	/**
	 * 登录名称
	 * @param loginName
	 */
	public void setLoginName(String loginName) {
		dataset.updateString("vc_login_name", loginName);
	}
	
	/**
	 * 客户名称
	 * @param customerName
	 */
	public void setCustomerName(String customerName) {
		dataset.updateString("vc_customer_name", customerName);
	}
	
	/**
	 * 客户性质
	 * @param customerKind
	 */
	public void setCustomerKind(String customerKind) {
		dataset.updateString("c_customer_kind", customerKind);
	}
	
	/**
	 * 证件号码
	 * @param cardId
	 */
	public void setCardId(String cardId) {
		dataset.updateString("vc_card_id", cardId);
	}
	
	/**
	 * 当前状态
	 * @param status
	 */
	public void setStatus(String status) {
		dataset.updateString("c_status", status);
	}
	
	/**
	 * 查询分页条数设置
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		// The page size is passed as a string. The paging position from getPositionStr of a
		// previous reply can be passed to setPositionStr for the next page.
		dataset.updateString("l_request_num", requestNum);
	}
	
	/**
	 * 查询分页起始位置
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr) {
		dataset.updateString("vc_position_str", positionStr);
	}
	
	/**
	 * 客户编号
	 * @return
	 */
	public String getCustomerNo() {
		return dataset.getString("vc_customer_no");
	}

	/**
	 * 手机号码
	 * @return
	 */
	public String getMobileTel() {
		return dataset.getString("vc_mobile_tel");
	}

	/**
	 * 邮箱
	 * @return
	 */
	public String getEmail() {
		return dataset.getString("vc_email");
	}

	/**
	 * 启用
	 * @return
	 */
	public String getOpen() {
		return dataset.getString("c_open");
	}

	/**
	 * 营业部编号
	 * @return
	 */
	public String getDepartNo() {
		return dataset.getString("l_depart_no");
	}

	/**
	 * 用户登录名
	 * @return
	 */
	public String getLoginName() {
		return dataset.getString("vc_login_name");
	}

	/**
	 * 客户名称
	 * @return
	 */
	public String getCustomerName() {
		return dataset.getString("vc_customer_name");
	}

	/**
	 * 客户类别
	 * @return
	 */
	public String getCustomerProperty() {
		return dataset.getString("c_customer_property");
	}

	/**
	 * 客户等级
	 * @return
	 */
	public String getCustomerKind() {
		return dataset.getString("c_customer_kind");
	}

	/**
	 * 密码
	 * @return
	 */
	public String getPassword() {
		// Both password getters read the same "vc_password" column.
		return dataset.getString("vc_password");
	}

	/**
	 * 密码（同vc_password字段）
	 * @return
	 */
	public String getPasswordAgain() {
		// Returns exactly the same value as getPassword.
		return dataset.getString("vc_password");
	}

	/**
	 * 证件类型
	 * @return
	 */
	public String getCardKind() {
		return dataset.getString("c_card_kind");
	}

	/**
	 * 证件号码
	 * @return
	 */
	public String getCardId() {
		return dataset.getString("vc_card_id");
	}

	/**
	 * 国家
	 * @return
	 */
	public String getCountry() {
		return dataset.getString("vc_country");
	}

	/**
	 * 地区
	 * @return
	 */
	public String getProvince() {
		return dataset.getString("vc_province");
	}

	/**
	 * 城市
	 * @return
	 */
	public String getCity() {
		return dataset.getString("vc_city");
	}

	/**
	 * 地址
	 * @return
	 */
	public String getAddress() {
		return dataset.getString("vc_address");
	}

	/**
	 * 邮政编码
	 * @return
	 */
	public String getPostcode() {
		return dataset.getString("vc_postcode");
	}

	/**
	 * 联系电话
	 * @return
	 */
	public String getTelephone() {
		return dataset.getString("vc_telephone");
	}

	/**
	 * 注册日期
	 * @return
	 */
	public String getRegDate() {
		return dataset.getString("l_reg_date");
	}

	/**
	 * 注册时间
	 * @return
	 */
	public String getRegTime() {
		return dataset.getString("l_reg_time");
	}

	/**
	 * 注销日期
	 * @return
	 */
	public String getCancelDate() {
		return dataset.getString("l_cancel_date");
	}

	/**
	 * 当前状态
	 * @return
	 */
	public String getStatus() {
		return dataset.getString("c_status");
	}

	/**
	 * 备注
	 * @return
	 */
	public String getRemark() {
		return dataset.getString("vc_remark");
	}

	/**
	 * QQ
	 * @return
	 */
	public String getQq() {
		return dataset.getString("vc_qq");
	}

	/**
	 * MSN
	 * @return
	 */
	public String getMsn() {
		return dataset.getString("vc_msn");
	}

	/**
	 * 验证码
	 * @return
	 */
	public String getValiPwd() {
		return dataset.getString("vc_vali_pwd");
	}

	/**
	 * 最后验证时间
	 * @return
	 */
	public String getValiTime() {
		return dataset.getString("l_vali_time");
	}

	/**
	 * 登录次数
	 * @return
	 */
	public String getLoginTimes() {
		return dataset.getString("l_login_times");
	}
	
	/**
	 * 尝试时间
	 * @return
	 */
	public String getTryTime() {
		return dataset.getString("l_try_time");
	}

	/**
	 * 投资类型
	 * @return
	 */
	public String getInvestType() {
		return dataset.getString("vc_invest_type");
	}
	
	/**
	 * 查询分页起始位置
	 * @return
	 */
	public String getPositionStr() {
		return dataset.getString("vc_position_str");
	}

	/**
	 * 查询后总条数
	 * @return
	 */
	public String getTotalCount() {
		// The total count comes back as a string and is not parsed.
		return dataset.getString("l_total_count");
	}
	
}
