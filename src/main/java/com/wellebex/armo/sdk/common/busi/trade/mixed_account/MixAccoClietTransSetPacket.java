package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 自动交易设置 功能号：9606
 */
@Deprecated
public class MixAccoClietTransSetPacket extends TradePacket {
	/**
	 * <br/>功能号：9606   自动交易设置
	 */
	public static final int FUNCTION_ID = 9606;

    /**
     * Builds a 9606 request; every setter below writes with c(), so the dataset must not be null.
     */
    public MixAccoClietTransSetPacket() {
        super(103, FUNCTION_ID);
    }

	public MixAccoClietTransSetPacket(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 资金帐号
	 * FieldMeta [name=fund_account, type=STRING, size=20, desc=资金帐号]
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		// Plain c() writes with no null guard; if dataset is null this throws rather than
		// skipping.
		this.dataset.updateString("fund_account", fundAccount);
	}

	/**
	 * 设置 转出资金账号
	 * FieldMeta [name=fund_account_s, type=STRING, size=20, desc=转出资金账号]
	 */
	public void setFundAccountS(String fundAccountS) {
		this.dataset.updateString("fund_account_s", fundAccountS);
	}

	/**
	 * 设置 转入资金账号
	 * FieldMeta [name=fund_account_d, type=STRING, size=20, desc=转入资金账号]
	 */
	public void setFundAccountD(String fundAccountD) {
		this.dataset.updateString("fund_account_d", fundAccountD);
	}

	/**
	 * 设置 转账类别
	 * FieldMeta [name=trans_type, type=STRING, size=1, desc=转账类别]
	 */
	public void setTransType(String transType) {
		this.dataset.updateString("trans_type", transType);
	}

	/**
	 * 设置 间隔周期
	 * FieldMeta [name=period_type, type=STRING, size=1, desc=间隔周期]
	 */
	public void setPeriodType(String periodType) {
		this.dataset.updateString("period_type", periodType);
	}

	/**
	 * 设置 执行日期
	 * FieldMeta [name=plan_date, type=STRING, size=8, desc=执行日期]
	 */
	public void setPlanDate(String planDate) {
		this.dataset.updateString("plan_date", planDate);
	}

	/**
	 * 设置 银行代码
	 * FieldMeta [name=bank_no, type=STRING, size=3, desc=银行代码]
	 */
	public void setBankNo(String bankNo) {
		this.dataset.updateString("bank_no", bankNo);
	}

	/**
	 * 设置 银行密码
	 * FieldMeta [name=bank_password, type=STRING, size=512, desc=银行密码]
	 */
	public void setBankPassword(String bankPassword) {
		// The bank password is sent in the dataset as supplied, with no transformation.
		this.dataset.updateString("bank_password", bankPassword);
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=money_type, type=STRING, size=3, desc=货币代码]
	 */
	public void setMoneyType(String moneyType) {
		this.dataset.updateString("money_type", moneyType);
	}

	/**
	 * 设置 发生数量
	 * FieldMeta [name=occur_balance, type=DOUBLE, size=16, desc=发生数量]
	 */
	public void setOccurBalance(String occurBalance) {
		// The amount goes in as a String although the field is declared DOUBLE.
		this.dataset.updateString("occur_balance", occurBalance);
	}

	/**
	 * 设置 状态
	 * FieldMeta [name=trans_status, type=STRING, size=1, desc=状态]
	 */
	public void setTransStatus(String transStatus) {
		this.dataset.updateString("trans_status", transStatus);
	}

	/**
	 * 设置 已执行日期
	 * FieldMeta [name=last_date, type=STRING, size=8, desc=已执行日期]
	 */
	public void setLastDate(String lastDate) {
		this.dataset.updateString("last_date", lastDate);
	}

	/**
	 * 设置 重试日期
	 * FieldMeta [name=next_date, type=STRING, size=8, desc=重试日期]
	 */
	public void setNextDate(String nextDate) {
		this.dataset.updateString("next_date", nextDate);
	}

	/**
	 * 设置 起始日期
	 * FieldMeta [name=begin_date, type=STRING, size=8, desc=起始日期]
	 */
	public void setBeginDate(String beginDate) {
		this.dataset.updateString("begin_date", beginDate);
	}

	/**
	 * 设置 终止日期
	 * FieldMeta [name=end_date, type=STRING, size=8, desc=终止日期]
	 */
	public void setEndDate(String endDate) {
		this.dataset.updateString("end_date", endDate);
	}

	/**
	 * 设置 执行方式
	 * FieldMeta [name=exec_type, type=STRING, size=1, desc=执行方式]
	 */
	public void setExecType(String execType) {
		this.dataset.updateString("exec_type", execType);
	}

}
