package com.wellebex.armo.sdk.common.busi.macs;

/**
 *  下载通知信息</br>
 * 输入参数 </br>
 * 参数名称 参数类型参数类型 说明 </br>
 * L_REQUEST_NUM int 请求数量<br>
 * L_POPUP int 是否弹出<br>
 * L_KIND int 通知类型 请参考通知类型字典<br>
 * VC_POSITION_STR string 200 定位串 以空格分割的请求起始点和结束点<br>
 * 输出参数</br>
 * 参数名称 参数类型 参数类型 说明</br>
 * L_SERIAL_NO double 信息编号 8*1<br>
 * VC_TITLE string 消息标题<br>
 * VC_SOURCE string 128 消息来源<br>
 * VC_SUB_CONTENT string 512 消息摘要<br>
 * L_POP_UP double 是否弹出<br>
 * VC_COPNAME string 证券名称<br>
 * L_SEND_DATE double 发送日期<br>
 * L_SEND_TIME double 发送时间<br>
 */
public class MacsNotificationPacket extends MacsCommBiz {

	/**
	 * Function number of the notification download.
	 */
	public static final int FUNCTION_ID = 209;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsNotificationPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsNotificationPacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsNotificationPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 请求数量
	 */
	public void setRequestNum(long lRequestNum) {
		if (dataset != null) {
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", lRequestNum);
		}
	}
	
	/**
	 * 获取通知类型
	 */
	public long getKind() {
		// Reads l_kind. Returns 0 when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("l_kind");
		}
		return 0;
	}

	/**
	 * 设置通知类型  请参考通知类型字典
	 */
	public void setKind(long lSugarName) {
		// Sets the notification kind in the single request row, appending a row only if none
		// exists.
		if (dataset != null) {
			dataset.addColumn("l_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_kind", lSugarName);
		}
	}
	
	/**
	 * 获得是否弹出
	 */
	public long getPopup() {
		if (dataset != null) {
			return dataset.getLong("l_popup");
		}
		return 0;
	}

	/**
	 * 设置是否弹出
	 */
	public void setPopup(long lSugarName) {
		// Sets the popup flag in the same request row as the other fields.
		if (dataset != null) {
			dataset.addColumn("l_popup");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_popup", lSugarName);
		}
	}
	
	
	/**
	 * 定位串 以空格分割的请求起始点和结束点
	 */
	public String getPositionStr() {
		// Reads the request column vc_position_str. The value is the start and end points
		// separated by a space.
		if (dataset != null) {
			return dataset.getString("vc_position_str");
		}
		return "";
	}
	
	/* VC_POSITION_STR */
	/**
	 * 定位串 以空格分割的请求起始点和结束点
	 */
	public void setPositionStr(String vcSugarName) {
		// Value format: the start point and the end point separated by one space.
		if (dataset != null) {
			dataset.addColumn("vc_position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", vcSugarName);
		}
	}

	/**
	 * 生效结束时间
	 */
	public long getEffectEndTime() {
		// Numeric reply getters return 0 without a dataset, so 0 also stands for "absent".
		if (dataset != null) {
			return dataset.getLong("l_effect_end_time");
		}
		return 0;
	}

	/**
	 * 优先级
	 */
	public long getPri() {
		if (dataset != null) {
			return dataset.getLong("l_pri");
		}
		return 0;
	}

	/**
	 * 发送日期
	 */
	public long getSendDate() {
		if (dataset != null) {
			return dataset.getLong("l_send_date");
		}
		return 0;
	}
	
	/**
	 * 发送时间
	 */
	public long getSendTime() {
		if (dataset != null) {
			return dataset.getLong("l_send_time");
		}
		return 0;
	}

	/**
	 * 信息编号
	 */
	public long getSerialNo() {
		if (dataset != null) {
			return dataset.getLong("l_serial_no");
		}
		return 0;
	}

	/**
	 * 总笔数
	 */
	public long getTotalCount() {
		if (dataset != null) {
			return dataset.getLong("l_total_count");
		}
		return 0;
	}
	
		
	/**
	 * 证券名称
	 */
	public String getCopName() {
		// Text getters return an empty string without a dataset.
		if (dataset != null) {
			return dataset.getString("vc_copname");
		}
		return "";
	}

	
	/**
	 * 全局信息位
	 */
	public String getFkey() {
		if (dataset != null) {
			return dataset.getString("vc_fkey");
		}
		return "";
	}
	
	/**
	 * 消息来源
	 */
	public String getSource() {
		if (dataset != null) {
			return dataset.getString("vc_source");
		}
		return "";
	}
	
	/**
	 * 消息摘要
	 */
	public String getSubContent() {
		if (dataset != null) {
			return dataset.getString("vc_sub_content");
		}
		return "";
	}

	/**
	 * 标题
	 */
	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("vc_title");
		}
		return "";
	}

}
