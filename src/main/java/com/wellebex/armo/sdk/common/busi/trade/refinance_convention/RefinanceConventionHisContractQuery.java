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
		// Every setter returns silently when i is null, so the value is dropped without an error.
		// Callers cannot tell a stored field from a skipped one.
		if (i == null){
			return;
		}
		i.i("begin_date");
		// The calls always run in this order: i.i with the key, then i.h only when i.b() is 0,
		// then i.a with the value. Keep this order in every setter.
		if (i.b() == 0) {
			i.h();
		}
		i.a("begin_date",value);
	}
	/**
	 * 设置合约编号
	 */
	public void setCashcompactId(String value) {
		if (i == null){
			return;
		}
		i.i("cashcompact_id");
		if (i.b() == 0) {
			i.h();
		}
		i.a("cashcompact_id",value);
	}
	/**
	 * 设置请求截止日期,格式:yyyyMMdd
	 */
	public void setEndDate(String value) {
		if (i == null){
			return;
		}
		i.i("end_date");
		if (i.b() == 0) {
			i.h();
		}
		i.a("end_date",value);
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
		if (i == null){
			return;
		}
		i.i("exchange_type");
		if (i.b() == 0) {
			i.h();
		}
		i.a("exchange_type",value);
	}
	/**
	 * 设置定位串
	 */
	public void setPositionStr(String value) {
		if (i == null){
			return;
		}
		i.i("position_str");
		if (i.b() == 0) {
			i.h();
		}
		i.a("position_str",value);
	}
	/**
	 * <pre>
	 * 设置合同类型
	 * 		0：卖券还款协议，1：融资融券交易--融资交易，2:融资融券交易--融券交易
	 * </pre>
	 */
	public void setRefcompactType(String value) {
		if (i == null){
			return;
		}
		i.i("refcompact_type");
		if (i.b() == 0) {
			i.h();
		}
		i.a("refcompact_type",value);
	}
	/**
	 * 设置合约编号
	 */
	public void setRefpreapplyId(String value) {
		if (i == null){
			return;
		}
		i.i("refpreapply_id");
		if (i.b() == 0) {
			i.h();
		}
		i.a("refpreapply_id",value);
	}
	/**
	 * 设置期限（天）
	 */
	public void setRefTerm(String value) {
		if (i == null){
			return;
		}
		i.i("ref_term");
		if (i.b() == 0) {
			i.h();
		}
		i.a("ref_term",value);
	}
	/**
	 * 设置协议类型
	 */
	public void setRefType(String value) {
		if (i == null){
			return;
		}
		i.i("ref_type");
		if (i.b() == 0) {
			i.h();
		}
		i.a("ref_type",value);
	}
	/**
	 * 设置记录数
	 */
	public void setRequestNum(String value) {
		if (i == null){
			return;
		}
		i.i("request_num");
		if (i.b() == 0) {
			i.h();
		}
		i.a("request_num",value);
	}
	/**
	 * 设置股票代码
	 */
	public void setStockCode(String value) {
		if (i == null){
			return;
		}
		i.i("stock_code");
		if (i.b() == 0) {
			i.h();
		}
		i.a("stock_code",value);
	}
	
	/**
	 * 获取分支机构代码
	 */
	public String getBranchNo() {
		// Every getter returns "" when i is null, so an empty string can mean either no packet
		// data or an empty field.
		if (i != null){
			return i.e("branch_no");
		}
		return "";
	}
	/**
	 * 获取合约编号
	 */
	public String getCashcompactId() {
		if (i != null){
			return i.e("cashcompact_id");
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
		if (i != null){
			return i.e("cashgroup_prop");
		}
		return "";
	}
	/**
	 * 获取客户代码
	 */
	@Override
	public String getClientId() {
		if (i != null){
			return i.e("client_id");
		}
		return "";
	}
	/**
	 * 获取合约数量
	 */
	public String getCompactAmount() {
		if (i != null){
			return i.e("compact_amount");
		}
		return "";
	}
	/**
	 * 获取合约金额
	 */
	public String getCompactBalance() {
		if (i != null){
			return i.e("compact_balance");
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
		if (i != null){
			return i.e("compact_interest");
		}
		return "";
	}
	/**
	 * 获取合约签订日期
	 */
	public String getCreateDate() {
		if (i != null){
			return i.e("create_date");
		}
		return "";
	}
	/**
	 * 获取交易市场
	 */
	public String getExchangeType() {
		if (i != null){
			return i.e("exchange_type");
		}
		return "";
	}
	/**
	 * 获取资金账号
	 */
	@Override
	public String getFundAccount() {
		if (i != null){
			return i.e("fund_account");
		}
		return "";
	}
	/**
	 * 获取初始日期
	 */
	public String getInitDate() {
		if (i != null){
			return i.e("init_date");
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
		if (i != null){
			return i.e("last_price");
		}
		return "";
	}
	/**
	 * 获取货币代码
	 */
	public String getMoneyType() {
		if (i != null){
			return i.e("money_type");
		}
		return "";
	}
	/**
	 * 获取原合约编号
	 */
	public String getOrigCashcompactId() {
		if (i != null){
			return i.e("orig_cashcompact_id");
		}
		return "";
	}
	/**
	 * 获取定位串
	 */
	public String getPositionStr() {
		if (i != null){
			return i.e("position_str");
		}
		return "";
	}
	/**
	 * 获取展期次数
	 */
	public String getPostponeTimes() {
		if (i != null){
			return i.e("postpone_times");
		}
		return "";
	}
	/**
	 * 获取提前终止违约金
	 */
	public String getPreFine() {
		if (i != null){
			return i.e("pre_fine");
		}
		return "";
	}
	/**
	 * 获取提前终止利息
	 */
	public String getPreInterest() {
		if (i != null){
			return i.e("pre_interest");
		}
		return "";
	}
	/**
	 * 获取期限合约年化利率
	 */
	public String getPretermYearRate() {
		if (i != null){
			return i.e("preterm_year_rate");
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
		if (i != null){
			return i.e("refcompact_status");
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
		if (i != null){
			return i.e("refcompact_type");
		}
		return "";
	}
	/**
	 * 获取相关费用类型
	 */
	public String getReffareType() {
		if (i != null){
			return i.e("reffare_type");
		}
		return "";
	}
	/**
	 * 获取占用金额或股票数。
	 */
	public String getRefoccupedRate() {
		if (i != null){
			return i.e("refoccuped_rate");
		}
		return "";
	}
	/**
	 * 获取合约编号
	 */
	public String getRefpreapplyId() {
		if (i != null){
			return i.e("refpreapply_id");
		}
		return "";
	}
	/**
	 * 获取期限合约退费比例
	 */
	public String getRefpreendRate() {
		if (i != null){
			return i.e("refpreend_rate");
		}
		return "";
	}
	/**
	 * 获取合约来源类型
	 */
	public String getRefsourceType() {
		if (i != null){
			return i.e("refsource_type");
		}
		return "";
	}
	/**
	 * 获取期限（天）
	 */
	public String getRefTerm() {
		if (i != null){
			return i.e("ref_term");
		}
		return "";
	}
	/**
	 * 获取协议类型
	 */
	public String getRefType() {
		if (i != null){
			return i.e("ref_type");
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
		if (i != null){
			return i.e("refused_rate");
		}
		return "";
	}
	/**
	 * 获取备注
	 */
	public String getRemark() {
		if (i != null){
			return i.e("remark");
		}
		return "";
	}
	/**
	 * 获取已归还数量
	 */
	public String getReturnAmount() {
		if (i != null){
			return i.e("return_amount");
		}
		return "";
	}
	/**
	 * 获取已归还金额
	 */
	public String getReturnBalance() {
		if (i != null){
			return i.e("return_balance");
		}
		return "";
	}
	/**
	 * 获取股东代码
	 */
	public String getStockAccount() {
		if (i != null){
			return i.e("stock_account");
		}
		return "";
	}
	/**
	 * 获取股票代码
	 */
	public String getStockCode() {
		if (i != null){
			return i.e("stock_code");
		}
		return "";
	}
	/**
	 * 获取股票名称
	 */
	public String getStockName() {
		if (i != null){
			return i.e("stock_name");
		}
		return "";
	}
	/**
	 * 获取股票类别
	 */
	public String getStockType() {
		if (i != null){
			return i.e("stock_type");
		}
		return "";
	}
	/**
	 * 获取签出份数
	 */
	public String getUsedAmount() {
		if (i != null){
			return i.e("used_amount");
		}
		return "";
	}
	/**
	 * 获取签出金额
	 */
	public String getUsedBalance() {
		if (i != null){
			return i.e("used_balance");
		}
		return "";
	}
	/**
	 * 获取有效日期,格式:yyyyMMdd
	 */
	public String getValidDate() {
		if (i != null){
			return i.e("valid_date");
		}
		return "";
	}
}
