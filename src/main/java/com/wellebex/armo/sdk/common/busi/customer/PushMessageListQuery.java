/*
 * Builds the push-message list request for function 52808 and reads one message's fields from the
 * reply. Every setter adds its column, appends a row only when the dataset is empty, and writes a
 * string value. Operation type and position string have getters on the same columns as their
 * setters. So a position string read from a reply can be copied into the next request unchanged.
 * Getters return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 用于客户端向客户管理系统查询推送消息列表
 * 
 */
public class PushMessageListQuery extends CustomerCommPacket {
	
	public final static int functionId = 52808;


	/**
	 * 
	 * 方法描述：创建PushMessageListQuery对象
	 * @param buff byte[]
	 */
	public PushMessageListQuery(byte[] buff) {
		super(buff);
		setFunctionId(52808);
	}

	public  PushMessageListQuery() {
		super(52808);
	}

	/**
	 * 
	 * 方法描述：每页请求返回的条数
	 * @param value String
	 */
	public void setRequestNum(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			// The page size is passed and written as a string, unlike CustomerUserQueryPacket,
			// which writes l_request_num with updateInt.
			this.dataset.updateString("l_request_num",value );
		}
	}	


	/**
	 * 
	 * 方法描述：手机号码
	 * @param value String
	 */
	public void setMobileTel(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("vc_mobile_tel");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("vc_mobile_tel",value );
		}
	}	


	/**
	 * 
     
	 * 方法描述：请求消息操作类型
	 * @return String
	 */ 
	public String getOpType()
	{
		if (this.dataset != null) {
			// c_optype is the column setOpType writes, so before a reply is loaded this returns
			// the value that was set.
			return this.dataset.getString("c_optype");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：请求消息操作类型
	 * @param value String
	 */
	public void setOpType(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("c_optype");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			this.dataset.updateString("c_optype",value );
		}
	}	


	/**
	 * 
     
	 * 方法描述：记录检索游标
	 * @return String
	 */ 
	public String getPositionStr()
	{
		// The position string moves from one reply into the next request through this getter and
		// setPositionStr without any conversion.
		if (this.dataset != null) {
			return this.dataset.getString("vc_position_str");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：记录检索游标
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
     
	 * 方法描述：响应信息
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
     
	 * 方法描述：响应号码
	 * @return String
	 */ 
	public String getResponseErrorNo()
	{
		if (this.dataset != null) {
			return this.dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：创建时间
	 * @return String
	 */ 
	public String getCreateTime()
	{
		if (this.dataset != null) {
			// The creation time comes back as the raw l_create_time string; nothing here parses
			// it.
			return this.dataset.getString("l_create_time");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：流水序号
	 * @return String
	 */ 
	public String getSerialNo()
	{
		if (this.dataset != null) {
			return this.dataset.getString("l_serial_no");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：总记录数
	 * @return String
	 */ 
	public String getTotalCount()
	{
		if (this.dataset != null) {
			// The total is returned as a string, so callers must parse it before doing arithmetic,
			// for example to compute the number of pages from it and the request size.
			return this.dataset.getString("l_total_count");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：摘要
	 * @return String
	 */ 
	public String getAbstract()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_abstract");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：扩展信息
	 * @return String
	 */ 
	public String getExtend()
	{
		// vc_extend is returned as-is; any structure inside it is left to the caller.
		if (this.dataset != null) {
			return this.dataset.getString("vc_extend");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：消息标题
	 * @return String
	 */ 
	public String getTitle()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_title");
		}
		return "";
	}

}
