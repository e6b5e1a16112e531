package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期权行权/放弃行权申请. Reply: exercise_no.
 */
public class FutsExerciseApplyPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 28030;

	/**
	 * 用来解析返回包
	 */
	public FutsExerciseApplyPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsExerciseApplyPacket() {
		super(FUNCTION_ID);
	}

	public void setContractCode(String value) {
		putField("contract_code", value);
	}

	public void setExchangeType(String value) {
		putField("exchange_type", value);
	}

	public void setFutuExchType(String value) {
		putField("futu_exch_type", value);
	}

	/**
	 * The amount travels as text, formatted by the caller.
	 */
	public void setApplyAmount(String value) {
		putField("apply_amount", value);
	}

	public void setSeatNo(String value) {
		putField("seat_no", value);
	}

	/**
	 * The number FutsExerciseCancelApplyPacket.setExerciseNo takes to withdraw this application.
	 */
	public String getExerciseNo() {
		return getField("exercise_no");
	}
}
