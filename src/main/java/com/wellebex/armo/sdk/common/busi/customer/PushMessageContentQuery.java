/*
 * Packs the request for function 52811 from one serial number and reads the message content and
 * error fields from the reply. The setter adds its column, appends a row only when the dataset is
 * empty, and writes the value. Every getter returns "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包
 *         用于客户端向客户管理系统查询推送消息详细内容
 */
public class PushMessageContentQuery extends CustomerCommPacket {
	
	public final static int functionId = 52811;


	/**
	 * 
	 * 方法描述：创建PushMessageContentQuery对象
	 * @param buff byte[]
	 */
	public PushMessageContentQuery(byte[] buff) {
		super(buff);
		setFunctionId(52811);
	}

	public  PushMessageContentQuery() {
		super(52811);
	}
	/**
	 * 
	 * 方法描述：流水号
	 * @param value String
	 */
	public void setSerialNo(String value)
	{ 
		if (this.dataset != null)
		{
			this.dataset.addColumn("l_serial_no");
			if (this.dataset.getRowCount() == 0){
				 this.dataset.appendRow();
			}	
			// The serial number is written as a string even though the column name begins with l_.
			this.dataset.updateString("l_serial_no",value );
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
     
	 * 方法描述：错误号码
	 * @return String
	 */ 
	public String getResponseErrorNo()
	{
		if (this.dataset != null) {
			// Reads error_no as text, so callers compare strings rather than numbers.
			return this.dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 
     
	 * 方法描述：消息详细内容
	 * @return String
	 */ 
	public String getContent()
	{
		if (this.dataset != null) {
			return this.dataset.getString("vc_content");
		}
		return "";
	}

}
