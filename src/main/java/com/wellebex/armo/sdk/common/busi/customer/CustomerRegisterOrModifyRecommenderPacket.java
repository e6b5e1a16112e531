package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 注册并激活推荐人
 * 
 */
public class CustomerRegisterOrModifyRecommenderPacket extends
		CustomerCommPacket {
	
	/**
	 * Function number for registering a recommender; the constructors repeat the literal.
	 */
	public final static int functionId = 20213;


	/**
	 * 
	 * 方法描述：创建CustomerRegisterOrModifyRecommenderPacket对象
	 * @param buff byte[]
	 */
	public CustomerRegisterOrModifyRecommenderPacket(byte[] buff) {
		// The buffer is parsed first, then the id is forced to 20213.
		super(buff);
		setFunctionId(20213);
	}

	public  CustomerRegisterOrModifyRecommenderPacket() {
		super(20213);
	}
	/**
	 * 
     * 方法描述：操作类型
	 * @param value int
	 */
	public void setAction(int value){
		// Writes directly with no null check; a packet with no dataset throws on any setter.
		this.dataset.insertInt("l_action_in", value);
	}



	/**
	 * 
     * 方法描述：手机号
	 * @param value String
	 */
	public void setMobileTel(String value)
	{ 
		this.dataset.insertString("vc_mobile_tel", value);
	}	

	/**
	 * 
     * 方法描述：短信内容
	 * @param value String
	 */
	public void setContent(String value)
	{ 
		this.dataset.insertString("vc_content", value);
	}	

	/**
	 * 
     * 方法描述：短信ID
	 * @param value int
	 */
	public void setSmsId(int value)
	{ 
		// The SMS id is stored as an int, unlike the string-valued fields in this packet.
		this.dataset.insertInt("l_smsid", value);
	}	

	/**
	 * 
     * 方法描述：密码
	 * @param value String
	 */
	public void setPwd(String value)
	{ 
		this.dataset.insertString("vc_pwd", value);
	}	

}
