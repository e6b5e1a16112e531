package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货合约保证金查询: contract, exchange, price step.
 */
public class FutsContractBailQuery extends FuturesCommBiz {

	public static final int FUNCTION_ID = 1510;

	/**
	 * 用来解析返回包
	 */
	public FutsContractBailQuery(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来组装请求包
	 */
	public FutsContractBailQuery() {
		super(FUNCTION_ID);
	}

	public void setContractCode(String value) {
		putField("contract_code", value);
	}

	public void setFutuExchType(String value) {
		putField("futu_exch_type", value);
	}

	public String getContractCode() {
		return getField("contract_code");
	}

	/**
	 * exchange_type is a reply field apart from futu_exch_type; the request sets only
	 * futu_exch_type.
	 */
	public String getExchangeType() {
		return getField("exchange_type");
	}

	public String getFutuExchType() {
		return getField("futu_exch_type");
	}

	/**
	 * The contract's minimum price move, returned as the reply's text.
	 */
	public String getFutuPriceStep() {
		return getField("futu_price_step");
	}
}
