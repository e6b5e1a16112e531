package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <br>
 * 请求参数<br>
 * 参数名称 参数类型 参数类型 说明<br>
 * VC_FILE_PATH string 文件路径<br>
 * L_OFFSET double 偏移量 1*8<br>
 * L_LENGTH double 长度 1*8<br>
 * VC_CODE string 股票代码<br>
 * L_SERIAL_NO double 信息编号<br>
 * 
 * 返回参数<br>
 * VC_CONTENT string 内容<br>
 */
public class MacsInfoMineContentPacket extends MacsCommBiz {

	/**
	 * Function number of the content request.
	 */
	public static final int FUNCTION_ID = 401;
	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsInfoMineContentPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsInfoMineContentPacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsInfoMineContentPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Setters append a row only when the dataset is empty, so all fields land in one request row.
	 */
	public void setLength(long l_length) {
		if (dataset != null) {
			dataset.addColumn("l_length");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_length", l_length);
		}
	}

	public void setOffset(long l_offset) {
		if (dataset != null) {
			dataset.addColumn("l_offset");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_offset", l_offset);
		}
	}

	public void setSerialNo(long l_serial_no) {
		if (dataset != null) {
			dataset.addColumn("l_serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_serial_no", l_serial_no);
		}
	}

	public void setCode(String vc_code) {
		if (dataset != null) {
			dataset.addColumn("vc_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_code", vc_code);
		}
	}

	/**
	 * Column name is vc_file_path, with an underscore, unlike the vc_filepath used by the F10
	 * packets.
	 */
	public void setFilePath(String vc_file_path) {
		if (dataset != null) {
			dataset.addColumn("vc_file_path");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_file_path", vc_file_path);
		}
	}

	/* vc_content */
	public String getContent() {
		if (dataset != null) {
			return dataset.getString("vc_content");
		}
		return "";
	}

}
