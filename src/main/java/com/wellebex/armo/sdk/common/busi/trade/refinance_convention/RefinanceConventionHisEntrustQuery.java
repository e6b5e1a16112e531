package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *再融资协议查询
 */
public class RefinanceConventionHisEntrustQuery extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9090;
	
    /**
     * FUNCTION_ID is passed to g after super(buffer), so decoded replies keep function 9090 like
     * new requests.
     */
    public RefinanceConventionHisEntrustQuery(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议查询初始化方法
	 */
	public RefinanceConventionHisEntrustQuery() {
		// A new request starts with function 9090 and no fields set.
		super(FUNCTION_ID);
	}	
	

	/**
	 * 设置请求日期的起始日,格式:yyyyMMdd
	 */
	public void setBeginDate(String value) {
		// Returns silently when dataset is null, so the date is dropped. The yyyyMMdd format is not
		// checked here.
		if (dataset == null){
			return;
		}
		dataset.addColumn("begin_date");
		// Same order as the other setters: dataset.addColumn with the key, dataset.appendRow only when dataset.getRowCount() is 0, then dataset.updateString
		// with the value.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("begin_date",value);
	}
	/**
	 * 设置请求日期截止日,格式:yyyyMMdd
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
	 * 设置合约编号
	 */
	public void setRefpreapplyId(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreapply_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreapply_id",value);
	}
	/**
	 * 设置合约状态
	 */
	public void setRefpreapplyStatus(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreapply_status");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreapply_status",value);
	}
	/**
	 * <pre>
	 * 设置合约类型
	 * 		1：展期互转协议，2：期限再融资协议，3：待偿期再融资协议
	 * </pre>
	 */
	public void setRefpreapplyType(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refpreapply_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refpreapply_type",value);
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
	 * 设置本次请求条数。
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
	 * 获取批量批号
	 */
	public String getBatchNo() {
		// Getters return "" when dataset is null, which looks the same as an empty field.
		if (dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
	}
	/**
	 * 获取分支机构代码
	 */
	public String getBranchNo() {
		if (dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	 * 获取成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}
	/**
	 * 获取成交金额
	 */
	public String getBusinessBalance() {
		if (dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * 获取客户代码
	 */
	@Override
	public String getClientId() {
		if (dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	 * 获取申请日
	 */
	public String getCurrDate() {
		if (dataset != null){
			return dataset.getString("curr_date");
		}
		return "";
	}
	/**
	 * 获取申请时间
	 */
	public String getCurrTime() {
		if (dataset != null){
			return dataset.getString("curr_time");
		}
		return "";
	}
	/**
	 * 获取截止日期
	 */
	public String getEndDate() {
		if (dataset != null){
			return dataset.getString("end_date");
		}
		return "";
	}
	/**
	 * 获取申请数量
	 */
	public String getEntrustAmount() {
		if (dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	/**
	 * 获取申请金额
	 */
	public String getEntrustBalance() {
		if (dataset != null){
			return dataset.getString("entrust_balance");
		}
		return "";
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
	 * 获取资金账号
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	 * 获取初始日期
	 */
	public String getInitDate() {
		if (dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取货币种类
	 * 		人民币 RMB 0
	 * 		美元 USD 1
	 * </pre>
	 */
	public String getMoneyType() {
		if (dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * 获取操作分支机构
	 */
	public String getOpBranchNo() {
		if (dataset != null){
			return dataset.getString("op_branch_no");
		}
		return "";
	}
	/**
	 * 获取委托方式
	 */
	public String getOpEntrustWay() {
		if (dataset != null){
			return dataset.getString("op_entrust_way");
		}
		return "";
	}
	/**
	 * 获取操作站点
	 */
	public String getOpStation() {
		if (dataset != null){
			return dataset.getString("op_station");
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
	 * 获取相关费用类型
	 */
	public String getReffareType() {
		if (dataset != null){
			return dataset.getString("reffare_type");
		}
		return "";
	}
	/**
	 * 获取占用金额或股票数。
	 */
	public String getRefoccupedRate() {
		if (dataset != null){
			return dataset.getString("refoccuped_rate");
		}
		return "";
	}
	/**
	 * 获取合约编号
	 */
	public String getRefpreapplyId() {
		if (dataset != null){
			return dataset.getString("refpreapply_id");
		}
		return "";
	}
	/**
	 * 获取合约申请方式
	 */
	public String getRefpreapplyMode() {
		if (dataset != null){
			return dataset.getString("refpreapply_mode");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取合约状态
	 * 		1：审核-正常，5：审核-未通过，9：委托失败
	 * </pre>
	 */
	public String getRefpreapplyStatus() {
		if (dataset != null){
			return dataset.getString("refpreapply_status");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取合约类型
	 * 		1：展期互转协议，2：期限再融资协议，3：待偿期再融资协议
	 * </pre>
	 */
	public String getRefpreapplyType() {
		if (dataset != null){
			return dataset.getString("refpreapply_type");
		}
		return "";
	}
	/**
	 * 获取期限合约退费比例
	 */
	public String getRefpreendRate() {
		if (dataset != null){
			return dataset.getString("refpreend_rate");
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
	 * 获取协议类型
	 */
	public String getRefType() {
		if (dataset != null){
			return dataset.getString("ref_type");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取退费比例
	 * 		按照月化利率：1/12*（日利率*30）*100；退费比例＝（合约最后期限-当前日期）/30*月化利率*（计息基数*合约份数缩小系数）
	 * </pre>
	 */
	public String getRefusedRate() {
		if (dataset != null){
			return dataset.getString("refused_rate");
		}
		return "";
	}
	/**
	 * 获取备注
	 */
	public String getRemark() {
		if (dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}
	/**
	 * 获取起始日期
	 */
	public String getStartDate() {
		if (dataset != null){
			return dataset.getString("start_date");
		}
		return "";
	}
	/**
	 * 获取股东代码
	 */
	public String getStockAccount() {
		if (dataset != null){
			return dataset.getString("stock_account");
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
	 * 获取股票类别
	 */
	public String getStockType() {
		if (dataset != null){
			return dataset.getString("stock_type");
		}
		return "";
	}
}
