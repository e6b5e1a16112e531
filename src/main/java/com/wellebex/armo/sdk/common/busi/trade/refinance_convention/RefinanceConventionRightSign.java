package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 展期互转协议签署。
 */
public class RefinanceConventionRightSign extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9023;

    /**
     * Applies function 9023 after the parent has parsed the buffer.
     */
    public RefinanceConventionRightSign(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 展期互转协议签署初始化方法
	 */
	public RefinanceConventionRightSign() {
		super(FUNCTION_ID);
	}	

	/**
	 * 设置备注
	 */
	public void setRemark(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("remark");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("remark",value);
	}
	
	/**
	 * 获取签订成功的合同编号
	 */
	public String getContractId() {
		// Returns "" when dataset is null, so check for empty before treating the signing as done.
		if (dataset != null){
			return dataset.getString("contract_id");
		}
		return "";
	}
}
