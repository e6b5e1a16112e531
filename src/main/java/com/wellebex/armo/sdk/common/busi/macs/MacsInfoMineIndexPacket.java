package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 请求参数<br>
 * 参数名称 参数类型 参数类型 说明<br>
 * VC_CODE string 股票代码<br>
 * L_POSITION double 定位串 1*8<br>
 * L_REQUEST_NUM double 请求数量<br>
 * L_BEGIN_DATE double 开始日期<br>
 * L_END_DATE double 结束日期<br>
 * 
 * <br>
 * 返回参数<br>
 * 参数名称 参数类型 参数类型 说明<br>
 * L_OFFSET double 偏移量 1*8<br>
 * L_LENGTH double 长度 1*8<br>
 * L_DATE double 日期 1*8<br>
 * L_TIME double 时间 1*8<br>
 * VC_CODE string 股票代码<br>
 * L_SERIAL_NO double 信息编号<br>
 * 
 * VC_TITLE string 文件标题<br>
 * VC_FILE_PATH string 文件路径<br>
 */
public class MacsInfoMineIndexPacket extends MacsCommBiz {

	/**
	 * Function number of the index query.
	 */
	public static final int FUNCTION_ID = 400;
	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsInfoMineIndexPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsInfoMineIndexPacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsInfoMineIndexPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Dates are written as longs into the single request row. A row is appended only if none
	 * exists.
	 */
	public void setBeginDate(long l_begin_date) {
		if (dataset != null) {
			dataset.addColumn("l_begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_begin_date", l_begin_date);
		}
	}

	public void setEndDate(long l_end_date) {
		if (dataset != null) {
			dataset.addColumn("l_end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_end_date", l_end_date);
		}
	}

	public void setRequestNum(long lRequestNum) {
		if (dataset != null) {
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", lRequestNum);
		}
	}

	/* l_position */
	public long getPosition() {
		// l_position is both a request column, written by setPosition, and read back here. Returns
		// 0 when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("l_position");
		}
		return 0;
	}

	/**
	 * 定位串
	 */
	public void setPosition(long l_position) {
		if (dataset != null) {
			dataset.addColumn("l_position");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_position", l_position);
		}
	}

	/* vc_code */
	public String getCode() {
		if (dataset != null) {
			return dataset.getString("vc_code");
		}
		return "";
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

	/* l_date */
	public long getDate() {
		// Numeric reply getters return 0 without a dataset, so 0 also means "no data".
		if (dataset != null) {
			return dataset.getLong("l_date");
		}
		return 0;
	}

	/* l_length */
	public long getLength() {
		if (dataset != null) {
			return dataset.getLong("l_length");
		}
		return 0;
	}

	/* l_offset */
	public long getOffset() {
		if (dataset != null) {
			return dataset.getLong("l_offset");
		}
		return 0;
	}

	/* l_serial_no */
	public long getSerialNo() {
		if (dataset != null) {
			return dataset.getLong("l_serial_no");
		}
		return 0;
	}

	/* l_time */
	public long getTime() {
		if (dataset != null) {
			return dataset.getLong("l_time");
		}
		return 0;
	}

	/* vc_file_path */
	public String getFilePath() {
		// Column name is vc_file_path, with an underscore.
		if (dataset != null) {
			return dataset.getString("vc_file_path");
		}
		return "";
	}

	/* vc_title */
	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("vc_title");
		}
		return "";
	}

}
