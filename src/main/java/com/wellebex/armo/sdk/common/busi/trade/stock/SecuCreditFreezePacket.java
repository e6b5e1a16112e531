/*
 * Builds the request for function 711. It carries session and user parameters, branch, client,
 * fund and stock account identifiers, a stock code, a quantity in occur_amount, a valid date and a
 * set of client device fields. It then reads error_info, error_no and serial_no back. Each setter
 * adds its column, appends a row only when the dataset is empty, then writes with updateString, so
 * a single row is appended however many setters run. With no dataset, setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Declares no instance fields; every value lives in the inherited dataset, keyed by column name.
 */
public class SecuCreditFreezePacket extends TradePacket {

	/**
	 * The function id both constructors use.
	 */
	public static final int CREDIT_FREEZE_FUNC_ID = 711;

	public SecuCreditFreezePacket(byte[] buff) {
		super(buff);
		// Forces function id 711 after the base constructor has handled the buffer, replacing any
		// id set there.
		this.setFunctionId(CREDIT_FREEZE_FUNC_ID);
	}

	public SecuCreditFreezePacket() {
		// Passes only the function id to the base; no system number is given here.
		super(CREDIT_FREEZE_FUNC_ID);
	}

	// SessionNo @ STRING(20) @ SessionNo
	@Override
	public void setSessionNo(String aValue) {
		if (dataset != null) {
			// SessionNo and UserCode are mixed case while the other keys are lower case with
			// underscores. The key string is passed unchanged, so its case is part of the column
			// name.
			dataset.addColumn("SessionNo");
			// A row is appended only when none exists, so the first setter called creates it and
			// every later setter reuses the count check without appending.
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("SessionNo", aValue);
		}
	}

	// UserCode @ STRING(20) @ UserCode
	@Override
	public void setUserCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("UserCode", aValue);
		}
	}

	// UserParam1 @ STRING(100) @ UserParam1
	@Override
	public void setUserParam1(String aValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("UserParam1", aValue);
		}
	}

	// UserParam2 @ STRING(100) @ UserParam2
	@Override
	public void setUserParam2(String aValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("UserParam2", aValue);
		}
	}

	// UserParam3 @ STRING(100) @ UserParam3
	@Override
	public void setUserParam3(String aValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("UserParam3", aValue);
		}
	}

	// branch_no @ STRING(63) @ 营业部代码
	@Override
	public void setBranchNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("branch_no", aValue);
		}
	}

	// client_id @ STRING(63) @ 客户号
	@Override
	public void setClientId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("client_id", aValue);
		}
	}

	// client_ver @ STRING(255) @ 客户端版本号
	@Override
	public void setClientVer(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("client_ver", aValue);
		}
	}

	// cpuid @ STRING(255) @ 机器码
	@Override
	public void setCpuid(String aValue) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("cpuid", aValue);
		}
	}

	// disk_serial_id @ STRING(255) @ 硬盘序列号
	@Override
	public void setDiskSerialId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("disk_serial_id", aValue);
		}
	}

	// entrust_safety @ STRING(255) @ 专一委托
	@Override
	public void setEntrustSafety(String aValue) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("entrust_safety", aValue);
		}
	}

	// exchange_type @ STRING(2) @ 交易市场类别
	@Override
	public void setExchangeType(String aValue) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("exchange_type", aValue);
		}
	}

	// fund_account @ STRING(63) @ 资金帐号
	@Override
	public void setFundAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("fund_account", aValue);
		}
	}

	// imei_code @ STRING(255) @ 串号
	public void setDeviceImeiCode(String aValue) {
		// Writes the imei_code key; the method name differs from the key and, unlike its
		// neighbours, it is not an override.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("imei_code", aValue);
		}
	}

	// internal_ip @ STRING(255) @ 内网地址
	@Override
	public void setInternalIp(String aValue) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("internal_ip", aValue);
		}
	}

	// mac_addr @ STRING(255) @ mac地址
	@Override
	public void setMacAddr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("mac_addr", aValue);
		}
	}

	// mobile_uuid @ STRING(255) @ uuid
	@Override
	public void setMobileUuid(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("mobile_uuid", aValue);
		}
	}

	// occur_amount @ STRING(10) @ 冻结数量
	public void setOccurAmount(String aValue) {
		// The quantity is stored as a string; zero, negative or non-numeric text is not rejected
		// here.
		if (dataset != null) {
			dataset.addColumn("occur_amount");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("occur_amount", aValue);
		}
	}

	// op_entrust_way @ STRING(1) @ 委托方式
	@Override
	public void setOpEntrustWay(String aValue) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("op_entrust_way", aValue);
		}
	}

	// op_station @ STRING(255) @ 站点地址
	@Override
	public void setOpStation(String aValue) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("op_station", aValue);
		}
	}

	// password @ STRING(255) @ 客户密码
	@Override
	public void setPassword(String aValue) {
		// The password goes into the dataset as a plain string column like every other field.
		if (dataset != null) {
			dataset.addColumn("password");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("password", aValue);
		}
	}

	// remark @ STRING(20) @ 备注
	public void setRemark(String aValue) {
		if (dataset != null) {
			dataset.addColumn("remark");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("remark", aValue);
		}
	}

	// safety_info @ STRING(255) @ Safety Info
	@Override
	public void setSafetyInfo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("safety_info", aValue);
		}
	}

	// stock_account @ STRING(63) @ 股东代码
	public void setStockAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("stock_account", aValue);
		}
	}

	// stock_code @ STRING(63) @ 证券代码
	public void setStockCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("stock_code", aValue);
		}
	}

	// valid_date @ STRING(11) @ 有效日期
	public void setValidDate(String aValue) {
		// The valid date is a string with no format check in this class.
		if (dataset != null) {
			dataset.addColumn("valid_date");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("valid_date", aValue);
		}
	}

	// version @ STRING(255) @ 版本号
	@Override
	public void setVersion(String aValue) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (0 == dataset.getRowCount()) {
				dataset.appendRow(); //添加行
			}
			dataset.updateString("version", aValue);
		}
	}

	// error_info @ STRING(255) @ 错误信息
	@Override
	public String getErrorInfo() {
		// Overrides the base getter so error_info is read from this packet's dataset, or is empty
		// without one.
		if (dataset != null) {
			return (String) dataset.getString("error_info");
		}
		return "";
	}

	// error_no @ STRING(100) @ 错误号
	public String getResultErrorNo() {
		// Reads the error_no column under a different method name, returning it as a string rather
		// than a number.
		if (dataset != null) {
			return (String) dataset.getString("error_no");
		}
		return "";
	}

	// serial_no @ STRING(10) @ 合同编号
	public String getSerialNo() {
		// serial_no is the result column this packet exposes besides the two error fields.
		if (dataset != null) {
			return (String) dataset.getString("serial_no");
		}
		return "";
	}
}
