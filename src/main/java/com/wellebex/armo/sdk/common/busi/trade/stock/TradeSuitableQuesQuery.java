/*
 * Builds the suitability questionnaire query, sent with function id 28339, and reads the returned
 * questions and choices. The caller sets client, branch, fund account, organ_flag, credential and
 * terminal fields through setters that keep everything in one row. Each getter reads one named
 * column with no row index. Which question or choice it returns therefore depends on the dataset's
 * own row position, and this class has no method to move between rows. With no dataset, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 适当性问题查询
 */
public class TradeSuitableQuesQuery extends TradePacket{
	/**
	 * Function id for the question query. The constructors repeat 28339, so a change must be made
	 * in all three places.
	 */
	public static final int suitableQuesQueryFunctionId = 28339;
	/**
	 * 适当性问题查询
	 *
	 * @param buffer 报文数据
	 */
	public TradeSuitableQuesQuery(byte[] buffer) {
		super(buffer);
		// Set after super(buffer) so that a parsed reply identifies as 28339.
		setFunctionId(28339);
	}

	/**
	 * 适当性问题查询
	 */
	public TradeSuitableQuesQuery() {
		// Request-side constructor; the base class is given 28339.
		super(28339);
	}

	/**
	 * 设置营业部
	 * @param branchNo 营业部
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			// An empty dataset gets its first row here. Later setters reuse that row, so the query
			// is always a single record.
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
	 * 设置资金账号
	 * @param fundAccount 资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fundAccount);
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
	 * 设置委托方式
	 * @param opEntrustWay 委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", opEntrustWay);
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
	 * 设置机构标志
	 * @param organFlag 机构标志
	 */
	public void setOrganFlag(String organFlag) {
		if (this.dataset != null) {
			// organ_flag is written as given. This class does not restrict its values.
			this.dataset.addColumn("organ_flag");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("organ_flag", organFlag);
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
	 * 获取选项分值
	 * @return 选项分值
	 */
	public String getChoiceScore() {
		if (this.dataset != null) {
			// choice_score comes back as a string; turning it into a number for totals is the
			// caller's job.
			return this.dataset.getString("choice_score");
		}
		return "";
	}

	/**
	 * 获取问题选项说明文字
	 */
	public String getChoiceText() {
		// Each getter below returns one column of whichever row the dataset presents. Pairing a
		// choice with its question means reading question_no from that same row.
		if (this.dataset != null) {
			return this.dataset.getString("choice_text");
		}
		return "";
	}

	/**
	 * 获取问题选项编号
	 * @return 问题选项编号
	 */
	public String getQuestionChoice() {
		if (this.dataset != null) {
			return this.dataset.getString("question_choice");
		}
		return "";
	}

	/**
	 * 获取问题类型
	 * @return 问题类型
	 */
	public String getQuestionKind() {
		if (this.dataset != null) {
			return this.dataset.getString("question_kind");
		}
		return "";
	}

	/**
	 * 获取问题编号
	 * @return 问题编号
	 */
	public String getQuestionNo() {
		if (this.dataset != null) {
			// question_no together with question_choice identifies one option of one question in
			// the reply.
			return this.dataset.getString("question_no");
		}
		return "";
	}

	/**
	 * 获取问题备注信息
	 * @return 问题备注信息
	 */
	public String getQuestionRemark() {
		if (this.dataset != null) {
			return this.dataset.getString("question_remark");
		}
		return "";
	}

	/**
	 * 获取问题文字
	 * @return 问题文字
	 */
	public String getQuestionText() {
		if (this.dataset != null) {
			return this.dataset.getString("question_text");
		}
		return "";
	}

	/**
	 * 获取备注
	 * @return 备注
	 */
	public String getRemark() {
		if (this.dataset != null) {
			// remark is reply-only here, since this query has no setRemark.
			return this.dataset.getString("remark");
		}
		return "";
	}
}
