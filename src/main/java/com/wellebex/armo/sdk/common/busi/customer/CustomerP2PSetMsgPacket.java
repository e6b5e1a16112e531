package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 用于向客户管理系统发送单聊消息
 *
 */
public class CustomerP2PSetMsgPacket extends CustomerCommPacket {
	
	/**
	 * Function number for sending a one-to-one message; the constructors repeat the literal.
	 */
	public final static int functionId = 52408;


	/**
	 * 
	 * 方法描述：创建CustomerP2PSetMsgPacket对象
	 * @param buff byte[]
	 */
	public CustomerP2PSetMsgPacket(byte[] buff) {
		// The buffer is parsed first, then the id is forced to 52408.
		super(buff);
		setFunctionId(52408);
	}

	public  CustomerP2PSetMsgPacket() {
		super(52408);
	}
	/**
	 * 
     * 方法描述：接收方用户名
	 * @param value String
	 */
	public void setPTo(String value)
	{ 
		// These insert calls have no null guard; a packet with no dataset throws here.
		this.dataset.insertString("vc_pTo", value);
	}	

	/**
	 * 
     * 方法描述：发送方用户名
	 * @param value String
	 */
	public void setPFrom(String value)
	{ 
		this.dataset.insertString("vc_pFrom", value);
	}	


	/**
	 * 
     * 方法描述：消息内容
	 * @param value String
	 */
	public void setContent(String value)
	{ 
		this.dataset.insertString("vc_content", value);
	}	

	/**
	 * 
     * 方法描述：消息类型
	 * @param value String
	 */
	public void setFlag(String value)
	{ 
		this.dataset.insertString("c_flag", value);
	}	

	/**
	 * 
     * 方法描述：创建时间
	 * @param value String
	 */
	public void setCreationDate(String value)
	{ 
		// The creation time is passed as a string as given; this packet does no formatting or
		// checks.
		this.dataset.insertString("vc_creationDate", value);
	}	

}
