/*
 * Builds requests and reads replies for function 402. The setters put the code, begin and end
 * dates, position and request count into one request row of the inherited dataset. The getters
 * read l_count and l_date back from a parsed reply. Each setter adds its column, creates the first
 * row only when the dataset has none, and then writes into that row, so the setters can be called
 * in any order and all land in the same row.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 请求参数<br>
 * 参数名称         参数类型 参数类型 说明<br>
 * VC_CODE          string   股票代码<br>
 * L_POSITION       double   定位串 1*8<br>
 * L_REQUEST_NUM    double   请求数量<br>
 * L_BEGIN_DATE     double   开始日期<br>
 * L_END_DATE       double   结束日期<br>
 */
public class MacsInfoMineSummaryPacket extends MacsCommBiz {

	public static final int FUNCTION_ID = 402;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsInfoMineSummaryPacket(byte[] buffer) {
		super(buffer);
		// The function id is set after super(buffer) so that the parsed packet carries 402.
		setFunctionId(MacsInfoMineSummaryPacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsInfoMineSummaryPacket() {
		super(FUNCTION_ID);
	}

	public void setBeginDate(long l_begin_date) {
		if (dataset != null) {
			dataset.addColumn("l_begin_date");
			// Example: on an empty dataset the first setter appends row 0, and a later setter sees
			// a row count of 1 and writes into that same row.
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

	public void setRequestNum(long lRequestNum) {
		if (dataset != null) {
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", lRequestNum);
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

	/* l_count */
	public long getCount() {
		if (dataset != null) {
			return dataset.getLong("l_count");
		}
		// With no dataset, both getters fall back to 0.
		return 0;
	}

	/* l_date */
	public long getDate() {
		if (dataset != null) {
			return dataset.getLong("l_date");
		}
		return 0;
	}

}
