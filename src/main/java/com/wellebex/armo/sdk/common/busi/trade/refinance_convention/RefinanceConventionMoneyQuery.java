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

    /**
     * Applies function 9011 after the buffer is handed to the parent.
     */
    public RefinanceConventionMoneyQuery(byte buffer[]) {
        super(buffer);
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
		if (i == null){
			return;
		}
		i.i("refpreapply_mode");
		if (i.b() == 0) {
			i.h();
		}
		i.a("refpreapply_mode",value);
	}
	
	/**
	 * 获取当前最高的可申请融资资金额度
	 */
	public String getHighBalance() {
		// Returns "" when i is null, the same as an absent limit.
		if (i != null){
			return i.e("high_balance");
		}
		return "";
	}
	/**
	 * 获取当前最小的可申请融资资金额度
	 */
	public String getLowBalance() {
		if (i != null){
			return i.e("low_balance");
		}
		return "";
	}
	/**
	 * 获取报价单位
	 */
	public String getReportUnit() {
		if (i != null){
			return i.e("report_unit");
		}
		return "";
	}
}
