package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期权行权申请撤销 by exercise_no.
 */
public class FutsExerciseCancelApplyPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 28031;

	/**
	 * 用来解析返回包
	 */
	public FutsExerciseCancelApplyPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsExerciseCancelApplyPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * The exercise_no a FutsExerciseApplyPacket reply returned; it names the application to
	 * withdraw.
	 */
	public void setExerciseNo(String value) {
		putField("exercise_no", value);
	}

	public void setContractCode(String value) {
		putField("contract_code", value);
	}

	public void setSeatNo(String value) {
		putField("seat_no", value);
	}

	public String getExerciseNo() {
		return getField("exercise_no");
	}
}
