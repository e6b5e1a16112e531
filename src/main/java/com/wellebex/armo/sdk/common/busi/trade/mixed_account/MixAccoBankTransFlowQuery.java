package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 场外账户间资金调拨流水查询 功能号：9605
 */
@Deprecated
public class MixAccoBankTransFlowQuery extends TradePacket {
	/**
	 * <br/>功能号：9605   场外账户间资金调拨流水查询
	 */
	public static final int FUNCTION_ID = 9605;

    /**
     * Shares function 9605 with BankMultiAccountTransferFlowQuery but goes through the
     * two-argument parent constructor with 103.
     */
    public MixAccoBankTransFlowQuery() {
        super(103, FUNCTION_ID);
    }

	public MixAccoBankTransFlowQuery(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 资金帐号
	 * FieldMeta [name=fund_account, type=STRING, size=16, desc=资金帐号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		dataset.updateString("fund_account", fundAccount);
	}

	/**
	 * 设置 操作流水号
	 * FieldMeta [name=request_num, type=STRING, size=16, desc=操作流水号]
	 */
	public void setRequestNum(String requestNum) {
		// request_num is written with c() straight onto the dataset, with no null check.
		dataset.updateString("request_num", requestNum);
	}

	/**
	 * 设置 定位串
	 * FieldMeta [name=position_str, type=STRING, size=1024, desc=定位串]
	 */
	public void setPositionStr(String positionStr) {
		dataset.updateString("position_str", positionStr);
	}

	/**
	 * 设置 委托来源标志
	 * FieldMeta [name=source_flag, type=STRING, size=2, desc=委托来源标志]
	 */
	public void setSourceFlag(String sourceFlag) {
		// source_flag is declared size 2 here but size 1 in BankMultiAccountTransferFlowQuery,
		// though both use function 9605.
		dataset.updateString("source_flag", sourceFlag);
	}

	/**
	 * 设置 银行账号
	 * FieldMeta [name=bank_account, type=STRING, size=40, desc=银行账号]
	 */
	public void setBankAccount(String bankAccount) {
		dataset.updateString("bank_account", bankAccount);
	}

	/**
	 * 设置 委托编号
	 * FieldMeta [name=entrust_no, type=STRING, size=16, desc=委托编号]
	 */
	public void setEntrustNo(String entrustNo) {
		dataset.updateString("entrust_no", entrustNo);
	}


	/**
	 * 分支机构
	 */
	public String getBranchNo() {
		return dataset.getString("branch_no");
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		return dataset.getString("fund_account");
	}

	/**
	 * 银行代号
	 */
	public String getBankNo() {
		return dataset.getString("bank_no");
	}

	/**
	 * 银行名称
	 */
	public String getBankName() {
		return dataset.getString("bank_name");
	}

	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		return dataset.getString("entrust_no");
	}

	/**
	 * 划转类型
	 */
	public String getBusinessType() {
		return dataset.getString("business_type");
	}

	/**
	 * 转账类别名称
	 */
	public String getTransName() {
		return dataset.getString("trans_name");
	}

	/**
	 * 委托来源标志
	 */
	public String getSourceFlag() {
		return dataset.getString("source_flag");
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=money_type, type=STRING, size=3, desc=货币代码]
	 */
	public void setMoneyType(String moneyType) {
		dataset.updateString("money_type", moneyType);
	}


	/**
	 * 币种名称
	 */
	public String getMoneyName() {
		return dataset.getString("money_name");
	}

	/**
	 * 资金发生数
	 */
	public String getOccurBalance() {
		return dataset.getString("occur_balance");
	}

	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		return dataset.getString("entrust_time");
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		return dataset.getString("entrust_status");
	}

	/**
	 * 委托类别名称
	 */
	public String getEntrustName() {
		return dataset.getString("entrust_name");
	}

	/**
	 * 撤单信息
	 */
	public String getCancelInfo() {
		return dataset.getString("cancel_info");
	}

	/**
	 * 银行返回信息
	 */
	public String getBankErrorInfo() {
		return dataset.getString("bank_error_info");
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// position_str holds the same value the caller passes back through setPositionStr on the
		// next query.
		return dataset.getString("position_str");
	}

}
