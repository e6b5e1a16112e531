package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 再融资协议历史合同查询
 */
public class RefinanceConventionHisContractQuery extends MarginTradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID=9091;

    /**
     * FUNCTION_ID is passed to g only after super(buffer) has run, so a packet built from received
     * bytes still carries function 9091.
     */
    public RefinanceConventionHisContractQuery(byte buffer[]) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

	/**
	 * 再融资协议历史合同查询初始化方法
	 */
	public RefinanceConventionHisContractQuery() {
		// A new request starts from function 9091 alone; every query field stays unset until its
		// setter is called.
		super(FUNCTION_ID);
	}	

	/**
	 * 设置请求开始日期,格式:yyyyMMdd
	 */
	public void setBeginDate(String value) {
		// Every setter returns silently when dataset is null, so the value is dropped without an error.
		// Callers cannot tell a stored field from a skipped one.
		if (dataset == null){
			return;
		}
		dataset.addColumn("begin_date");
		// The calls always run in this order: dataset.addColumn with the key, then dataset.appendRow only when dataset.getRowCount() is 0,
		// then dataset.updateString with the value. Keep this order in every setter.
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("begin_date",value);
	}
	/**
	 * 设置合约编号
	 */
	public void setCashcompactId(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("cashcompact_id");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("cashcompact_id",value);
	}
	/**
	 * 设置请求截止日期,格式:yyyyMMdd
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
	 * <pre>
	 * 设置合同类型
	 * 		0：卖券还款协议，1：融资融券交易--融资交易，2:融资融券交易--融券交易
	 * </pre>
	 */
	public void setRefcompactType(String value) {
		if (dataset == null){
			return;
		}
		dataset.addColumn("refcompact_type");
		if (dataset.getRowCount() == 0) {
			dataset.appendRow();
		}
		dataset.updateString("refcompact_type",value);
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
	 * 设置记录数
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
	 * 获取分支机构代码
	 */
	public String getBranchNo() {
		// Every getter returns "" when dataset is null, so an empty string can mean either no packet
		// data or an empty field.
		if (dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	 * 获取合约编号
	 */
	public String getCashcompactId() {
		if (dataset != null){
			return dataset.getString("cashcompact_id");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取合约资金属性
	 * 		1：信用资金，2：专项资金
	 * </pre>
	 */
	public String getCashgroupProp() {
		if (dataset != null){
			return dataset.getString("cashgroup_prop");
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
	 * 获取合约数量
	 */
	public String getCompactAmount() {
		if (dataset != null){
			return dataset.getString("compact_amount");
		}
		return "";
	}
	/**
	 * 获取合约金额
	 */
	public String getCompactBalance() {
		if (dataset != null){
			return dataset.getString("compact_balance");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取截至当前日计息的合约利息
	 * 		按照利率及每次还款成功后计息基数计算
	 * </pre>
	 */
	public String getCompactInterest() {
		if (dataset != null){
			return dataset.getString("compact_interest");
		}
		return "";
	}
	/**
	 * 获取合约签订日期
	 */
	public String getCreateDate() {
		if (dataset != null){
			return dataset.getString("create_date");
		}
		return "";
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
	 * 获取合约发起的最后一个份数对应的价格
	 * 		若为期货类品种，则为其对应的挂牌基准价（当日）
	 * 		若为证券类品种，则为其对应的市值/份数系数
	 * </pre>
	 */
	public String getLastPrice() {
		if (dataset != null){
			return dataset.getString("last_price");
		}
		return "";
	}
	/**
	 * 获取货币代码
	 */
	public String getMoneyType() {
		if (dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * 获取原合约编号
	 */
	public String getOrigCashcompactId() {
		if (dataset != null){
			return dataset.getString("orig_cashcompact_id");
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
	 * 获取展期次数
	 */
	public String getPostponeTimes() {
		if (dataset != null){
			return dataset.getString("postpone_times");
		}
		return "";
	}
	/**
	 * 获取提前终止违约金
	 */
	public String getPreFine() {
		if (dataset != null){
			return dataset.getString("pre_fine");
		}
		return "";
	}
	/**
	 * 获取提前终止利息
	 */
	public String getPreInterest() {
		if (dataset != null){
			return dataset.getString("pre_interest");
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
	 * <pre>
	 * 获取协议状态
	 * 		1：待生效，2：有效，3：转换中，4：期满转换中，5：主动终止中，6：待偿期中，7:已终止，8：申请失败
	 * </pre>
	 */
	public String getRefcompactStatus() {
		if (dataset != null){
			return dataset.getString("refcompact_status");
		}
		return "";
	}
	/**
	 * <pre>
	 * 获取合同类型
	 * 		0：卖券还款协议，1：融资融券交易--融资交易，2:融资融券交易--融券交易
	 * </pre>
	 */
	public String getRefcompactType() {
		if (dataset != null){
			return dataset.getString("refcompact_type");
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
	 * 获取期限合约退费比例
	 */
	public String getRefpreendRate() {
		if (dataset != null){
			return dataset.getString("refpreend_rate");
		}
		return "";
	}
	/**
	 * 获取合约来源类型
	 */
	public String getRefsourceType() {
		if (dataset != null){
			return dataset.getString("refsource_type");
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
	 * 获取已归还数量
	 */
	public String getReturnAmount() {
		if (dataset != null){
			return dataset.getString("return_amount");
		}
		return "";
	}
	/**
	 * 获取已归还金额
	 */
	public String getReturnBalance() {
		if (dataset != null){
			return dataset.getString("return_balance");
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
	 * 获取股票名称
	 */
	public String getStockName() {
		if (dataset != null){
			return dataset.getString("stock_name");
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
	/**
	 * 获取签出份数
	 */
	public String getUsedAmount() {
		if (dataset != null){
			return dataset.getString("used_amount");
		}
		return "";
	}
	/**
	 * 获取签出金额
	 */
	public String getUsedBalance() {
		if (dataset != null){
			return dataset.getString("used_balance");
		}
		return "";
	}
	/**
	 * 获取有效日期,格式:yyyyMMdd
	 */
	public String getValidDate() {
		if (dataset != null){
			return dataset.getString("valid_date");
		}
		return "";
	}
}
