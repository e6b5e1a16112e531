package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 自动交易计划查询 功能号：9607
 */
@Deprecated
public class MixAccoClientTransPlanQuery extends TradePacket {
	/**
	 * <br/>功能号：9607   自动交易计划查询
	 */
	public static final int FUNCTION_ID = 9607;

    /**
     * Lets subclasses reuse this field layout under another function ID;
     * MixAccoClientHisTransPlanQuery and MixAccoHisFundAllotFlowQuery use it.
     */
    protected MixAccoClientTransPlanQuery(int functionID) {
        super(103, functionID);
    }

    public MixAccoClientTransPlanQuery() {
        super(103, FUNCTION_ID);
    }

	public MixAccoClientTransPlanQuery(byte[] bs) {
		super(bs);
		// This stamps 9607; subclasses call g again afterwards to put their own ID in its place.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 资金帐号
	 * FieldMeta [name=fund_account, type=STRING, size=20, desc=资金帐号]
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
	 * 设置 营业部
	 * FieldMeta [name=en_branch_no, type=STRING, size=4, desc=营业部]
	 */
	@Override
	public void setBranchNo(String enBranchNo) {
		// The parameter keeps the inherited name setBranchNo but is written to en_branch_no, while
		// getBranchNo reads branch_no, so a value set here is not read back there.
		dataset.updateString("en_branch_no", enBranchNo);
	}

	/**
	 * 设置 计划编号
	 * FieldMeta [name=serial_no, type=INT, size=9, desc=计划编号]
	 */
	public void setSerialNo(String serialNo) {
		// serial_no is declared INT but passed as text.
		dataset.updateString("serial_no", serialNo);
	}

	/**
	 * 设置 开始日期
	 * FieldMeta [name=start_date, type=STRING, size=8, desc=开始日期]
	 */
	public void setStartDate(String startDate) {
		dataset.updateString("start_date", startDate);
	}

	/**
	 * 设置 结束日期
	 * FieldMeta [name=end_date, type=STRING, size=8, desc=结束日期]
	 */
	public void setEndDate(String endDate) {
		dataset.updateString("end_date", endDate);
	}

	/**
	 * 设置 转出资金账号
	 * FieldMeta [name=fund_account_s, type=STRING, size=20, desc=转出资金账号]
	 */
	public void setFundAccountS(String fundAccountS) {
		dataset.updateString("fund_account_s", fundAccountS);
	}

	/**
	 * 设置 转入资金账号
	 * FieldMeta [name=fund_account_d, type=STRING, size=20, desc=转入资金账号]
	 */
	public void setFundAccountD(String fundAccountD) {
		dataset.updateString("fund_account_d", fundAccountD);
	}

	/**
	 * 设置 划拨金额
	 * FieldMeta [name=occur_balance, type=DOUBLE, size=16, desc=划拨金额]
	 */
	public void setOccurBalance(String occurBalance) {
		dataset.updateString("occur_balance", occurBalance);
	}

	/**
	 * 设置 银行代码
	 * FieldMeta [name=en_bank_no, type=STRING, size=3, desc=银行代码]
	 */
	public void setEnBankNo(String enBankNo) {
		dataset.updateString("en_bank_no", enBankNo);
	}

	/**
	 * 设置 货币代码
	 * FieldMeta [name=en_money_type, type=STRING, size=3, desc=货币代码]
	 */
	public void setEnMoneyType(String enMoneyType) {
		dataset.updateString("en_money_type", enMoneyType);
	}

	/**
	 * 设置 转账类别
	 * FieldMeta [name=en_trans_type, type=STRING, size=1, desc=转账类别]
	 */
	public void setEnTransType(String enTransType) {
		dataset.updateString("en_trans_type", enTransType);
	}

	/**
	 * 设置 转账状态
	 * FieldMeta [name=en_trans_status, type=STRING, size=1, desc=转账状态]
	 */
	public void setEnTransStatus(String enTransStatus) {
		dataset.updateString("en_trans_status", enTransStatus);
	}


	/**
	 * 日期
	 */
	public String getInitDate() {
		return dataset.getString("init_date");
	}

	/**
	 * 计划编号
	 */
	public String getPlanNo() {
		return dataset.getString("plan_no");
	}

	/**
	 * 当前日期
	 */
	public String getCurrDate() {
		return dataset.getString("curr_date");
	}

	/**
	 * 当前时间
	 */
	public String getCurrTime() {
		return dataset.getString("curr_time");
	}

	/**
	 * 操作分支
	 */
	public String getOpBranchNo() {
		return dataset.getString("op_branch_no");
	}

	/**
	 * 操作员
	 */
	public String getOperatorNo() {
		return dataset.getString("operator_no");
	}

	/**
	 * 节点信息
	 */
	public String getOpStation() {
		return dataset.getString("op_station");
	}

	/**
	 * 委托方式
	 */
	public String getOpEntrustWay() {
		return dataset.getString("op_entrust_way");
	}

	/**
	 * 分支机构
	 */
	public String getBranchNo() {
		return dataset.getString("branch_no");
	}

	/**
	 * 客户号
	 */
	@Override
	public String getClientId() {
		return dataset.getString("client_id");
	}

	/**
	 * 转出资金帐户
	 */
	public String getFundAccountS() {
		return dataset.getString("fund_account_s");
	}

	/**
	 * 转入资金帐户
	 */
	public String getFundAccountD() {
		return dataset.getString("fund_account_d");
	}

	/**
	 * 业务类型
	 */
	public String getPlanType() {
		return dataset.getString("plan_type");
	}

	/**
	 * 间隔周期
	 */
	public String getPeriodType() {
		return dataset.getString("period_type");
	}

	/**
	 * 读取字段名为空的值
	 */
	public String getEmptyKeyValue() {
		// Reads the column whose name is the empty string, exactly as the server returns it.
		return dataset.getString("");
	}

	/**
	 * 执行方式
	 */
	public String getExecType() {
		return dataset.getString("exec_type");
	}

	/**
	 * 银行代码
	 */
	public String getBankNo() {
		return dataset.getString("bank_no");
	}

	/**
	 * 银行密码
	 */
	public String getBankPassword() {
		// bank_password comes back in the result and is returned as stored, with no masking.
		return dataset.getString("bank_password");
	}

	/**
	 * 货币代码
	 */
	public String getMoneyType() {
		return dataset.getString("money_type");
	}

	/**
	 * 划拨金额
	 */
	public String getOccurBalance() {
		return dataset.getString("occur_balance");
	}

	/**
	 * 状态
	 */
	public String getTransStatus() {
		return dataset.getString("trans_status");
	}

	/**
	 * 已执行日期
	 */
	public String getLastDate() {
		return dataset.getString("last_date");
	}

	/**
	 * 重试日期
	 */
	public String getNextDate() {
		return dataset.getString("next_date");
	}

	/**
	 * 起始日期
	 */
	public String getBeginDate() {
		return dataset.getString("begin_date");
	}

	/**
	 * 终止日期
	 */
	public String getEndDate() {
		// Reads end_date, the same name that setEndDate writes.
		return dataset.getString("end_date");
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		return dataset.getString("remark");
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		return dataset.getString("position_str");
	}

	/**
	 * 客户姓名
	 */
	public String getClientName() {
		return dataset.getString("client_name");
	}

}
