package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货委托下单. Reply: entrust_no.
 */
public class FutsEntrustConfirmPacket extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1004;

	/**
	 * 用来解析返回包
	 */
	public FutsEntrustConfirmPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsEntrustConfirmPacket() {
		super(FUNCTION_ID);
	}

	public void setContractCode(String value) {
		putField("contract_code", value);
	}

	public void setFutuExchType(String value) {
		putField("futu_exch_type", value);
	}

	public void setExchangeType(String value) {
		putField("exchange_type", value);
	}

	public void setFuturesAccount(String value) {
		putField("futures_account", value);
	}

	public void setEntrustBs(String value) {
		putField("entrust_bs", value);
	}

	public void setFuturesDirection(String value) {
		putField("futures_direction", value);
	}

	public void setHedgeType(String value) {
		putField("hedge_type", value);
	}

	/**
	 * Amounts and prices travel as text. No conversion or rounding happens here, so pass them
	 * already formatted.
	 */
	public void setEntrustAmount(String value) {
		putField("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		putField("entrust_price", value);
	}

	/**
	 * entrust_price and futu_entrust_price are separate fields, and each setter fills only its
	 * own.
	 */
	public void setFutuEntrustPrice(String value) {
		putField("futu_entrust_price", value);
	}

	public void setSeatNo(String value) {
		putField("seat_no", value);
	}

	public void setEntrustNo(String value) {
		putField("entrust_no", value);
	}

	public void setMobileCode(String value) {
		putField("mobile_code", value);
	}

	public void setQueryMode(String value) {
		putField("query_mode", value);
	}

	/**
	 * The order number to keep for FutsEntrustCancelPacket.setEntrustNo.
	 */
	public String getEntrustNo() {
		return getField("entrust_no");
	}

	public String getEntrustAmount() {
		return getField("entrust_amount");
	}

	public String getContractCode() {
		return getField("contract_code");
	}
}
