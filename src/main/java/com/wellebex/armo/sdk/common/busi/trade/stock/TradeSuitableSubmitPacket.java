/*
 * Builds the suitability answer submission, sent with function id 28340, and reads the scored
 * result. Answers travel as two strings, batch_entrust_info and batch_entrust_info_head, alongside
 * client, branch, credential and terminal fields, all written into one request row. The reply
 * supplies the resulting customer risk level, total score, investment advice, an update flag, a
 * remark and the error fields. A null dataset makes setters no-ops and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 适当性答题录入
 */
public class TradeSuitableSubmitPacket extends TradePacket{
	/**
	 * Function id for answer submission. The constructors repeat 28340, so keep them in step with
	 * this constant.
	 */
	public static final int suitableSubmitFunctionId = 28340;
	/**
	 * 适当性答题录入
	 *
	 * @param buffer 报文数据
	 */
	public TradeSuitableSubmitPacket(byte[] buffer) {
		super(buffer);
		// Assigned after the base constructor, so a parsed reply is tagged with 28340.
		setFunctionId(28340);
	}

	/**
	 * 适当性答题录入
	 */
	public TradeSuitableSubmitPacket() {
		// Request-side constructor passing 28340 to the base class.
		super(28340);
	}

	/**
	 * 设置批量填写信息
	 * @param batchEntrustInfo 批量填写信息
	 */
	public void setBatchEntrustInfo(String batchEntrustInfo) {
		if (this.dataset != null) {
			// The batch answer string is stored verbatim. Its inner format is not built or checked
			// in this class.
			this.dataset.addColumn("batch_entrust_info");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_entrust_info", batchEntrustInfo);
		}
	}

	/**
	 * 设置批量填写信息头部
	 * @param batchEntrustInfoHead 批量填写信息头部
	 */
	public void setBatchEntrustInfoHead(String batchEntrustInfoHead) {
		if (this.dataset != null) {
			// The header string goes in its own column, separate from batch_entrust_info; both are
			// set independently and share the single request row.
			this.dataset.addColumn("batch_entrust_info_head");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_entrust_info_head", batchEntrustInfoHead);
		}
	}

	/**
	 * 设置营业部
	 * @param branchNo 营业部
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			// Only the first setter on an empty dataset appends a row. Every other field is
			// written into that same row.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置客户代码
	 * @param clientId 客户代码
	 */
	@Override
	public void setClientId(String clientId) {
		if (this.dataset != null) {
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置动态密码
	 * @param dynPwd 动态密码
	 */
	public void setDynPwd(String dynPwd) {
		if (this.dataset != null) {
			this.dataset.addColumn("dyn_pwd");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("dyn_pwd", dynPwd);
		}
	}

	/**
	 * 设置委托安全级别
	 * @param entrustSafety 委托安全级别
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 设置委托方式
	 * @param entrustWay 委托方式
	 */
	@Override
	public void setLegacyOpEntrustWay(String entrustWay) {
		if (this.dataset != null) {
			// Writes the entrust_way column rather than op_entrust_way, matching the level-set
			// packet; this class has no op_entrust_way setter.
			this.dataset.addColumn("entrust_way");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_way", entrustWay);
		}
	}

	/**
	 * 设置MAC地址
	 * @param macAddr MAC地址
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (this.dataset != null) {
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 设置站点地址
	 * @param opStation 站点地址
	 */
	@Override
	public void setOpStation(String opStation) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 设置交易密码
	 * @param password 交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * 设置对话编号
	 * @param sessionNo 对话编号
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("session_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("session_no", sessionNo);
		}
	}

	/**
	 * 获取客户风险等级
	 * @return 客户风险等级
	 */
	public String getCorpRiskLevel() {
		if (this.dataset != null) {
			// corp_risk_level is the level returned after the answers are scored, read as text.
			return this.dataset.getString("corp_risk_level");
		}
		return "";
	}

	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			return this.dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public String getErrorNoString() {
		if (this.dataset != null) {
			return this.dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取投资建议
	 * @return 投资建议
	 */
	public String getInvestAdvice() {
		if (this.dataset != null) {
			// invest_advice is returned as the reply's raw text.
			return this.dataset.getString("invest_advice");
		}
		return "";
	}

	/**
	 * 获取备注
	 * @return 备注
	 */
	public String getRemark() {
		if (this.dataset != null) {
			return this.dataset.getString("remark");
		}
		return "";
	}

	/**
	 * 获取总分
	 * @return 总分
	 */
	public String getTotalScore() {
		if (this.dataset != null) {
			// total_score is a string here; any arithmetic on it needs parsing by the caller.
			return this.dataset.getString("total_score");
		}
		return "";
	}

	/**
	 * 获取更新标志
	 * @return 更新标志
	 */
	public String getUpdateFlag() {
		if (this.dataset != null) {
			// update_flag is returned uninterpreted, and its values are not checked here.
			return this.dataset.getString("update_flag");
		}
		return "";
	}
}
