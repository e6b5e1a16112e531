/*
 * Fills and reads a TradePacket for function id 28561. Only start_date and end_date are set as
 * request fields. Getters read columns such as approve_amount, oppose_amount, waive_amount,
 * motion_id, placard_id, isin_code, report and accept ids and times, deal_status and result_info.
 * A null dataset makes the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKVoteDeclarationHisQueryPacket extends TradePacket{
	
	/**
	 * Public static id used by both constructors.
	 */
	public static final int functionId = 28561;
	
	/**
	 * The buffer goes to TradePacket before the id is set, so this class's id is written last.
	 */
	public HKVoteDeclarationHisQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	public HKVoteDeclarationHisQueryPacket() {
		super(functionId);
	}

	/**
	 * Removes any earlier end_date and adds a record only when the dataset is empty, so the value
	 * has a row to go into, then sets it. Repeated calls replace the field.
	 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.removeField("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("end_date", value);
		}
	}

	public void setStartDate(String value) {
		if (dataset != null) {
			dataset.removeField("start_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("start_date", value);
		}
	}

	public String getAcceptId() {
		if (dataset != null) {
			return dataset.getString("accept_id");
		} else {
			return "";
		}
	}

	public String getAcceptTime() {
		if (dataset != null) {
			return dataset.getString("accept_time");
		} else {
			return "";
		}
	}

	/**
	 * approve_amount, oppose_amount and waive_amount are the same field names that
	 * HKVoteDeclarationPacket writes, as are motion_id, placard_id, isin_code, settle_id,
	 * stock_account and stock_code read below.
	 */
	public String getApproveAmount() {
		if (dataset != null) {
			return dataset.getString("approve_amount");
		} else {
			return "";
		}
	}

	public String getDealStatus() {
		if (dataset != null) {
			return dataset.getString("deal_status");
		} else {
			return "";
		}
	}

	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	public String getHkdcBusinessType() {
		if (dataset != null) {
			return dataset.getString("hkdc_business_type");
		} else {
			return "";
		}
	}

	public String getIsinCode() {
		if (dataset != null) {
			return dataset.getString("isin_code");
		} else {
			return "";
		}
	}

	public String getMotionId() {
		if (dataset != null) {
			return dataset.getString("motion_id");
		} else {
			return "";
		}
	}

	public String getOpposeAmount() {
		if (dataset != null) {
			return dataset.getString("oppose_amount");
		} else {
			return "";
		}
	}

	public String getPlacardId() {
		if (dataset != null) {
			return dataset.getString("placard_id");
		} else {
			return "";
		}
	}

	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
	}

	public String getReportDate() {
		if (dataset != null) {
			return dataset.getString("report_date");
		} else {
			return "";
		}
	}

	public String getReportId() {
		if (dataset != null) {
			return dataset.getString("report_id");
		} else {
			return "";
		}
	}

	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		} else {
			return "";
		}
	}

	/**
	 * request_id is also the only column HKVoteDeclarationPacket.getRequestId reads.
	 */
	public String getRequestId() {
		if (dataset != null) {
			return dataset.getString("request_id");
		} else {
			return "";
		}
	}

	public String getResultInfo() {
		if (dataset != null) {
			return dataset.getString("result_info");
		} else {
			return "";
		}
	}

	public String getSeatNo() {
		if (dataset != null) {
			return dataset.getString("seat_no");
		} else {
			return "";
		}
	}

	public String getSettleId() {
		if (dataset != null) {
			return dataset.getString("settle_id");
		} else {
			return "";
		}
	}

	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	public String getValidFlagName() {
		if (dataset != null) {
			return dataset.getString("valid_flag_name");
		} else {
			return "";
		}
	}

	public String getWaiveAmount() {
		if (dataset != null) {
			return dataset.getString("waive_amount");
		} else {
			return "";
		}
	}

}
