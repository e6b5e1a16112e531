/*
 * Builds the request packet with function id 709 carrying booked-quota fields: action, date range,
 * quota, product id, currency and remark. It reads back the error number, error info and serial
 * number. Setters use the add-column, append-row-if-empty, update steps on the inherited dataset,
 * so all fields share one row. Getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaPacket extends MarginTradePacket {
	/**
	 * Function id for this booking request; the quota query class uses 710.
	 */
	public final static int FUNC_ID = 709;

	/**
	 * The superclass takes the buffer first, and setFunctionId(FUNC_ID) then applies 709.
	 */
	public MarginFinBookQuotaPacket(byte[] sendBuffer) {
		super(sendBuffer);
		setFunctionId(FUNC_ID);
	}

	public MarginFinBookQuotaPacket() {
		super(FUNC_ID);
	}

	/**
	 * <p>
	 * 操作方式
	 * </p>
	 */
	public void setActionIn(String param) {
		if (dataset != null) {
			dataset.addColumn("action_in");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", param);
		}
	}

	/**
	 * <p>
	 * 起始日期
	 * </p>
	 */
	public void setBeginDate(String param) {
		// Dates are strings; nothing here checks their format or that begin_date precedes
		// end_date.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", param);
		}
	}

	/**
	 * <p>
	 * 预约额度
	 * </p>
	 */
	public void setBookedQuota(String param) {
		// The quota is written as a string, with no parsing, sign check or limit.
		if (dataset != null) {
			dataset.addColumn("booked_quota");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("booked_quota", param);
		}
	}

	/**
	 * <p>
	 * 融资产品号
	 * </p>
	 */
	public void setCrdtproductId(String param) {
		if (dataset != null) {
			dataset.addColumn("crdtproduct_id");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("crdtproduct_id", param);
		}
	}

	/**
	 * <p>
	 * 结束日期
	 * </p>
	 */
	public void setEndDate(String param) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", param);
		}
	}

	/**
	 * <p>
	 * 币种
	 * </p>
	 */
	public void setMoneyType(String param) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", param);
		}
	}

	/**
	 * <p>
	 * 备注
	 * </p>
	 */
	public void setRemark(String param) {
		if (dataset != null) {
			dataset.addColumn("remark");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("remark", param);
		}
	}

	/**
	 * <p>
	 * 返回信息
	 * </p>
	 */
	@Override
	public String getErrorInfo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_info");
		}
		return ret;
	}

	/**
	 * <p>
	 * 返回码
	 * </p>
	 */
	public String getErrorNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 流水号
	 * </p>
	 */
	public String getSerialNo() {
		// Reads serial_no from the dataset. This class has no setter for that key.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("serial_no");
		}
		return ret;
	}
}
