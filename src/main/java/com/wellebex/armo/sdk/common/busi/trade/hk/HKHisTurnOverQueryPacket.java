/*
 * Fills and reads a TradePacket for function id 28597. Setters put request fields such as
 * start_date, end_date, exchange_type, stock_code and position_str into the inherited dataset.
 * Getters read result columns such as business_amount, entrust_no and the fare fields from that
 * same dataset. Every member first checks that dataset is non-null, so on a packet with no dataset
 * the setters silently do nothing and the getters return an empty string. The byte-array
 * constructor hands a buffer to TradePacket, the no-argument one starts from the function id
 * alone, and the setters may be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKHisTurnOverQueryPacket extends TradePacket{
	
	/**
	 * Id given to the packet by both constructors, through super in one and setFunctionId in the
	 * other; being public static final, it can be read without an instance.
	 */
	public static final int functionId = 28597;
	
	/**
	 * The buffer goes to TradePacket first and the id is set afterwards, so this class's id is the
	 * last one written during construction, whatever the superclass took from the bytes.
	 */
	public HKHisTurnOverQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	/**
	 * Starts a request carrying only the function id; because of the null checks, the setters
	 * write nothing unless TradePacket supplies a dataset.
	 */
	public HKHisTurnOverQueryPacket() {
		super(functionId);
	}

	/**
	 * Each setter follows the same three steps. It drops any existing end_date field so the field
	 * is not held twice, appends a record only when the dataset has no rows so setString has a row
	 * to write into, then stores the string. When rows already exist no new one is added, so
	 * successive setters all fill the existing record rather than creating one each.
	 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.removeField("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("end_date", value);
		}
	}

	/**
	 * Overrides the TradePacket version so exchange_type is written into the dataset with the same
	 * remove, ensure-a-row and set sequence as the other setters.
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

	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.removeField("money_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("money_type", value);
		}
	}

	/**
	 * Writes position_str, the same field name getPositionStr reads, so a value read from the
	 * dataset can be set on the next request unchanged.
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.removeField("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("position_str", value);
		}
	}

	public void setQueryDirection(String value) {
		if (dataset != null) {
			dataset.removeField("query_direction");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("query_direction", value);
		}
	}

	public void setQueryMode(String value) {
		if (dataset != null) {
			dataset.removeField("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("query_mode", value);
		}
	}

	/**
	 * request_num is taken as a String like every other field; no numeric check or range is
	 * applied here.
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.removeField("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("request_num", value);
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

	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.removeField("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("stock_account", value);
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
	 * Each getter reads one named column from dataset with getString and falls back to an empty
	 * string only when the dataset itself is null.
	 */
	public String getBsName() {
		if (dataset != null) {
			return dataset.getString("bs_name");
		} else {
			return "";
		}
	}

	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}

	public String getBusinessNo() {
		if (dataset != null) {
			return dataset.getString("business_no");
		} else {
			return "";
		}
	}

	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}

	public String getBusinessStatus() {
		if (dataset != null) {
			return dataset.getString("business_status");
		} else {
			return "";
		}
	}

	public String getBusinessTime() {
		if (dataset != null) {
			return dataset.getString("business_time");
		} else {
			return "";
		}
	}

	public String getBusinessTimes() {
		if (dataset != null) {
			return dataset.getString("business_times");
		} else {
			return "";
		}
	}

	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}

	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		} else {
			return "";
		}
	}

	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		} else {
			return "";
		}
	}

	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		} else {
			return "";
		}
	}

	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}

	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		} else {
			return "";
		}
	}

	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		} else {
			return "";
		}
	}

	public String getExchangeRate() {
		if (dataset != null) {
			return dataset.getString("exchange_rate");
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

	/**
	 * fare0 through fare5 and farex are each read as a separate column; nothing here adds them
	 * together or parses them as numbers.
	 */
	public String getFare0() {
		if (dataset != null) {
			return dataset.getString("fare0");
		} else {
			return "";
		}
	}

	public String getFare1() {
		if (dataset != null) {
			return dataset.getString("fare1");
		} else {
			return "";
		}
	}

	public String getFare2() {
		if (dataset != null) {
			return dataset.getString("fare2");
		} else {
			return "";
		}
	}

	public String getFare3() {
		if (dataset != null) {
			return dataset.getString("fare3");
		} else {
			return "";
		}
	}

	public String getFare4() {
		if (dataset != null) {
			return dataset.getString("fare4");
		} else {
			return "";
		}
	}

	public String getFare5() {
		if (dataset != null) {
			return dataset.getString("fare5");
		} else {
			return "";
		}
	}

	/**
	 * The field name is the lowercase farex rather than fareX, so the column name must keep that
	 * exact spelling.
	 */
	public String getFareX() {
		if (dataset != null) {
			return dataset.getString("farex");
		} else {
			return "";
		}
	}

	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	public String getOccurBalance() {
		if (dataset != null) {
			return dataset.getString("occur_balance");
		} else {
			return "";
		}
	}

	/**
	 * Returns the position_str column; see setPositionStr for passing it back on a later request.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	public String getPostAmount() {
		if (dataset != null) {
			return dataset.getString("post_amount");
		} else {
			return "";
		}
	}

	public String getPostBalance() {
		if (dataset != null) {
			return dataset.getString("post_balance");
		} else {
			return "";
		}
	}

	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}

	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}

	public String getSettleMoneyType() {
		if (dataset != null) {
			return dataset.getString("settle_money_type");
		} else {
			return "";
		}
	}

	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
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

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	public String getTradeMoneyType() {
		if (dataset != null) {
			return dataset.getString("trade_money_type");
		} else {
			return "";
		}
	}

}
