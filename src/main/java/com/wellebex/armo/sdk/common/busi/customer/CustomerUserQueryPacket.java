/*
 * Builds the paged employee query for function 20044 and reads paging totals from the reply.
 * Setters add their column and append a row only when the dataset has none, then write the value.
 * Most fields are getter and setter pairs on one column: department number, user number, password,
 * status and position string. So a value can be read back from the same packet or copied from a
 * reply into the next request. Getters return "" or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 查询员工信息
 *
 */
public class CustomerUserQueryPacket extends CustomerCommPacket {

	public final static int functionId = 20044;


	/**
	 * 
	 * 方法描述：创建CustomerUserQueryPacket对象
	 * @param buff byte[]
	 */
	public CustomerUserQueryPacket(byte[] buff) {
		super(buff);
		// The function id is set after the parent has consumed the buffer.
		setFunctionId(20044);

	}

	public  CustomerUserQueryPacket() {
		super(20044);
	}

	/**
	 * 
	 * 方法描述：员工编号
	 * @param value String
	 */
	public void setAuditNo(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_audit_no");
			// This check keeps all query parameters in one row; for example, setAuditNo followed
			// by setRequestNum leaves the row count at 1.
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_audit_no",value );
		}
	}	


	/**
	 * 
	 * 方法描述：查看的部门编号
	 * @param value String
	 */
	public void setAuditDepart(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_audit_depart");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_audit_depart",value );
		}
	}	

	/**
	 * 
	 * 方法描述：每次返回的请求条数
	 * @param value int
	 */
	public void setRequestNum(int value){
		if (this.dataset != null)
		{
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			// The page size is written with updateInt, so this column is stored as an int, not as
			// a string.
			this.dataset.updateInt("l_request_num", value);
		}
	}


	/**
	 * 
     
	 * 方法描述：营业部编号
	 * @return int
	 */ 
	public int getDepartNo()
	{
		// Returns 0 when there is no dataset, which looks the same as a department number of 0
		// read from a reply.
		if (this.dataset != null) {
			return this.dataset.getInt("l_depart_no");
		}
		return 0;
	}

	/**
	 * 
	 * 方法描述：营业部编号
	 * @param value int
	 */
	public void setDepartNo(int value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("l_depart_no");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			// setDepartNo and getDepartNo both use l_depart_no as an int, so the value round-trips
			// without conversion.
			this.dataset.updateInt("l_depart_no", value);
		}
	}	


	/**
	 * 
     
	 * 方法描述：用户账号(权限校验)
	 * @return String
	 */ 
	public String getUserNo()
	{
		if (this.dataset != null) {
			// The user number and password pair both have a getter and a setter on the same
			// column, so reading them back returns what was set unless the dataset has been
			// replaced.
			return this.dataset.getString("vc_user_no");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：用户账号(权限校验)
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
     
	 * 方法描述：用户密码(权限校验)
	 * @return String
	 */ 
	public String getPasswords()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_passwords");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：用户密码(权限校验)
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
     
	 * 方法描述：员工状态
	 * @return String
	 */ 
	public String getStatus()
	{
		if (this.dataset != null) {
			return this.dataset.getString("c_status");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：员工状态
	 * @param value String
	 */
	public void setStatus(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("c_status");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("c_status",value );
		}
	}	


	/**
	 * 
     
	 * 方法描述：标记字符串(记录检索游标)
	 * @return String
	 */ 
	public String getPositionStr()
	{
		// Because getPositionStr and setPositionStr share vc_position_str, the string read from
		// one reply can be passed unchanged to the next request.
		if (this.dataset != null) {
			return this.dataset.getString("vc_position_str");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：标记字符串(记录检索游标)
	 * @param value String
	 */
	public void setPositionStr(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_position_str");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_position_str",value );
		}
	}	


	/**
	 * 
     
	 * 方法描述：总页数
	 * @return int
	 */ 
	public int getTotalPage()
	{
		// The totals are read with getInt and default to 0 without a dataset, so a loop bounded by
		// getTotalPage runs zero times in that case.
		if (this.dataset != null) {
			return this.dataset.getInt("l_total_page");
		}
		return 0;
	}

	/**
	 * 
     
	 * 方法描述：总记录数
	 * @return int
	 */ 
	public int getTotalCount()
	{
		if (this.dataset != null) {
			return this.dataset.getInt("l_total_count");
		}
		return 0;
	}

}
