package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 用于向客户管理系统设置IM状态
 *
 */
public class CustomerSetIMPacket extends CustomerCommPacket {
	
	/**
	 * Function number for setting IM state; the constructors repeat the literal.
	 */
	public final static int functionId = 52410;


	/**
	 * 
	 * 方法描述：创建CustomerSetIMPacket对象
	 * @param buff byte[]
	 */
	public CustomerSetIMPacket(byte[] buff) {
		// The buffer is parsed first, then the id is forced to 52410.
		super(buff);
		setFunctionId(52410);
	}

	public  CustomerSetIMPacket() {
		super(52410);
	}
	/**
	 * 
     * 方法描述:用户名
	 * @param value String
	 */
	public void setUsername(String value)
	{ 
		this.dataset.insertString("vc_username", value);
	}	


	/**
	 * 
     * 方法描述:状态
	 * @param value String
	 */
	public void setState(String value)
	{ 
		// The field is named with the l_ prefix, yet the value is inserted as a string, as given.
		this.dataset.insertString("l_state", value);
	}	

	/**
	 * 
     * 方法描述:操作类型
	 * @param value String
	 */
	public void setFlag(String value)
	{ 
		this.dataset.insertString("l_flag", value);
	}	

	/**
	 * 
     * 方法描述:创建时间
	 * @param value String
	 */
	public void setCreationDate(String value)
	{ 
		// No null guard; a packet with no dataset throws here.
		this.dataset.insertString("vc_creationDate", value);
	}	

}
