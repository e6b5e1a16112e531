/*
 * Builds the request for function 52801 and reads its reply, keeping every field in the dataset
 * inherited from CustomerCommPacket. Each setter adds its column, appends a row only when the
 * dataset has none, then writes the value. Setters can therefore be called in any order without
 * adding a second row. Getters read the same dataset by column name and return an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包
 *         用于客户端向客户管理系统查询手机版的维护信息
 */
public class CustomerMobileMaintainPacket extends CustomerCommPacket {
	
	public final static int functionId = 52801;


	/**
	 * 
	 * 方法描述： 创建一个CustomerMobileMaintainPacket对象
	 * 
	 * @param buff byte[]
	 */
	public CustomerMobileMaintainPacket(byte[] buff) {
		super(buff);
		// The buffer is handed to the parent first, and the function id is set only afterwards, so
		// the id set here is applied after whatever the parent did with the buffer.
		setFunctionId(52801);
	}

	public CustomerMobileMaintainPacket() {
		super(52801);
	}

	/**
	 * 
	 * 方法描述：客户端版本号
	 * 
	 * @param value
	 *            String
	 */
	public void setClientVersion(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_client_version");
			// A new packet has no row for updateString to write into, so the first setter appends
			// one; every later setter finds a row count above zero and reuses it.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_client_version",value );
		}
	}

	/**
	 * 
	 * 方法描述：手机device标识
	 * 
	 * @param value
	 *            String
	 */
	public void setDeviceToken(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_devicetoken");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_devicetoken",value );
		}
	}

	/**
	 * 
	 * 方法描述：手机号码
	 * 
	 * @param value
	 *            String
	 */
	public void setMobileTel(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_mobile_tel");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_mobile_tel",value );
		}
	}

	/**
	 * 
	 * 方法描述：操作类型
	 * 
	 * @return String
	 */
	public String getAction() {
		if (this.dataset != null) {
			return this.dataset.getString("l_action_in");
		}
		return "";
	}

	/**
	 * 
	 * 方法描述：操作类型
	 * @param value
	 *            String
	 */
	public void setAction(String value) {
		// setAction writes to l_action_in, the same column getAction reads, so on a packet that
		// has only been filled in, getAction returns this value.
		if (this.dataset != null) {
			this.dataset.addColumn("l_action_in");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("l_action_in",value );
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
     
	 * 方法描述：响应码
	 * @return String
	 */ 
	public String getResponseErrorNo()
	{
		// Reads error_no as text and returns "" without a dataset, so callers compare strings
		// rather than numbers.
		if (this.dataset != null) {
			return this.dataset.getString("error_no");
		}
		return "";
	}

}
