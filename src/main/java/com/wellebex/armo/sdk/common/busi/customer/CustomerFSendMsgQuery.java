/*
 * Query for function 52443 that sets the query type, sender and paging values as strings in the
 * current row. It then reads message fields from the reply through the inherited cursor, one row
 * at a time.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 网联消息查询</p>
 * 
 */
public class CustomerFSendMsgQuery extends CustomerCommPacket {

	public static final int FUNC_ID = 52443;

	public CustomerFSendMsgQuery(byte[] content) {
		super(content);
		// Sets the function id here, since the content constructor chain does not.
		setFunctionId(FUNC_ID);
	}

	public CustomerFSendMsgQuery() {
		super(FUNC_ID);
	}

	/**
	 * 查询类型
	 * @param queryType
	 */
	public void setQueryType(String queryType) {
		// Like every setter here, this writes to the current row without a null check on dataset.
		dataset.updateString("c_query_type", queryType);
	}
	
	/**
	 * 发送人
	 * @param sender
	 */
	public void setSender(String sender) {
		dataset.updateString("vc_sender", sender);
	}
	
	/**
	 * 查询分页条数设置
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		// Paging values are passed as strings; the reply is read back under the same
		// vc_position_str key and with l_total_count.
		dataset.updateString("l_request_num", requestNum);
	}
	
	/**
	 * 查询分页起始位置
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr) {
		dataset.updateString("vc_position_str", positionStr);
	}
	
	/**
	 * 消息编号
	 * @return
	 */
	public String getMessageId() {
		// Keys are passed exactly as written, including mixed case such as l_messageID and
		// vc_SendTime.
		return dataset.getString("l_messageID");
	}

	/**
	 * 消息类型
	 * @return
	 */
	public String getMessageType() {
		return dataset.getString("l_messageType");
	}

	/**
	 * 发送人
	 * @return
	 */
	public String getSender() {
		return dataset.getString("vc_sender");
	}

	/**
	 * 发送人登录名
	 * @return
	 */
	public String getSendName() {
		return dataset.getString("vc_sendname");
	}

	/**
	 * 发送人所属机构代码
	 * @return
	 */
	public String getSendBranchNo() {
		return dataset.getString("vc_sendbranchno");
	}

	/**
	 * 消息内容
	 * @return
	 */
	public String getMessage() {
		return dataset.getString("vc_message");
	}

	/**
	 * 消息属性
	 * @return
	 */
	public String getProperty() {
		return dataset.getString("vc_property");
	}

	/**
	 * 发送时间
	 * @return
	 */
	public String getSendTime() {
		return dataset.getString("vc_SendTime");
	}

	/**
	 * 是否已经转发
	 * @return
	 */
	public String getSended() {
		return dataset.getString("vc_Sended");
	}

	/**
	 * 创建日期
	 * @return
	 */
	public String getCreationDate() {
		return dataset.getString("vc_creationDate");
	}

	/**
	 * 失效时间
	 * @return
	 */
	public String getEndDate() {
		return dataset.getString("vc_enddate");
	}
	
	/**
	 * 查询起始位置
	 * @return
	 */
	public String getPositionStr() {
		return dataset.getString("vc_position_str");
	}
	
	/**
	 * 总条数
	 * @return
	 */
	public String getTotalCount() {
		// Returned as a string, so callers parse it before doing arithmetic.
		return dataset.getString("l_total_count");
	}
	
}
