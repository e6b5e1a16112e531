package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 操作痕迹<br>
 * 输入参数<br>
 * 参数名称 参数类型 字节数 参数描述<br>
 * l_action_in int 8 操作序号<br>
 * vc_op_type string 2 操作类型(见操作类型字典)<br>
 * vc_account string 13 账号(可不填)<br>
 * vc_conn_time string 12 连接时间(可不填，格式：YYYMMDDHHMMSS)<br>
 * vc_station string 50 机器名称(可不填)<br>
 * vc_mobile_tel string 32 手机号(可不填，客户端填)<br>
 * vc_client_version string 8 客户端版本号(可不填，客户端填)<br>
 * vc_client_type string 8 客户端类型(可不填，客户端填)<br>
 * vc_locus string 1000 定位信息(可不填)<br>
 * <br>
 * 
 *         输出参数<br>
 *         参数名称 参数类型 字节数 参数描述<br>
 */
public class MacsOPRecord extends MacsCommBiz {
	/**
	 * Function number of the operation record.
	 */
	public static final int FUNCTION_ID = 229;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b> 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsOPRecord(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsOPRecord.FUNCTION_ID);
	}

	public MacsOPRecord() {
		super(FUNCTION_ID);
	}

	/**
	 * 操作序号，长度8
	 * 
	 * @param operateID
	 */
	public void setActionIn(long operateID) {
		// Every setter shares one request row: the column is added, and a row is appended only
		// when the dataset is empty. Fields that are left unset are never added as columns.
		if (dataset != null) {
			dataset.addColumn("l_action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_action_in", operateID);
		}
	}

	/**
	 * 账号, 长度13
	 * 
	 * @param account
	 */
	public void setAccount(String account) {
		if (dataset != null) {
			dataset.addColumn("vc_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_account", account);
		}
	}
	/**
	 * 手机客户端类型
	 * @param clientType
	 */
	public void setClientType(String clientType){
		if (dataset != null) {
			dataset.addColumn("vc_client_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_client_type", clientType);
		}
	}
	/**
	 * 手机客户端版本
	 * @param clientVersion
	 */
	public void setClientVersion(String clientVersion){
		if (dataset != null) {
			dataset.addColumn("vc_client_version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_client_version", clientVersion);
		}
	}
	/**
	 * 连接时间 ,长度12
	 * 
	 * @param conntime
	 */
	public void setConnTime(String conntime) {
		// The expected format is a timestamp string. The header gives its length as 12.
		if (dataset != null) {
			dataset.addColumn("vc_conn_time");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_conn_time", conntime);
		}
	}

	/**
	 * Location text. The header allows up to 1000 bytes, and the field is optional.
	 */
	public void setLocus(String locus){
		if (dataset != null) {
			dataset.addColumn("vc_locus");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_locus", locus);
		}
	}

	public void setMobileTel(String mobileTel){
		if (dataset != null) {
			dataset.addColumn("vc_mobile_tel");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel", mobileTel);
		}
	}

	/**
	 * 操作类型（见操作类型字典）, 长度2
	 * 
	 * @param optype
	 */
	public void setOpType(String optype) {
		// Operation type is a two-character code taken from the operation type dictionary.
		if (dataset != null) {
			dataset.addColumn("vc_op_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_op_type", optype);
		}
	}

	/**
	 * 机器名称 ,长度50
	 * 
	 * @param machinename
	 */
	public void setStation(String machinename) {
		if (dataset != null) {
			dataset.addColumn("vc_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_station", machinename);
		}
	}

	/**
	 * <b>功能说明</b> 获取错误内容<br>
	 * <b>使用说明</b> 获取包内的错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited error text to read error_info from the dataset. Returns an empty
		// string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * <b>功能说明</b> 获取错误码<br>
	 * <b>使用说明</b> 获取包内的错误编号
	 */
	public long getErrorNo() {
		// Returns 0 when there is no dataset, the same as error number 0.
		if (dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}
}
