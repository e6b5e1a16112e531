/*
 * Builds the function-9011 request for the range of refinancing funds a client may apply for, then
 * reads the high balance, low balance and report unit from the reply. The setter writes into the
 * first row of the inherited dataset, and the getters read named columns from it.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 可申请的再融资资金额度查询。
 */
public class RefinanceConventionMoneyQuery extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9011;

    public RefinanceConventionMoneyQuery(byte buffer[]) {
        super(buffer);
        // This runs after super(buffer), so FUNCTION_ID is set on the packet built from the raw
        // bytes.
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 可申请的再融资资金额度查询初始化方法
	 */
	public RefinanceConventionMoneyQuery() {
		super(FUNCTION_ID);
	}	

	/**
	 * <pre>
	 * 设置合约类型
	 * 		1：展期互转协议，2：期限再融资协议，3：待偿期再融资协议
	 * </pre>
	 */
	public void setRefpreapplyMode(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreapply_mode");
		// A row is added only when none exists, so every field set on this packet shares one row.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreapply_mode",value);
	}
	
	/**
	 * 获取当前最高的可申请融资资金额度
	 */
	public String getHighBalance() {
		// Returns "" when dataset is null, the same as an absent limit.
		if (dataset != null){
			return dataset.getString("high_balance");
		}
		return "";
	}
	/**
	 * 获取当前最小的可申请融资资金额度
	 */
	public String getLowBalance() {
		if (dataset != null){
			return dataset.getString("low_balance");
		}
		return "";
	}
	/**
	 * 获取报价单位
	 */
	public String getReportUnit() {
		if (dataset != null){
			return dataset.getString("report_unit");
		}
		return "";
	}
}
