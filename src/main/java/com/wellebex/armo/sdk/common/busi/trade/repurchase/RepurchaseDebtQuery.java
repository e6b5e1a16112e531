/*
 * Models the function 28540 query. setSrpApplyType and setSrpKind write into one table record, and
 * nine getters read quota, interest and debit fields by name. A null table makes the setters skip
 * the write and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式债务规模查询
 */
public class RepurchaseDebtQuery extends TradePacket {

	/**
	 * Given to the base by the no-argument constructor, and applied through setFunctionId after
	 * super(buffer).
	 */
	public static final int functionId = 28540;

	public RepurchaseDebtQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RepurchaseDebtQuery() {
		super(functionId);
	}

	/**
	 * 申报类型
	 */
	public void setSrpApplyType(String value) {
		if (table != null) {
			table.selectField("srp_apply_type");
			// Appended only if no record exists, so calling both setters yields one record.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("srp_apply_type", value);
		}
	}


	/**
	 * 质押式回购业务类型
	 */
	public void setSrpKind(String value) {
		if (table != null) {
			table.selectField("srp_kind");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("srp_kind", value);
		}
	}


	/**
	 * 规模已使用额度
	 */
	public String getCUsedQuota() {
		// Quota and debit values arrive as strings; this class does no arithmetic on them, such as
		// deriving enable_quota from max_quota and used_quota.
		return table != null ? table.getString("c_used_quota") : "";
	}	

	/**
	 * 可用额度
	 */
	public String getEnableQuota() {
		return table != null ? table.getString("enable_quota") : "";
	}	

	/**
	 * 利息欠费
	 */
	public String getInterestDebit() {
		return table != null ? table.getString("interest_debit") : "";
	}	

	/**
	 * 互联网额度
	 */
	public String getInternetQuota() {
		return table != null ? table.getString("internet_quota") : "";
	}	

	/**
	 * 最大额度
	 */
	public String getMaxQuota() {
		return table != null ? table.getString("max_quota") : "";
	}	

	/**
	 * 未结利息
	 */
	public String getSettleUnreInterest() {
		return table != null ? table.getString("settle_unre_interest") : "";
	}	

	/**
	 * 未结罚息
	 */
	public String getSettleUnrePenalty() {
		return table != null ? table.getString("settle_unre_penalty") : "";
	}	

	/**
	 * 总欠费
	 */
	public String getTotalDebit() {
		return table != null ? table.getString("total_debit") : "";
	}	

	/**
	 * 已用额度
	 */
	public String getUsedQuota() {
		return table != null ? table.getString("used_quota") : "";
	}	
}
