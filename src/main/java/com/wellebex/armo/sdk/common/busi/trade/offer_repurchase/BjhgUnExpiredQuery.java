/*
 * Builds a trade request packet with function id 7721 and exposes the fields of that packet's
 * dataset. Every value is a named string column in the dataset inherited from TradePacket. A
 * caller creates the packet empty or from received bytes and then calls setters. Each setter
 * inserts its column, appends a row only if the dataset has none, and writes the value, so all
 * inputs end up together in the first row. Getters read columns by name and return an empty string
 * when no dataset is present.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgUnExpiredQuery extends TradePacket {
	/**
	 * Id of this packet type. The constructors repeat 7721 as a literal instead of using this
	 * constant, so both have to change along with it.
	 */
	public final static int FUNCTION_ID = 7721;

	/**
	 * Wraps received bytes. setFunctionId(7721) runs after super(bytes), so the packet is tagged
	 * 7721 regardless of its input.
	 */
	public BjhgUnExpiredQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(7721);

	}

	/**
	 * Creates an outgoing request by passing 7721 to the superclass. The setters below rely on the
	 * dataset that the superclass provides and do nothing if it is null.
	 */
	public BjhgUnExpiredQuery() {
		super(7721);
	}
	
	// 设置Session编号
	@Override
	public void setSessionNo(String Session) {
		// A missing dataset turns this into a no-op. Every setter here shares the same guard, and
		// the getters share a matching one.
		if (dataset != null) {
			// The column is added on every call, ahead of the row check, so it exists when
			// updateString names it.
			dataset.insertColumn("SessionNo");
			// Appending only when there are no rows keeps all fields on one row. The first setter
			// called creates it and later setters reuse it.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", Session);
		}
	}
	
	// 设置用户编号
	@Override
	public void setUserCode(String userCode) {
		if (dataset != null) {
			dataset.insertColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
	}
	
	// 用户自定义参数
	@Override
	public void setUserParam1(String UserParam) {
		if (dataset != null) {
			dataset.insertColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", UserParam);
		}
	}
	
	// 用户自定义参数
	@Override
	public void setUserParam2(String UserParam) {
		if (dataset != null) {
			dataset.insertColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", UserParam);
		}
	}
	
	// 用户自定义参数
	@Override
	public void setUserParam3(String UserParam) {
		if (dataset != null) {
			dataset.insertColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", UserParam);
		}
	}
	
	// 终端版本号
	@Override
	public void setClientVer(String client_ver) {
		if (dataset != null) {
			dataset.insertColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", client_ver);
		}
	}

	// CPU内部ID
	@Override
	public void setCpuid(String cpuid) {
		if (dataset != null) {
			dataset.insertColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", cpuid);
		}
	}
	
	// 序列ID
	@Override
	public void setDiskSerialId(String disk_serial_id) {
		if (dataset != null) {
			dataset.insertColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}
	
	// 认证安全码
	@Override
	public void setEntrustSafety(String entrust_safety) {
		if (dataset != null) {
			dataset.insertColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}
	
	// IMEI码
	public void setImeiCode(String imei_code) {
		// Writes imei_code with the same three steps as the other setters.
		if (dataset != null) {
			dataset.insertColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imei_code);
		}
	}
	
	// 内部IP
	@Override
	public void setInternalIp(String internal_ip) {
		if (dataset != null) {
			dataset.insertColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internal_ip);
		}
	}
	
	// MAC地址
	@Override
	public void setMacAddr(String mac_addr) {
		if (dataset != null) {
			dataset.insertColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", mac_addr);
		}
	}
	
	// 无线接入设备标示
	@Override
	public void setMobileUuid(String mobile_uuid) {
		if (dataset != null) {
			dataset.insertColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}
	
	// 委托方式
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if (dataset != null) {
			dataset.insertColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	
	// 站点地址
	@Override
	public void setOpStation(String op_station) {
		if (dataset != null) {
			dataset.insertColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", op_station);
		}
	}
	
	// 密码
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.insertColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", password);
		}
	}
	
	// 请求笔数
	public void setRequestNum(String request_num) {
		// The request count is passed and stored as text. This class does no numeric check on it.
		if (dataset != null) {
			dataset.insertColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}
	
	// 终端秘钥
	@Override
	public void setSafetyInfo(String safety_info) {
		if (dataset != null) {
			dataset.insertColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", safety_info);
		}
	}
	
	//系统版本号
	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.insertColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}

	
	/**
	 * advance_buy_flag is one of the fields this class both writes and reads, through the getter
	 * and setter that follow.
	 */
	public String getAdvanceBuyFlag() {
		return dataset != null ? dataset.getString("advance_buy_flag") : "";
	}
	
	/**
	 * Same insert, append-if-empty, update order as the setters above, written with braces.
	 */
	public void setAdvanceBuyFlag(String advance_buy_flag) {
		if (dataset != null) {
			dataset.insertColumn("advance_buy_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("advance_buy_flag", advance_buy_flag);
		}
	}
	
	public String getBranchNo() {
		return dataset != null ? dataset.getString("branch_no") : "";
    }
	
	@Override
	public void setBranchNo(String branch_no) {
		// Uses an explicit this. prefix for the same dataset field the other setters use.
		if (this.dataset != null) {
			this.dataset.insertColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", branch_no);
		}
	}

	@Override
	public String getClientId() {
		// Reads client_id, the column setClientId writes.
		return dataset != null ? dataset.getString("client_id") : "";
	}

	@Override
	public void setClientId(String client_id) {
		if (dataset != null) {
			dataset.insertColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}
	
	/**
	 * entrust_date and entrust_no each have a paired setter, so a value read from one packet can
	 * be set on another.
	 */
	public String getEntrustDate() {
		return dataset != null ? dataset.getString("entrust_date") : "";
    }

	public void setEntrustDate(String entrust_date) {
		if (dataset != null) {
			dataset.insertColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date", entrust_date);
		}
	}
	
	public String getEntrustNo() {
		return dataset != null ? dataset.getString("entrust_no") : "";
    }

	public void setEntrustNo(String entrust_no) {
		if (dataset != null) {
			dataset.insertColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrust_no);
		}
	}
	
	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : "";
    }

	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.insertColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	
	@Override
	public String getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : "";
    }

	@Override
	public void setFundAccount(String fund_account) {
		if (dataset != null) {
			dataset.insertColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fund_account);
		}
	}
	
	/**
	 * position_str can be read from one packet and passed into the next through setPositionStr.
	 */
	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : "";
    }

	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.insertColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}
	
	/**
	 * postpone_status is writable here. postpone_status_name, read further down, is a separate
	 * column with no setter.
	 */
	public String getPostponeStatus() {
		return dataset != null ? dataset.getString("postpone_status") : "";
    }

	public void setPostponeStatus(String postpone_status) {
		if (dataset != null) {
			dataset.insertColumn("postpone_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("postpone_status", postpone_status);
		}
	}
	
	/**
	 * Reads serial_no, the column written by setSerialNo.
	 */
	public String getSerialNo() {
		return dataset != null ? dataset.getString("serial_no") : "";
    }

	public void setSerialNo(String serial_no) {
		if (dataset != null) {
			dataset.insertColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", serial_no);
		}
	}
	
	public String getStockAccount() {
		return dataset != null ? dataset.getString("stock_account") : "";
    }
	
	
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.insertColumn("stock_account");
			// Braced form of the usual append-if-empty check, with the same steps as the other
			// setters.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}
	
	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code") : "";
    }
	
	/**
	 * Writes stock_code into the shared first row.
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.insertColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}
	
	
	// 预约余额
	public String getAdvPurchaseBalance() {
		// The key read here is adv_purchase_banlance. Lookups match this exact string, not a name
		// built from the method name.
		return this.dataset != null ? this.dataset.getString("adv_purchase_banlance") : "";
	}
	
	/**
	 * From here on the class has only getters. It never writes these columns, so they return data
	 * only if the dataset already contains them.
	 */
	public String getAdvPurchaseFlag() {
		return this.dataset != null ? this.dataset.getString("adv_purchase_flag") : "";
	}
	
	public String getAppTermFlag() {
		return this.dataset != null ? this.dataset.getString("appterm_flag") : "";
	}
	
	/**
	 * Flag fields such as this one are returned as raw strings, and nothing in this class maps
	 * them to booleans.
	 */
	public String getCanPostponeFlag() {
		return this.dataset != null ? this.dataset.getString("can_postpone_flag") : "";
	}
	
	public String getClientName() {
		return this.dataset != null ? this.dataset.getString("client_name") : "";
	}
	
	public String getClientType() {
		return this.dataset != null ? this.dataset.getString("client_type") : "";
	}
	
	public String getDateBack() {
		return this.dataset != null ? this.dataset.getString("date_back") : "";
	}
	
	public String getDelayFlag() {
		return this.dataset != null ? this.dataset.getString("delay_flag") : "";
	}
	
	/**
	 * end_date is read-only in this class, with no setter for it here.
	 */
	public String getEndDate() {
		return this.dataset != null ? this.dataset.getString("end_date") : "";
	}
	
	/**
	 * Balances and amounts come back as strings, so callers parse them before doing arithmetic.
	 */
	public String getEntrustBalance() {
		return this.dataset != null ? this.dataset.getString("entrust_balance") : "";
	}
	
	/**
	 * expire_year_price and expire_year_rate, read next, are two distinct columns.
	 */
	public String getExpireYearPrice() {
		return this.dataset != null ? this.dataset.getString("expire_year_price") : "";
	}
	
	public String getExpireYearRate() {
		return this.dataset != null ? this.dataset.getString("expire_year_rate") : "";
	}
	
	public String getFrozenBalance() {
		return this.dataset != null ? this.dataset.getString("frozen_balance") : "";
	}
	
	public String getFundAccountType() {
		return this.dataset != null ? this.dataset.getString("fund_account_type") : "";
	}
	
	public String getMoneyType() {
		return this.dataset != null ? this.dataset.getString("money_type") : "";
	}
	
	/**
	 * perform_amt and perform_flag are separate columns, each read independently.
	 */
	public String getPerformAmt() {
		return this.dataset != null ? this.dataset.getString("perform_amt") : "";
	}
	
	public String getPerformFlag() {
		return this.dataset != null ? this.dataset.getString("perform_flag") : "";
	}
	
	public String getPostponeFinished() {
		return this.dataset != null ? this.dataset.getString("postpone_finished") : "";
	}
	
	public String getPostponeName() {
		return this.dataset != null ? this.dataset.getString("postpone_name") : "";
	}
	
	public String getPostponeStatusName() {
		return this.dataset != null ? this.dataset.getString("postpone_status_name") : "";
	}
	
	/**
	 * Reads pre_date as text. No date parsing happens here.
	 */
	public String getPreDate() {
		return this.dataset != null ? this.dataset.getString("pre_date") : "";
	}
	
	public String getPreendYearRate() {
		return this.dataset != null ? this.dataset.getString("preend_year_rate") : "";
	}
	
	public String getPrevName() {
		return this.dataset != null ? this.dataset.getString("prev_name") : "";
	}
	
	/**
	 * prev_status and prev_name above are separate columns, each read on its own.
	 */
	public String getPrevStatus() {
		return this.dataset != null ? this.dataset.getString("prev_status") : "";
	}
	
	// 采购余额
	public String getPurchaseBalance() {
		return this.dataset != null ? this.dataset.getString("purchase_balance") : "";
	}
	
	/**
	 * Reads qrp_prop. qrpmin_rate, read next, is a different column.
	 */
	public String getQrpProp() {
		return this.dataset != null ? this.dataset.getString("qrp_prop") : "";
	}
	
	public String getQrpminRate() {
		return this.dataset != null ? this.dataset.getString("qrpmin_rate") : "";
	}
	
	/**
	 * Reads seat_no as text with the usual empty-string fallback.
	 */
	public String getSeatNo() {
		return this.dataset != null ? this.dataset.getString("seat_no") : "";
	}
	
	/**
	 * Last getter. A null dataset gives an empty string, as in the rest of the class.
	 */
	public String getStockName() {
		return this.dataset != null ? this.dataset.getString("stock_name") : "";
	}

}
