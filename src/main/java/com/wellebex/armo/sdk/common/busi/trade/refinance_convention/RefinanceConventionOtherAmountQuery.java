package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *再融资协议额度查询
 */
public class RefinanceConventionOtherAmountQuery extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9021;

    /**
     * Applies function 9021 after super(buffer) has run.
     */
    public RefinanceConventionOtherAmountQuery(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议额度查询初始化方法
	 */
	public RefinanceConventionOtherAmountQuery() {
		super(FUNCTION_ID);
	}	

	/**
	 * <pre>
	 * 设置交易市场
	 * 		上海-沪A SSE A	1
	 * 		上海-沪B SSE B	2
	 * 		深圳-深A SZSE A	J
	 * 		深圳-深B SZSE B	K
	 * 		伦敦金属交易所 LME	R
	 * 		港股交易所	 FE	d
	 * 		上海-沪期权 SSE OPTION	l
	 * 		深圳-深期权 SZSE Option	m
	 * 		大宗交易 （沪） 45 （深） 46
	 * 		中金所 CFFEX cffex_option
	 * 		上海商品交易所 shfe_option
	 * 		大连商品交易所 dce_option
	 * 		郑州商品交易所 czce_option
	 * 		上海国际能源交易中心 ine_option
	 * 		全国银行间市场 nibor
	 * 		上海期货 shfe
	 * 		大连期货 dce
	 * 		郑州期货 czce
	 * 		中金所 cffex
	 * </pre>
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("exchange_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("exchange_type",value);
	}
	/**
	 * 设置期限（天）
	 */
	public void setRefTerm(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("ref_term");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("ref_term",value);
	}
	/**
	 * 设置股票代码
	 */
	public void setStockCode(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("stock_code");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("stock_code",value);
	}
	
	/**
	 * 获取交易市场
	 */
	public String getExchangeType() {
		if (dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 获取期限（天）
	 */
	public String getRefTerm() {
		if (dataset != null){
			return dataset.getString("ref_term");
		}
		return "";
	}
	/**
	 * 获取可申请的再融资标的证券数量
	 */
	public String getShortAmount() {
		// short_amount comes back as a string, and "" when dataset is null. Parse it with care.
		if (dataset != null){
			return dataset.getString("short_amount");
		}
		return "";
	}
	/**
	 * 获取股票代码
	 */
	public String getStockCode() {
		if (dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	/**
	 * 获取股票名称
	 */
	public String getStockName() {
		if (dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
}
