package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 
 * 打包并得到可以直接发送请求包 好友查询
 *
 */
public class CustomerFriendQuery extends CustomerCommPacket {

	/**
	 * Function number this packet is sent under; both constructors pass the same literal, so a
	 * change here must also be made there.
	 */
	public final static int functionId = 52404;

	/**
	 * 
	 * 方法描述：创建CustomerFriendQuery对象
	 * @param buff byte[]
	 */
	public CustomerFriendQuery(byte[] buff) {

		// The buffer is parsed by the parent class; the id is then forced to 52404, so a buffer
		// holding another id is relabelled.
		super(buff);
		setFunctionId(52404);
	}

	public  CustomerFriendQuery() {
		super(52404);
	}
	/**
	 * 
     * 方法描述：用户名
	 * @param value String
	 */
	public void setUsername(String value)
	{ 
		// insertString goes to the dataset directly with no null check, unlike the guarded setters
		// in sibling packets.
		this.dataset.insertString("vc_username", value);
	}	



	/**
	 * 
     *
	 * 方法描述：取得会话标识，指定和哪个用户的会话
	 * @return String
	 */ 
	public String getJid()
	{
		// Reads a response field; call this only after the buffer constructor has parsed a reply.
		return this.dataset.getString("vc_jid");
	}

	/**
	 * 
     *
	 * 方法描述：得到己方上传的经济公司IP
	 * @return String
	 */ 
	public String getCards1()
	{
		return this.dataset.getString("vc_cards1");
	}

	/**
	 * 
     *
	 * 方法描述：被请求方上传的经济公司IP
	 * @return String
	 */ 
	public String getCards2()
	{
		return this.dataset.getString("vc_cards2");
	}

	/**
	 * 
     *
	 * 方法描述：己方下载的经济公司IP
	 * @return String
	 */ 
	public String getCards3()
	{
		return this.dataset.getString("vc_cards3");
	}

}
