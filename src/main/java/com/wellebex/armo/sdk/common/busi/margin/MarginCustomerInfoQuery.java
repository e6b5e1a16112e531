/*
 * Wraps function 415. Its setters fill a dataset with session, user, terminal, account and
 * password fields, and its getters read customer, identity-document, contact and error columns.
 * Every setter except setImeiCode is an @Override of a MarginTradePacket method, and each one
 * redirects its value into a dataset column. Column names are taken as written: the session and
 * user setters use SessionNo, UserCode and UserParam1 to UserParam3, while the rest use lower-case
 * names such as client_id. All accessors do nothing, or return an empty string, when dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 查询用户信息
 */
public class MarginCustomerInfoQuery extends MarginTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 415;
	
	/**
	 * 构造函数
	 * @param buffer
	 */
	public MarginCustomerInfoQuery(byte[] buffer){
		// setFunctionId follows super(buffer) because Java runs the superclass constructor first;
		// it leaves 415 as the last id this constructor sets.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	
	/**
	 * 构造函数
	 */
	public MarginCustomerInfoQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * Replaces the inherited setter. The session number is stored in the dataset's SessionNo
	 * column, capitalised as written, instead of going through MarginTradePacket's version.
	 */
	@Override
	public void setSessionNo(String SessionNo){
		if(dataset != null) 
		{
			 // addColumn runs on every call, before the row check. On an empty dataset, the first
			 // setter call also creates the row.
			 dataset.addColumn("SessionNo");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("SessionNo", SessionNo);
		}
	}
	
	/**
	 * The column name is UserCode, in the same style as SessionNo rather than the lower-case names
	 * used further down.
	 */
	@Override
	public void setUserCode(String UserCode){
		if(dataset != null) 
		{
			 dataset.addColumn("UserCode");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("UserCode", UserCode);
		}
	}
	
	/**
	 * UserParam1 to UserParam3 are three independent columns, each with its own setter; setting
	 * one does not touch the others.
	 */
	@Override
	public void setUserParam1(String UserParam1){
		if(dataset != null) 
		{
			 dataset.addColumn("UserParam1");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("UserParam1", UserParam1);
		}
	}
	
	@Override
	public void setUserParam2(String UserParam2){
		if(dataset != null) 
		{
			 dataset.addColumn("UserParam2");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("UserParam2", UserParam2);
		}
	}
	
	@Override
	public void setUserParam3(String UserParam3){
		if(dataset != null) 
		{
			 dataset.addColumn("UserParam3");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("UserParam3", UserParam3);
		}
	}
	
	/**
	 * The parameter is named client_id, like the column it fills. The override stores the value in
	 * the dataset and never calls the superclass method.
	 */
	@Override
	public void setClientId(String client_id){
		if(dataset != null) 
		{
			 dataset.addColumn("client_id");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("client_id", client_id);
		}
	}
	
	@Override
	public void setClientVer(String client_ver){
		if(dataset != null) 
		{
			 dataset.addColumn("client_ver");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("client_ver", client_ver);
		}
	}
	
	/**
	 * entrust_safety is written like any other string; the value is not checked before it is
	 * stored.
	 */
	@Override
	public void setEntrustSafety(String entrust_safety){
		if(dataset != null) 
		{
			 dataset.addColumn("entrust_safety");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("entrust_safety", entrust_safety);
		}
	}
	
	/**
	 * This class does not override getFundAccount, so reading the account back goes through
	 * MarginTradePacket's getter, not a getter declared here.
	 */
	@Override
	public void setFundAccount(String fund_account){
		if(dataset != null) 
		{
			 dataset.addColumn("fund_account");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("fund_account", fund_account);
		}
	}
	
	public void setImeiCode(String imei_code){
		if(dataset != null) 
		{
			 dataset.addColumn("imei_code");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("imei_code", imei_code);
		}
	}
	
	/**
	 * internal_ip, mac_addr and mobile_uuid are written verbatim, with no format check on the
	 * address or identifier strings.
	 */
	@Override
	public void setInternalIp(String internal_ip){
		if(dataset != null) 
		{
			 dataset.addColumn("internal_ip");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("internal_ip", internal_ip);
		}
	}
	
	@Override
	public void setMacAddr(String mac_addr){
		if(dataset != null) 
		{
			 dataset.addColumn("mac_addr");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("mac_addr", mac_addr);
		}
	}
	
	@Override
	public void setMobileUuid(String mobile_uuid){
		if(dataset != null) 
		{
			 dataset.addColumn("mobile_uuid");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}
	
	/**
	 * op_entrust_way and op_station are plain strings too; a null argument is passed on to
	 * updateString unchanged.
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if(dataset != null) 
		{
			 dataset.addColumn("op_entrust_way");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	
	@Override
	public void setOpStation(String op_station){
		if(dataset != null) 
		{
			 dataset.addColumn("op_station");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("op_station", op_station);
		}
	}
	
	/**
	 * The password is placed in the dataset as given and is not transformed in this method.
	 */
	@Override
	public void setPassword(String password){
		if(dataset != null) 
		{
			 dataset.addColumn("password");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("password", password);
		}
	}
	
	/**
	 * Handles version the same way. Together with setClientVer, this fills two separate columns,
	 * version and client_ver.
	 */
	@Override
	public void setVersion(String version){
		if(dataset != null) 
		{
			 dataset.addColumn("version");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("version", version);
		}
	}
	
	/**
	 * 获取机构代码
	 * @return 机构代码
	 */
	public String getBranchNo() {
		if(dataset != null) 
		{
            return dataset.getString("branch_no");
		}
		
		return "";
	}
	
	/**
	 * 设置机构代码
	 * @param branchNo 机构代码
	 */
	@Override
	public void setBranchNo(String branchNo) {
		// The other classes in this package only read branch_no, but this one can also write it,
		// and getBranchNo above reads the same column name.
		if(dataset != null) 
		{
			 dataset.addColumn("branch_no");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("branch_no", branchNo);
		}
	}
	
	
	/**
	 * 获取帐户数据数组
	 * @return 帐户数据数组
	 */
	public String getAccountData() {
		if(dataset != null) 
		{
            // account_data comes back as a single string from getString; this class does no
            // splitting of it.
            return dataset.getString("account_data");
		}
		
		return "";
	}
	
	/**
	 * 获取帐户的汉字描述
	 * @return 帐户的汉字描述
	 */
	public String getAccountDataName() {
		if(dataset != null) 
		{
            return dataset.getString("account_data_name");
		}
		
		return "";
	}
	
	/**
	 * 获取联系地址
	 * @return 联系地址
	 */
	public String getAddress() {
		if(dataset != null) 
		{
            return dataset.getString("address");
		}
		
		return "";
	}
	
	/**
	 * 获取传呼
	 * @return 传呼
	 */
	public String getBeeppager() {
		if(dataset != null) 
		{
            return dataset.getString("beeppager");
		}
		
		return "";
	}
	
	/**
	 * 获取生日
	 * @return 生日
	 */
	public String getBirthday() {
		if(dataset != null) 
		{
            return dataset.getString("birthday");
		}
		
		return "";
	}
	
	/**
	 * 获取客户归属组
	 * @return 客户归属组
	 */
	public String getClientGroup() {
		if(dataset != null) 
		{
            return dataset.getString("client_group");
		}
		
		return "";
	}
	
	/**
	 * 获取客户名称
	 * @return 客户名称
	 */
	public String getClientName() {
		if(dataset != null) 
		{
            return dataset.getString("client_name");
		}
		
		return "";
	}
	
	/**
	 * 获取客户性别
	 * @return 客户性别
	 */
	public String getClientSex() {
		if(dataset != null) 
		{
            return dataset.getString("client_sex");
		}
		
		return "";
	}
	
	/**
	 * 获取E-MAIL
	 * @return E-MAIL
	 */
	public String getEMail() {
		if(dataset != null) 
		{
            return dataset.getString("e_mail");
		}
		
		return "";
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited error getter to read error_info from the dataset. getErrorNo
		// below has no @Override, so it is declared by this class.
		if(dataset != null) 
		{
            return dataset.getString("error_info");
		}
		
		return "";
	}
	
	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public String getErrorNo() {
		if(dataset != null) 
		{
            // The error number is returned as text. For example, Integer.parseInt(getErrorNo()) on
            // a packet with a null dataset receives "" and throws NumberFormatException.
            return dataset.getString("error_no");
		}
		
		return "";
	}
	
	/**
	 * 获取传真
	 * @return 传真
	 */
	public String getFax() {
		if(dataset != null) 
		{
            return dataset.getString("fax");
		}
		
		return "";
	}
	
	/**
	 * 获取资金帐户类型
	 * @return 资金帐户类型
	 */
	public String getFundCard() {
		if(dataset != null) 
		{
            return dataset.getString("fund_card");
		}
		
		return "";
	}
	
	/**
	 * 获取组名称
	 * @return 组名称
	 */
	public String getGroupName() {
		if(dataset != null) 
		{
            return dataset.getString("group_name");
		}
		
		return "";
	}
	
	/**
	 * 获取家庭电话
	 * @return 家庭电话
	 */
	public String getHomeTel() {
		if(dataset != null) 
		{
            return dataset.getString("home_tel");
		}
		
		return "";
	}
	
	/**
	 * 获取证件地址
	 * @return 证件地址
	 */
	public String getIdAddress() {
		if(dataset != null) 
		{
            return dataset.getString("id_address");
		}
		
		return "";
	}
	
	/**
	 * 获取证件起始日期
	 * @return 证件起始日期
	 */
	public String getIdBegindate() {
		// Dates such as id_begindate and id_term come back as raw strings; nothing here parses or
		// validates them.
		if(dataset != null) 
		{
            return dataset.getString("id_begindate");
		}
		
		return "";
	}
	
	/**
	 * 获取证件类别
	 * @return 证件类别
	 */
	public String getIdKind() {
		if(dataset != null) 
		{
            return dataset.getString("id_kind");
		}
		
		return "";
	}
	
	/**
	 * 获取证件号码
	 * @return 证件号码
	 */
	public String getIdNo() {
		if(dataset != null) 
		{
            return dataset.getString("id_no");
		}
		
		return "";
	}
	
	/**
	 * 获取证件有效状态
	 * @return 证件有效状态
	 */
	public String getIdStatus() {
		if(dataset != null) 
		{
            return dataset.getString("id_status");
		}
		
		return "";
	}
	
	/**
	 * 获取证件失效期
	 * @return 证件失效期
	 */
	public String getIdTerm() {
		if(dataset != null) 
		{
            return dataset.getString("id_term");
		}
		
		return "";
	}
	
	/**
	 * 获取姓
	 * @return 姓
	 */
	public String getLastName() {
		if(dataset != null) 
		{
            return dataset.getString("last_name");
		}
		
		return "";
	}
	
	/**
	 * 获取英文姓名
	 * @return 英文姓名
	 */
	public String getMailName() {
		if(dataset != null) 
		{
            return dataset.getString("mail_name");
		}
		
		return "";
	}
	
	/**
	 * 获取手机号码
	 * @return 手机号码
	 */
	public String getMobiletelephone() {
		if(dataset != null) 
		{
            return dataset.getString("mobiletelephone");
		}
		
		return "";
	}
	
	/**
	 * 获取机构名称
	 * @return 机构名称
	 */
	public String getOrganName() {
		if(dataset != null) 
		{
            return dataset.getString("organ_name");
		}
		
		return "";
	}
	
	/**
	 * 获取机构性质
	 * @return 机构性质
	 */
	public String getOrganProp() {
		if(dataset != null) 
		{
            return dataset.getString("organ_prop");
		}
		
		return "";
	}
	
	/**
	 * 获取手机
	 * @return 手机
	 */
	public String getPhoneCode() {
		if(dataset != null) 
		{
            // The column read is phonecode, without an underscore, unlike most column names in
            // this class.
            return dataset.getString("phonecode");
		}
		
		return "";
	}
	
	/**
	 * 获取分红方式
	 * @return 分红方式
	 */
	public String getProfitFlag() {
		if(dataset != null) 
		{
            return dataset.getString("profit_flag");
		}
		
		return "";
	}
	
	/**
	 * 获取客户风险承受能力
	 * @return 客户风险承受能力
	 */
	public String getRiskInfo() {
		if(dataset != null) 
		{
            // risk_info and risk_name are separate columns read separately; this class does not
            // map one onto the other.
            return dataset.getString("risk_info");
		}
		
		return "";
	}
	
	/**
	 * 获取客户风险承受能力的汉字描述
	 * @return 客户风险承受能力的汉字描述
	 */
	public String getRiskName() {
		if(dataset != null) 
		{
            return dataset.getString("risk_name");
		}
		
		return "";
	}
	
	/**
	 * 获取证件有效期标志
	 * @return 证件有效期标志
	 */
	public String getTermFlag() {
		if(dataset != null) 
		{
            return dataset.getString("term_flag");
		}
		
		return "";
	}
	
	/**
	 * 获取邮政编码
	 * @return 邮政编码
	 */
	public String getZipcode() {
		if(dataset != null) 
		{
            // Final getter. Like the rest, it returns "" only for a null dataset and otherwise
            // whatever getString yields for zipcode.
            return dataset.getString("zipcode");
		}
		
		return "";
	}
	
}
