package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 资金帐号间资金归集历史查询 功能号：9610
 */
@Deprecated
public class MixAccoHisFundAllotFlowQuery extends MixAccoClientTransPlanQuery {
	/**
	 * <br/>功能号：9610   资金帐号间资金归集历史查询
	 */
	public static final int FUNCTION_ID3 = 9610;

    public MixAccoHisFundAllotFlowQuery() {
        // Reuses the plan-query layout under function 9610 through the protected constructor.
        super(FUNCTION_ID3);
    }

	public MixAccoHisFundAllotFlowQuery(byte[] bs) {
		super(bs);
		setFunctionId(FUNCTION_ID3);
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=money_type, type=STRING, size=3, desc=货币代码]
	 */
	@Override
	public void setEnMoneyType(String enMoneyType) {
		// Writes money_type, not the parent's en_money_type, so the inherited name carries a
		// different field here.
		dataset.updateString("money_type", enMoneyType);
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
	 * 设置 开始日期
	 * FieldMeta [name=begin_date, type=STRING, size=8, desc=开始日期]
	 */
	@Override
	public void setStartDate(String beginDate) {
		// Writes begin_date where the parent writes start_date; the overridden name hides that
		// change.
		dataset.updateString("begin_date", beginDate);
	}

	/**
	 * 设置 结束日期
	 * FieldMeta [name=end_date, type=STRING, size=8, desc=结束日期]
	 */
	@Override
	public void setEndDate(String endDate) {
		dataset.updateString("end_date", endDate);
	}


	/**
	 * 转出方分支机构
	 */
	public String getBranchNoS() {
		return dataset.getString("branch_no_s");
	}

	/**
	 * 转入方分支机构
	 */
	public String getBranchNoD() {
		return dataset.getString("branch_no_d");
	}

}
