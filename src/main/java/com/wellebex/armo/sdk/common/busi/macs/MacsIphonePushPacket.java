/*
 * Builds a function-302 request that carries a message id and a device token, and reads the error
 * number and text from the reply. Both setters share one request row and append it only when the
 * dataset is empty. The error getters return 0 or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsIphonePushPacket extends MacsCommBiz {

	public static final int FUNCTION_ID = 302;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsIphonePushPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsIphonePushPacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsIphonePushPacket() {
		super(FUNCTION_ID);
	}

	/* l_msg_id */
	public void setMsgId(long lMsgId) {
		if (dataset != null) {
			dataset.addColumn("l_msg_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_msg_id", lMsgId);
		}
	}

	/* vc_devicetoken */
	public void setDeviceToken(String vcDeviceToken) {
		if (dataset != null) {
			dataset.addColumn("vc_devicetoken");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_devicetoken", vcDeviceToken);
		}
	}

	/**
	 * <b>功能说明</b> 获取错误内容<br>
	 * <b>使用说明</b> 获取包内的错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// Overrides the inherited lookup to read the error_info column of the dataset.
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * <b>功能说明</b> 获取错误码<br>
	 * <b>使用说明</b> 获取包内的错误编号
	 */
	public long getErrorNo() {
		if (dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}

}
