package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 再融标的利率查询。
 */
public class RefinanceConventionRateQuery extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9003;

    /**
     * Applies function 9003 after the parent has taken the buffer.
     */
    public RefinanceConventionRateQuery(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融标的利率查询初始化方法
	 */
	public RefinanceConventionRateQuery() {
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
	 * 设置定位串
	 */
	public void setPositionStr(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("position_str");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("position_str",value);
	}
	/**
	 * <pre>
	 * 设置请求标识
	 * 		0：整体、1：空方、2：多方。
	 * </pre>
	 */
	public void setRefBs(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("ref_bs");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("ref_bs",value);
	}
	/**
	 * 设置再融期限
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
	 * 设置协议类型
	 */
	public void setRefType(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("ref_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("ref_type",value);
	}
	/**
	 * 设置请求记录数
	 */
	public void setRequestNum(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("request_num");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("request_num",value);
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
	 * <pre>
	 * 获取交易市场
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
	public String getExchangeType() {
		if (dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 获取定位串
	 */
	public String getPositionStr() {
		if (dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取是否可以申请展期
	 * 		0：可以， 1：不可以
	 * </pre>
	 */
	public String getPostponeFlag() {
		// The flags are strings, where "0" means allowed. "" is returned when dataset is null, so it is
		// neither yes nor no.
		if (dataset != null){
			return dataset.getString("postpone_flag");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取是否可以提前还款
	 * 		0：可以， 1：不可以
	 * </pre>
	 */
	public String getPreendFlag() {
		if (dataset != null){
			return dataset.getString("preend_flag");
		}
		return "";
	}
	/**
	 * 获取期限合约年化利率
	 */
	public String getPretermYearRate() {
		if (dataset != null){
			return dataset.getString("preterm_year_rate");
		}
		return "";
	}
	/**
	 * 获取合约转期限利率基数
	 */
	public String getRefbaseRate() {
		if (dataset != null){
			return dataset.getString("refbase_rate");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取是否可以融资
	 * 整体：0：不可再融，1：可以再融，2：不可再融资不能卖。
	 * 多空：2：不可再融资不能卖，其它无意义
	 * </pre>
	 */
	public String getRefBs() {
		if (dataset != null){
			return dataset.getString("ref_bs");
		}
		return "";
	}
	/**
	 * 获取再融资利率
	 */
	public String getRefRate() {
		if (dataset != null){
			return dataset.getString("ref_rate");
		}
		return "";
	}
	/**
	 * 获取再融资期限
	 */
	public String getRefTerm() {
		if (dataset != null){
			return dataset.getString("ref_term");
		}
		return "";
	}
	/**
	 * 获取协议类型
	 */
	public String getRefType() {
		if (dataset != null){
			return dataset.getString("ref_type");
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
	 * <pre>
	 * 获取是否可以申请互转
	 * 		0：可以,  1：不可以
	 * </pre>
	 */
	public String getUnderlyFlag() {
		if (dataset != null){
			return dataset.getString("underly_flag");
		}
		return "";
	}
	/**
	 * 获取展期相关年化利率
	 */
	public String getYearRate() {
		if (dataset != null){
			return dataset.getString("year_rate");
		}
		return "";
	}
}
