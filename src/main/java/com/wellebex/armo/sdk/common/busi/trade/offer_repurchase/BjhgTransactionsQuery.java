/*
 * Builds a trade request packet with function id 7722 and reads the fields of that packet's
 * dataset. Every input is a named string column in the dataset inherited from TradePacket. A
 * caller makes the packet empty or from received bytes, then calls setters. Each setter adds its
 * column and, if the dataset has no rows yet, appends one before writing, so all values share that
 * first row. Getters look up the same dataset by column name and return an empty string, or 0 for
 * the one long field, when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgTransactionsQuery extends TradePacket {
	/**
	 * Id of this packet type. Both constructors pass 7722 as a literal rather than this constant,
	 * so changing the id means editing all three places.
	 */
	public final static int FUNCTION_ID = 7722;

	/**
	 * Wraps a packet already in byte form. The id is set to 7722 after super(bytes) runs, so the
	 * packet reports this id whatever the bytes carried.
	 */
	public BjhgTransactionsQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(7722);

	}

	/**
	 * Starts an outgoing request by handing 7722 to the superclass, which sets up the dataset that
	 * the setters below check for null.
	 */
	public BjhgTransactionsQuery() {
		super(7722);
	}
	
	// 设置Session编号
	@Override
	public void setSessionNo(String Session) {
		// A null dataset makes the call a no-op and the value is dropped without error. The same
		// null guard wraps every setter and getter in this class.
		if (dataset != null) {
			// The column is inserted on each call, before the row check, so it is in place by the
			// time updateString names it.
			dataset.insertColumn("SessionNo");
			// A row is appended only when the count is zero. Whichever setter runs first creates
			// the row, and later setters write into it instead of adding more rows.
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

	// 查询起始日期
	public void setBeginDate(String begin_date) {
		// The begin date goes in as plain text. No format check, and no comparison with end_date,
		// is done here.
		if (dataset != null) {
			dataset.insertColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", begin_date);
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

	// 查询结束日期
	public void setEndDate(String end_date) {
		// Pairs with setBeginDate to bound the query. The value is stored as given.
		if (dataset != null) {
			dataset.insertColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", end_date);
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

	// IMSI卡号
	public void setImeiCode49(String imei_code) {
		// Writes the imei_code column, the only column this method touches.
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
		// The request count is taken as a string and stored as text. Nothing here parses or limits
		// it.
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
	 * Reads back branch_no. The empty-string fallback covers only a null dataset, not a column
	 * that was never set.
	 */
	public String getBranchNo() {
		return dataset != null ? dataset.getString("branch_no") : "";
    }
		
	@Override
	public void setBranchNo(String branch_no) {
		// Same steps as the other setters. The explicit this. prefix refers to the same dataset
		// field.
		if (this.dataset != null) {
			this.dataset.insertColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", branch_no);
		}
	}
	
	@Override
	public String getClientId() {
		// Mirrors setClientId, so a value written on this packet can be read back from the same
		// column.
		return dataset != null ? dataset.getString("client_id") : "";
    }
	
	@Override
	public void setClientId(String client_id) {
		if (dataset != null) {
			dataset.insertColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", client_id);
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
		// Reads fund_account, the column written by setFundAccount below.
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
	 * position_str has both a getter and a setter, so a value read from one packet can be copied
	 * into another through setPositionStr.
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
	 * Reads serial_no, the column setSerialNo writes.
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
			// Braces here differ from the setters above, but the steps and their order are the
			// same.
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
	 * Writes stock_code with the same insert, append-if-empty, update sequence.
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

	
	/**
	 * From here to the end the class has only getters. It never writes these columns, so they
	 * return data only if the dataset already holds them.
	 */
	public String getBsName() {
		return this.dataset != null ? this.dataset.getString("bs_name") : "";
	}
	
	/**
	 * Amounts and balances come back as strings, so a caller has to parse them before doing
	 * arithmetic.
	 */
	public String getBusinessAmount() {
		return this.dataset != null ? this.dataset.getString("business_amount") : "";
	}
	
	public String getBusinessBalance() {
		return this.dataset != null ? this.dataset.getString("business_balance") : "";
	}
	
	public String getClientName() {
		return this.dataset != null ? this.dataset.getString("client_name") : "";
	}
	
	public String getCurrDate() {
		return this.dataset != null ? this.dataset.getString("curr_date") : "";
	}
	
	/**
	 * The only numeric getter in this class. It uses getLong and falls back to 0, not an empty
	 * string, when the dataset is null.
	 */
	public long getCurrTime() {
		return this.dataset != null ? this.dataset.getLong("curr_time") : 0;
	}
	
	public String getEntrustBalance() {
		return this.dataset != null ? this.dataset.getString("entrust_balance") : "";
	}
	
	public String getEntrustBs() {
		return this.dataset != null ? this.dataset.getString("entrust_bs") : "";
	}
	
	/**
	 * entrust_no is read-only in this class; no setter for it exists here.
	 */
	public String getEntrustNo() {
		return this.dataset != null ? this.dataset.getString("entrust_no") : "";
	}
	
	public String getEntrustProp() {
		return this.dataset != null ? this.dataset.getString("entrust_prop") : "";
	}
	
	public String getEntrustType() {
		return this.dataset != null ? this.dataset.getString("entrust_type") : "";
	}
	
	public String getExchangeTypeName() {
		return this.dataset != null ? this.dataset.getString("exchange_type_name") : "";
	}
	
	public String getExpireYearRate() {
		return this.dataset != null ? this.dataset.getString("expire_year_rate") : "";
	}
	
	/**
	 * Four fee columns, numbered fare0 to fare3, each read by its own getter as text.
	 */
	public String getFare0() {
		return this.dataset != null ? this.dataset.getString("fare0") : "";
	}
	
	public String getFare1() {
		return this.dataset != null ? this.dataset.getString("fare1") : "";
	}
	
	public String getFare2() {
		return this.dataset != null ? this.dataset.getString("fare2") : "";
	}
	
	public String getFare3() {
		return this.dataset != null ? this.dataset.getString("fare3") : "";
	}
	
	public String getInitDate() {
		return this.dataset != null ? this.dataset.getString("init_date") : "";
	}
	
	public String getMoneyType() {
		return this.dataset != null ? this.dataset.getString("money_type") : "";
	}
	
	/**
	 * Reads preend_year_rate as text; expire_year_rate above is a separate column.
	 */
	public String getPreendYearRate() {
		return this.dataset != null ? this.dataset.getString("preend_year_rate") : "";
	}
	
	public String getPropName() {
		return this.dataset != null ? this.dataset.getString("prop_name") : "";
	}
	
	public String getQrpProp() {
		return this.dataset != null ? this.dataset.getString("qrp_prop") : "";
	}
	
	/**
	 * real_status and status_name below are read as separate columns, so the code never derives
	 * one from the other.
	 */
	public String getRealStatus() {
		return this.dataset != null ? this.dataset.getString("real_status") : "";
	}
	
	public String getSeatNo() {
		return this.dataset != null ? this.dataset.getString("seat_no") : "";
	}
	
	public String getStatusName() {
		return this.dataset != null ? this.dataset.getString("status_name") : "";
	}
	
	public String getStockName() {
		return this.dataset != null ? this.dataset.getString("stock_name") : "";
	}
	
	/**
	 * Reads total_balance as text, like the other balance getters.
	 */
	public String getTotalBalance() {
		return this.dataset != null ? this.dataset.getString("total_balance") : "";
	}
	
	
	// 类型
	public String getTypeName() {
		// Last getter. It follows the same null fallback to an empty string.
		return this.dataset != null ? this.dataset.getString("type_name") : "";
	}
}
