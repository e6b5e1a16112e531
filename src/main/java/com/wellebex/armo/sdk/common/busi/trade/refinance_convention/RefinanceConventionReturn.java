/*
 * Builds the function-9016 repayment request for a refinancing agreement. The cash compact id and
 * repayment amount go into one dataset row, and refpreapply_id is read back from the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *再融资协议还款
 */
public class RefinanceConventionReturn extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9016;

    public RefinanceConventionReturn(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议还款初始化方法
	 */
	public RefinanceConventionReturn() {
		super(FUNCTION_ID);
	}	

	/**
	 * 设置待偿期合同编号
	 */
	public void setCashcompactId(String value) {
		// With no dataset the value is dropped without an error, so a skipped call cannot be told
		// from an unset field.
		if (dataset == null){
			return;
		}
		dataset.addColumn("cashcompact_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("cashcompact_id",value);
	}
	/**
	 * 设置还款数量
	 */
	public void setEntrustAmount(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("entrust_amount");
		// Only the first field written appends a row, and the other setter then writes into that
		// same row.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("entrust_amount",value);
	}
	
	/**
	 * 获取成交编号
	 */
	public String getRefpreapplyId() {
		if (dataset != null){
			return dataset.getString("refpreapply_id");
		}
		return "";
	}
}
