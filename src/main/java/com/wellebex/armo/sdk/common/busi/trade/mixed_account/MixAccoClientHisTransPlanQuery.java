package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 自动交易计划历史查询（高级查询） 功能号：9608
 */
@Deprecated
public class MixAccoClientHisTransPlanQuery extends MixAccoClientTransPlanQuery {
	/**
	 * <br/>功能号：9608   自动交易计划历史查询（高级查询）
	 */
	public static final int FUNCTION_ID2 = 9608;


    /**
     * Goes through the protected parent constructor, so the packet carries 9608 while keeping
     * every 9607 field accessor.
     */
    public MixAccoClientHisTransPlanQuery() {
    	super(FUNCTION_ID2);
    }

	public MixAccoClientHisTransPlanQuery(byte[] bs) {
		super(bs);
		// g replaces the 9607 that the parent byte constructor applies with 9608.
		setFunctionId(FUNCTION_ID2);
	}

	/**
	 * 设置 开始日期
	 * FieldMeta [name=qrbegin_date, type=STRING, size=8, desc=开始日期]
	 */
	public void setQrbeginDate(String qrbeginDate) {
		dataset.updateString("qrbegin_date", qrbeginDate);
	}

	/**
	 * 设置 结束日期
	 * FieldMeta [name=qrend_date, type=STRING, size=8, desc=结束日期]
	 */
	public void setQrendDate(String qrendDate) {
		dataset.updateString("qrend_date", qrendDate);
	}

}
