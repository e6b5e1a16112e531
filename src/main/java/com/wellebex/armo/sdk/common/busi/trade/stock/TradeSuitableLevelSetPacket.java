/*
 * Builds the request that sets a customer's suitability level by manual entry, sent with function
 * id 240. Callers fill client, branch, level, credential and terminal fields through the setters,
 * then read only error_info and error_no from the reply. Every setter creates the first row when
 * the dataset is empty and writes into it, so all fields form one record. A null dataset makes
 * setters no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 适当性等级手输
 */
public class TradeSuitableLevelSetPacket extends TradePacket{
	/**
	 * Function id for the level-set request. The constructors repeat the literal 240, so edit them
	 * together.
	 */
	public static final int suitableLevelSetFunctionId = 240;
	/**
	 * 适当性等级手输
	 *
	 * @param buffer 报文数据
	 */
	public TradeSuitableLevelSetPacket(byte[] buffer) {
		super(buffer);
		// Assigned after the base constructor, so a parsed reply is tagged with 240.
		setFunctionId(240);
	}

	/**
	 * 适当性等级手输
	 */
	public TradeSuitableLevelSetPacket() {
		// Request-side constructor; the base class receives 240.
		super(240);
	}

	/**
	 * 设置营业部
	 * @param branchNo 营业部
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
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
	 * 设置客户等级
	 * @param corpRiskLevel 客户风险等级
	 */
	public void setCorpRiskLevel(String corpRiskLevel) {
		if (this.dataset != null) {
			// The level is written as the caller's string. No range or format check happens here.
			this.dataset.addColumn("corp_risk_level");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("corp_risk_level", corpRiskLevel);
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
			// dyn_pwd is stored unchanged next to password, so a request may carry both
			// credentials in the same row.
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
			// This override writes the entrust_way column, not op_entrust_way, so callers must use
			// setLegacyOpEntrustWay to fill that field for this request.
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
	 * @param opStation 终端代码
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
	 * 设置备注
	 * @param remark 备注
	 */
	public void setRemark(String remark) {
		if (this.dataset != null) {
			this.dataset.addColumn("remark");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("remark", remark);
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
	 * 设置版本信息
	 * @param version 版本信息
	 */
	@Override
	public void setVersion(String version) {
		if (this.dataset != null) {
			// Writes version into the request row; whether the base class also sets it is outside
			// this class.
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", version);
		}
	}

	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			// Reads error_info from the reply, or an empty string when no dataset exists.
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
			// error_no is read as text, with no numeric conversion.
			return this.dataset.getString("error_no");
		}
		return "";
	}
}
