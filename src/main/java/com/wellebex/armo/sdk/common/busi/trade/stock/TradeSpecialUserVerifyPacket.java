/*
 * Builds the special-customer check request and reads its reply through the dataset inherited from
 * TradePacket. A caller creates the packet with the no-argument constructor, fills fields through
 * the setters, and wraps a received reply with the byte-array constructor before reading it
 * through the getters. Each setter keeps the request to one record: it adds its column, creates
 * the first row if none exists, then writes its value into that row. When dataset is null, every
 * setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 特殊客户检查
 */
public class TradeSpecialUserVerifyPacket extends TradePacket{
	/**
	 * Function id for this request. Both constructors repeat the literal 28009 instead of reading
	 * this constant, so a change here has to be made there as well.
	 */
	public static final int specialUserVerifyFunctionId = 28009;
	/**
	 * 特殊客户检查
	 *
	 * @param buffer 报文数据
	 */
	public TradeSpecialUserVerifyPacket(byte[] buffer) {
		super(buffer);
		// Runs after the base constructor has taken the buffer, so 28009 is the last function id
		// assigned, whatever the base constructor set.
		setFunctionId(28009);
	}

	/**
	 * 特殊客户检查
	 */
	public TradeSpecialUserVerifyPacket() {
		// Outgoing request: the base class receives 28009 as its function id and builds the packet
		// from it.
		super(28009);
	}

	/**
	 * 设置账户内容
	 * @param accountContent 账户内容
	 */
	public void setAccountContent(String accountContent) {
        // With no dataset the value is dropped silently. No error is raised, so a caller only sees
        // the loss when the field is missing from the sent packet.
        if (this.dataset != null) {
            this.dataset.addColumn("account_content");
            // Only the first setter called on an empty dataset appends a row. Later setters find a
            // count of one and write into that same row, so setters can be called in any order and
            // all fields land in one record.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // Writes the caller's value unchanged. This class does no trimming, validation or null
            // check before the write.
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
            // Overrides the base setter so that branch_no is written with the add-column,
            // ensure-row, update pattern used by the rest of this class.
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
	 * 设置证件类型
	 * @param idKind 证件类型
	 */
	public void setIdKind(String idKind) {
        if (this.dataset != null) {
            this.dataset.addColumn("id_kind");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("id_kind", idKind);
        }
    }

	/**
	 * 设置证件号码
	 * @param idNo 证件号码
	 */
	public void setIdNo(String idNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("id_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("id_no", idNo);
        }
    }

	/**
	 * 设置设备识别号
	 * @param imeiCode 设备识别号
	 */
	public void setDeviceImeiCode(String imeiCode) {
        if (this.dataset != null) {
            // The column name is imei_code even though the method is named setDeviceImeiCode, so
            // look up the wire field by this string.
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
	 * 设置手机号
	 * @param mobiletelephone 手机号
	 */
	public void setMobiletelephone(String mobiletelephone) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobiletelephone");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobiletelephone", mobiletelephone);
        }
    }

	/**
	 * 设置手机唯一标识
	 * @param mobileUuid 手机唯一识别号
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
        if (this.dataset != null) {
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
            // The password is stored as given in the password column. Nothing here encodes or
            // masks it.
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password", password);
        }
    }

	/**
	 * 获取营业部
	 * @return 营业部代码
	 */
	public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        }
        // Returns an empty string rather than null when there is no dataset, so callers can use
        // the result without a null check on this path.
        return "";
    }

	/**
	 * 获取客户代码
	 * @return 客户代码
	 */
	@Override
	public String getClientId() {
        if (this.dataset != null) {
            // Reads client_id from the reply dataset. This packet has no setter for that column,
            // so the value comes only from a parsed reply.
            return this.dataset.getString("client_id");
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
            // error_no is returned as text exactly as stored; this getter does no numeric
            // conversion.
            return this.dataset.getString("error_no");
        }
        return "";
    }

	/**
	 * 获取资金账号
	 * @return 资金账号
	 */
	@Override
	public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        return "";
    }

	/**
	 * 获取随机码
	 * @return 随机码
	 */
	public String getRandomCode() {
        if (this.dataset != null) {
            // Reads random_code from the reply. Like every getter here, it falls back to an empty
            // string when no dataset exists.
            return this.dataset.getString("random_code");
        }
        return "";
    }
}
