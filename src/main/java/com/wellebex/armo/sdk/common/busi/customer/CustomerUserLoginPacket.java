/*
 * Builds the login request for function 20056 from a user number, password, machine code and
 * department number. It then exposes the many fields of the reply through getters on the same
 * dataset. Setters add their column and append a row only when the dataset is empty. Getters
 * return "" when there is no dataset. Department number has both a setter and a getter on
 * l_depart_no, so the getter returns either the value sent or the value in the reply, depending on
 * what the dataset holds.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 用户的登录，验证用户输入的登录信息
 * 
 */
public class CustomerUserLoginPacket extends CustomerCommPacket {

	public final static int functionId = 20056;

	/**
	 * 
	 * 方法描述：创建CustomerUserLoginPacket对象
	 * @param buff byte[]
	 */
	public CustomerUserLoginPacket(byte[] buff) {
		super(buff);
		// The id is applied after the parent has taken the buffer, so it follows whatever the
		// parent set from it.
		setFunctionId(20056);
	}

	public  CustomerUserLoginPacket() {
		super(20056);
	}
	/**
	 * 
     * 方法描述：机器码
	 * @param value String
	 */
	public void setMachineCode(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_machinecode");
			// Appending only when the row count is zero keeps every login field in one row,
			// whichever setter runs first.
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_machinecode",value );
		}
	}	



	/**
	 * 
     * 方法描述：密码
	 * @param value String
	 */
	public void setPasswords(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_passwords");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_passwords",value );
		}
	}	

	/**
	 * 
     * 方法描述：登陆账号
	 * @param value String
	 */
	public void setUserNo(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_user_no");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_user_no",value );
		}
	}	


		/**
		 * 
		 * 方法描述：营业部代码
		 * @return String
		 */   
  public String getDepartNo(){
	// Reads l_depart_no as a string, the same column setDepartNo writes, so a packet that has only
	// been filled in returns the department number it was given.
	if (this.dataset != null) {
		return this.dataset.getString("l_depart_no");
	}
	return "";
  }


	/**
	 * 
	 * 方法描述：营业部代码
	 * @param value String
	 */
	public void setDepartNo(String value)
	{ 
		if (this.dataset != null)
		{
			// The department number is written as a string here, unlike CustomerUserQueryPacket,
			// which writes l_depart_no with updateInt.
			this.dataset.addColumn("l_depart_no");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("l_depart_no",value );
		}
	}	


	/**
	 * 
     
	 * 方法描述：错误信息
	 * @return String
	 */ 
	@Override
	public String getErrorInfo()
	{
		if (this.dataset != null) {
			return this.dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：错误号
	 * @return String
	 */ 
	public String getResponseErrorNo()
	{
		// error_no is read as text here, so comparisons against numeric codes need a string or a
		// parse.
		if (this.dataset != null) {
			return this.dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：转向标志
	 * @return String
	 */ 
	public String getDateZx()
	{
		// Every reply getter from here on returns the raw column string unparsed, including the
		// values that look numeric or like flags.
		if (this.dataset != null) {
			return this.dataset.getString("l_date_zx");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：功能标志
	 * @return String
	 */ 
	public String getFalg()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_falg");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：总部营业部代码
	 * @return String
	 */ 
	public String getHqDepart()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_hq_depart");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：开户状态
	 * @return String
	 */ 
	public String getOpenStar()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_open_star");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：上次登陆时间
	 * @return String
	 */ 
	public String getPass()
	{
		// Reads the l_pass column as a plain string; no date parsing happens here despite the
		// described meaning.
		if (this.dataset != null) {
			return this.dataset.getString("l_pass");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：VIP申请标志位
	 * @return String
	 */ 
	public String getVipAppliction()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_vip_appliction");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：申请标志位
	 * @return String
	 */ 
	public String getZbAppliction()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_zb_appliction");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：用户分级级别
	 * @return String
	 */ 
	public String getApplicateRank()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_applicate_rank");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：用户权限
	 * @return String
	 */ 
	public String getClientRights()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_client_rights");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：营业部名称
	 * @return String
	 */ 
	public String getDepartName()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_depart_name");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：客户等级积分配置信息
	 * 每一个积分信息用;隔开，
	 * 每一个属性又用，隔开，分别是
	 * 等级,积分,描述信息
	 * @return String
	 */ 
	public String getRankConfig()
	{
		// The column read is vc_getrankconfig, and splitting is left to the caller; for example
		// "1,100,A;2,500,B" splits on ';' into two entries, then on ',' into level 1 with 100
		// points and text A, and level 2 with 500 points and text B.
		if (this.dataset != null) {
			return this.dataset.getString("vc_getrankconfig");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：当前用户等级积分
	 * @return String
	 */ 
	public String getRankNo()
	{
		// Returns only the current rank value; matching it against the entries from getRankConfig
		// is left to the caller.
		if (this.dataset != null) {
			return this.dataset.getString("vc_rank_no");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：服务器提醒信息
	 * @return String
	 */ 
	public String getRemindInfo()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_remind_info");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：用户名字
	 * @return String
	 */ 
	public String getUserName()
	{
		// vc_user_name is a different column from vc_user_no, which setUserNo writes.
		if (this.dataset != null) {
			return this.dataset.getString("vc_user_name");
		}
		return "";
	}

}
