/*
 * Builds the request that looks up a customer's mobile number from an account value, sent with
 * function id 28363. The caller sets account_content, content_type, input_content, device and
 * terminal fields through setters that share one row. The reply is read for id_kind,
 * mobiletelephone and the error fields. With no dataset, setters drop their values and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 根据客户代码取手机号
 */
public class TradeUserMobileNoQuery extends TradePacket{
	/**
	 * Function id for the mobile number lookup. The constructors repeat 28363, so update them
	 * together.
	 */
	public static final int userMobileNoQueryFunctionId = 28363;
	/**
	 * 根据客户代码取手机号
	 *
	 * @param buffer 报文数据
	 */
	public TradeUserMobileNoQuery(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so a parsed reply carries 28363.
		setFunctionId(28363);
	}

	/**
	 * 根据客户代码取手机号
	 */
	public TradeUserMobileNoQuery() {
		// Request-side constructor; the base class receives 28363.
		super(28363);
	}

	/**
	 * 设置账户内容
	 * @param accountContent 账户内容
	 */
	public void setAccountContent(String accountContent) {
		if (this.dataset != null) {
			// The first setter on an empty dataset appends the row that all later setters write
			// into.
			this.dataset.addColumn("account_content");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("account_content", accountContent);
		}
	}

	/**
	 * 设置营业部
	 * @param branchNo 营业部代码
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
	 * 设置内容类别
	 * @param contentType 内容类别
	 */
	public void setContentType(String contentType) {
		if (this.dataset != null) {
			this.dataset.addColumn("content_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("content_type", contentType);
		}
	}

	/**
	 * 设置设备识别号
	 * @param imeiCode 设备识别号
	 */
	public void setDeviceImeiCode(String imeiCode) {
		if (this.dataset != null) {
			// The column is imei_code, not a name derived from the method, so the wire field must
			// be matched by this string.
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", imeiCode);
		}
	}

	/**
	 * 设置输入内容
	 * @param inputContent 输入内容
	 */
	public void setInputContent(String inputContent) {
		if (this.dataset != null) {
			this.dataset.addColumn("input_content");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("input_content", inputContent);
		}
	}

	/**
	 * 设置手机唯一标识
	 * @param mobileUuid 手机唯一识别号
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (this.dataset != null) {
			// Overrides the base setter to write mobile_uuid into this packet's single row.
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", mobileUuid);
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
	 * 获取证件类型
	 * @return 证件类型
	 */
	public String getIdKind() {
		if (this.dataset != null) {
			// id_kind is reply-only in this class; there is no setter for it here.
			return this.dataset.getString("id_kind");
		}
		return "";
	}

	/**
	 * 获取手机号
	 * @return 手机号
	 */
	public String getMobiletelephone() {
		if (this.dataset != null) {
			// Returns the looked-up number as stored, or an empty string when no dataset exists.
			return this.dataset.getString("mobiletelephone");
		}
		return "";
	}
}
