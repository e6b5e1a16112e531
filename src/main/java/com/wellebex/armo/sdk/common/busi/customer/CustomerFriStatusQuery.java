/*
 * Query for function 52409 that sends a username and reads the friend's state, follow flag and
 * creation date back as strings.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 查询用户状态</p>
 * 
 */
public class CustomerFriStatusQuery extends CustomerCommPacket {

	public static final int FUNC_ID = 52409;

	public CustomerFriStatusQuery(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerFriStatusQuery() {
		super(FUNC_ID);
	}

	/**
	 * 用户名
	 * @param username
	 */
	public void setUsername(String username) {
		// The same vc_username key serves the request and getUsername on the reply.
		dataset.updateString("vc_username", username);
	}
	
	/**
	 * 用户名
	 * @return
	 */
	public String getUsername() {
		return dataset.getString("vc_username");
	}
		
	/**
	 * 好友当前状态
	 * @return
	 */
	public String getState() {
		return dataset.getString("l_state");
	}

	/**
	 * 好友关注状态
	 * @return
	 */
	public String getFlag() {
		return dataset.getString("l_flag");
	}

	/**
	 * 创建时间
	 * @return
	 */
	public String getCreationDate() {
		return dataset.getString("vc_creationDate");
	}
	
}
