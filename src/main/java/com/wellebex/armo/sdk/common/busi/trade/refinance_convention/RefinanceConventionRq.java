package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *再融资协议申请
 */
public class RefinanceConventionRq extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9014;

    /**
     * Applies function 9014 after super(buffer).
     */
    public RefinanceConventionRq(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议申请初始化方法
	 */
	public RefinanceConventionRq() {
		super(FUNCTION_ID);
	}	

	/**
	 * 设置批量批号
	 */
	public void setBatchNo(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("batch_no");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("batch_no",value);
	}
	/**
	 * 设置截止日期,格式:yyyyMMdd
	 */
	public void setEndDate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("end_date");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("end_date",value);
	}
	/**
	 * 设置应申请数量,如果根据数量获取资金,那么该值必填
	 */
	public void setEntrustAmount(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("entrust_amount");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("entrust_amount",value);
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
	 * <pre>
	 * 设置占用金额或股票数
	 * 		按年计息基数的百分比
	 * </pre>
	 */
	public void setRefoccupedRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refoccuped_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refoccuped_rate",value);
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
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreapply_mode",value);
	}
	/**
	 * <pre>
	 * 设置退费比例
	 * 		按照月化利率：1/12*（日利率*30）*100；
	 * 退费比例＝（合约最后期限-当前日期）/30*月化利率*（计息基数*合约份数缩小系数）
	 * </pre>
	 */
	public void setRefpreendRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreend_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreend_rate",value);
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
	 * <pre>
	 * 设置期限利率
	 * 		按年计息基数的百分比
	 * </pre>
	 */
	public void setRefusedRate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refused_rate");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refused_rate",value);
	}
	/**
	 * 设置起始日期,格式:yyyyMMdd
	 */
	public void setStartDate(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("start_date");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("start_date",value);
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
	 * 获取批量批号
	 */
	public String getBatchNo() {
		if (dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
	}
	/**
	 * 获取合约编号
	 */
	public String getRefpreapplyId() {
		// Returns "" when dataset is null, the same as an unassigned id.
		if (dataset != null){
			return dataset.getString("refpreapply_id");
		}
		return "";
	}
}
