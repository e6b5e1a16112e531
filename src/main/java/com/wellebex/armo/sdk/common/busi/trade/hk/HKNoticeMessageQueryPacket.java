/*
 * Fills and reads a TradePacket for function id 28564. Setters write start_date, end_date,
 * exchange_type, message_type and stock_code into the inherited dataset. Getters read columns such
 * as message_desc, the hkdc type fields, and the paired assist codes with their descriptions. Each
 * member checks the dataset for null first, so without one the setters do nothing and the getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKNoticeMessageQueryPacket extends TradePacket{
	
	public static final int functionId = 28564;
	
	/**
	 * Gives the buffer to TradePacket and then sets this class's id, so the id is written after
	 * the superclass constructor has run.
	 */
	public HKNoticeMessageQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	/**
	 * Starts a request that carries only the function id; the fields are added afterwards through
	 * the setters.
	 */
	public HKNoticeMessageQueryPacket() {
		super(functionId);
	}

	/**
	 * Removes any earlier start_date and adds a row only if the dataset is empty, so the write has
	 * a record to land in, then sets the value. Calling it again replaces the field rather than
	 * duplicating it.
	 */
	public void setStartDate(String value) {
		if (dataset != null) {
			dataset.removeField("start_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("start_date", value);
		}
	}

	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.removeField("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("end_date", value);
		}
	}

	/**
	 * Overrides the TradePacket setter so exchange_type goes into this packet's dataset with the
	 * same remove, ensure-a-row and set steps.
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.removeField("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("exchange_type", value);
		}
	}

	public void setMessageType(String value) {
		if (dataset != null) {
			dataset.removeField("message_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("message_type", value);
		}
	}

	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.removeField("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("stock_code", value);
		}
	}

	/**
	 * Like every getter here, reads one column by name and returns an empty string only when there
	 * is no dataset at all.
	 */
	public String getOccurDate() {
		if (dataset != null) {
			return dataset.getString("occur_date");
		} else {
			return "";
		}
	}

	/**
	 * date2 and date3 are read as raw strings; no date parsing or format check happens here.
	 */
	public String getDate2() {
		if (dataset != null) {
			return dataset.getString("date2");
		} else {
			return "";
		}
	}

	public String getDate3() {
		if (dataset != null) {
			return dataset.getString("date3");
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

	public String getMessageDesc() {
		if (dataset != null) {
			return dataset.getString("message_desc");
		} else {
			return "";
		}
	}

	public String getMessageDate() {
		if (dataset != null) {
			return dataset.getString("message_date");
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

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	public String getHkdcStockType() {
		if (dataset != null) {
			return dataset.getString("hkdc_stock_type");
		} else {
			return "";
		}
	}

	public String getHkdcCirculateType() {
		if (dataset != null) {
			return dataset.getString("hkdc_circulate_type");
		} else {
			return "";
		}
	}

	public String getHkdcAuthorityType() {
		if (dataset != null) {
			return dataset.getString("hkdc_authority_type");
		} else {
			return "";
		}
	}

	/**
	 * Each assist code has its own description column, read by the matching Desc getter; the two
	 * are separate fields and are not joined here.
	 */
	public String getAssistCode1() {
		if (dataset != null) {
			return dataset.getString("assist_code1");
		} else {
			return "";
		}
	}

	public String getAssistCode1Desc() {
		if (dataset != null) {
			return dataset.getString("assist_code1_desc");
		} else {
			return "";
		}
	}

	public String getAssistCode2() {
		if (dataset != null) {
			return dataset.getString("assist_code2");
		} else {
			return "";
		}
	}

	public String getAssistCode2Desc() {
		if (dataset != null) {
			return dataset.getString("assist_code2_desc");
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

	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
	}

}
