/*
 * Builds a TradePacket for function id 284 by writing approve_amount, oppose_amount, waive_amount,
 * isin_code, motion_id, placard_id, settle_id, stock_account and stock_code into the inherited
 * dataset. Its one getter reads request_id. Each setter checks the dataset for null first and does
 * nothing without one. The field names match the columns HKVoteDeclarationHisQueryPacket reads.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKVoteDeclarationPacket extends TradePacket{
	
	/**
	 * Public static id used by both constructors.
	 */
	public static final int functionId = 284;
	
	/**
	 * Hands the buffer to TradePacket and then sets this class's id, so the id is written after
	 * the superclass constructor has run.
	 */
	public HKVoteDeclarationPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(functionId);
	}

	public HKVoteDeclarationPacket() {
		super(functionId);
	}

	/**
	 * Removes any earlier approve_amount and appends a record only if there are no rows, so every
	 * setter here fills the same existing record instead of adding one per field.
	 */
	public void setApproveAmount(String value) {
		if (dataset != null) {
			dataset.removeField("approve_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("approve_amount", value);
		}
	}

	public void setIsinCode(String value) {
		if (dataset != null) {
			dataset.removeField("isin_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("isin_code", value);
		}
	}

	public void setMotionId(String value) {
		if (dataset != null) {
			dataset.removeField("motion_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("motion_id", value);
		}
	}

	public void setOpposeAmount(String value) {
		if (dataset != null) {
			dataset.removeField("oppose_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("oppose_amount", value);
		}
	}

	public void setPlacardId(String value) {
		if (dataset != null) {
			dataset.removeField("placard_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("placard_id", value);
		}
	}

	public void setSettleId(String value) {
		if (dataset != null) {
			dataset.removeField("settle_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("settle_id", value);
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

	public void setWaiveAmount(String value) {
		if (dataset != null) {
			dataset.removeField("waive_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRecord();
			dataset.setString("waive_amount", value);
		}
	}

	/**
	 * Reads request_id from the dataset, or returns an empty string when there is no dataset.
	 */
	public String getRequestId() {
		if (dataset != null) {
			return dataset.getString("request_id");
		} else {
			return "";
		}
	}

}
