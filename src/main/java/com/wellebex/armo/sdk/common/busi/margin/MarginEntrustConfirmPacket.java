/*
 * Builds the request packet with function id 302 for confirming a margin entrust, and reads back
 * the entrust number and error fields. Each setter writes one string into the inherited dataset
 * under a fixed column key. It adds the column, appends a row only when the dataset has none, then
 * updates the column, so the first setter called creates the one row and later setters never add
 * another. Getters read a column and return an empty string when the dataset is null. With a null
 * dataset, every setter does nothing.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Relies on MarginTradePacket for the dataset field and setFunctionId, and overrides several of
 * the setters and getters declared there.
 */
public class MarginEntrustConfirmPacket extends MarginTradePacket {
	/**
	 * Function id used by both constructors, so changing it changes the id of every packet built
	 * from this class.
	 */
	public final static int FUNC_ID = 302;

	/**
	 * Java requires the superclass constructor to run first, so setFunctionId(FUNC_ID) is called
	 * only after the buffer has been handed over. The id applied last is therefore 302.
	 */
	public MarginEntrustConfirmPacket(byte[] sendBuffer) {
		super(sendBuffer);
		setFunctionId(FUNC_ID);
	}

	/**
	 * Starts a fresh packet by handing FUNC_ID to the superclass constructor; no buffer is
	 * involved.
	 */
	public MarginEntrustConfirmPacket() {
		super(FUNC_ID);
	}

	/**
	 * The key here is the camel-case "SessionNo", unlike the snake_case keys further down. Any
	 * code reading this column must use the same exact spelling.
	 */
	@Override
	public void setSessionNo(String param) {
		// A null dataset makes the call a silent no-op: no exception is thrown and the value is
		// dropped.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// A row is appended only when the count is zero. For example, setSessionNo then
			// setUserCode on an empty dataset leave the row count at 1, not 2.
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", param);
		}
	}

	/**
	 * Same pattern as setSessionNo, under the camel-case key "UserCode".
	 */
	@Override
	public void setUserCode(String param) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", param);
		}
	}

	/**
	 * The three UserParam setters differ only in their column key, "UserParam1" to "UserParam3",
	 * and each keeps that exact camel-case spelling.
	 */
	@Override
	public void setUserParam1(String param) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", param);
		}
	}

	@Override
	public void setUserParam2(String param) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", param);
		}
	}

	@Override
	public void setUserParam3(String param) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", param);
		}
	}

	/**
	 * <p>
	 * 存管银行代码
	 * </p>
	 */
	public void setBankNo(String param) {
		if (dataset != null) {
			// Each setter calls addColumn before every write, even when an earlier call already
			// added the same key.
			dataset.addColumn("bank_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", param);
		}
	}

	/**
	 * <p>
	 * 批号
	 * </p>
	 */
	public void setBatchNo(String param) {
		if (dataset != null) {
			dataset.addColumn("batch_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_no", param);
		}
	}

	/**
	 * <p>
	 * 营业部代码
	 * </p>
	 */
	@Override
	public void setBranchNo(String param) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", param);
		}
	}

	/**
	 * <p>
	 * 客户编号
	 * </p>
	 */
	@Override
	public void setClientId(String param) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", param);
		}
	}

	/**
	 * <p>
	 * 客户权限
	 * </p>
	 */
	public void setClientRights(String param) {
		if (dataset != null) {
			dataset.addColumn("client_rights");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_rights", param);
		}
	}

	/**
	 * <p>
	 * 客户版本号
	 * </p>
	 */
	@Override
	public void setClientVer(String param) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", param);
		}
	}

	/**
	 * <p>
	 * 确认标志
	 * </p>
	 */
	public void setConfirmFlag(String param) {
		if (dataset != null) {
			// The flag is written unchanged; no allowed-value check happens at this level.
			dataset.addColumn("confirm_flag");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("confirm_flag", param);
		}
	}

	/**
	 * <p>
	 * 符合风险校验标志
	 * </p>
	 */
	public void setEligRiskmatchFlag(String param) {
		if (dataset != null) {
			dataset.addColumn("elig_riskmatch_flag");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("elig_riskmatch_flag", param);
		}
	}

	/**
	 * <p>
	 * 委托数量
	 * </p>
	 */
	public void setEntrustAmount(String param) {
		if (dataset != null) {
			// The quantity travels as a string and is not parsed or range-checked here, so the
			// caller decides its format.
			dataset.addColumn("entrust_amount");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", param);
		}
	}

	/**
	 * <p>
	 * 委托方向
	 * </p>
	 */
	public void setEntrustBs(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs", param);
		}
	}

	/**
	 * <p>
	 * 委托价格
	 * </p>
	 */
	public void setEntrustPrice(String param) {
		if (dataset != null) {
			// The price is also a plain string; no rounding, scale or sign check is applied before
			// it goes into the dataset.
			dataset.addColumn("entrust_price");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", param);
		}
	}

	/**
	 * <p>
	 * 委托属性
	 * </p>
	 */
	public void setEntrustProp(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", param);
		}
	}

	/**
	 * <p>
	 * 委托安全校验信息
	 * </p>
	 */
	@Override
	public void setEntrustSafety(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", param);
		}
	}

	/**
	 * <p>
	 * 市场代码
	 * </p>
	 */
	@Override
	public void setExchangeType(String param) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", param);
		}
	}

	/**
	 * <p>
	 * 资金账号
	 * </p>
	 */
	@Override
	public void setFundAccount(String param) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", param);
		}
	}

	/**
	 * <p>
	 * 手机识别码
	 * </p>
	 */
	public void setImeiCode(String param) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", param);
		}
	}

	/**
	 * <p>
	 * 前置机IP地址
	 * </p>
	 */
	@Override
	public void setInternalIp(String param) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", param);
		}
	}

	/**
	 * <p>
	 * Mac地址
	 * </p>
	 */
	@Override
	public void setMacAddr(String param) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", param);
		}
	}

	/**
	 * <p>
	 * 手机UUID
	 * </p>
	 */
	@Override
	public void setMobileUuid(String param) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", param);
		}
	}

	/**
	 * <p>
	 * 委托方式
	 * </p>
	 */
	@Override
	public void setOpEntrustWay(String param) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", param);
		}
	}

	/**
	 * <p>
	 * 委托地址
	 * </p>
	 */
	@Override
	public void setOpStation(String param) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", param);
		}
	}

	/**
	 * <p>
	 * 交易密码
	 * </p>
	 */
	@Override
	public void setPassword(String param) {
		if (dataset != null) {
			// The password is written into the dataset exactly as given; this class applies no
			// encoding or masking.
			dataset.addColumn("password");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", param);
		}
	}

	/**
	 * <p>
	 * 交易单元代码
	 * </p>
	 */
	public void setSeatNo(String param) {
		if (dataset != null) {
			dataset.addColumn("seat_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("seat_no", param);
		}
	}

	/**
	 * <p>
	 * 股东号
	 * </p>
	 */
	public void setStockAccount(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", param);
		}
	}

	/**
	 * <p>
	 * 证券代码
	 * </p>
	 */
	public void setStockCode(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", param);
		}
	}

	/**
	 * <p>
	 * 客户端版本号
	 * </p>
	 */
	@Override
	public void setVersion(String param) {
		if (dataset != null) {
			dataset.addColumn("version");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", param);
		}
	}

	/**
	 * <p>
	 * 委托编号
	 * </p>
	 */
	public String getEntrustNo() {
		// The result starts as "", so a null dataset yields an empty string rather than null.
		// Otherwise the result is whatever the dataset returns for entrust_no.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 返回信息
	 * </p>
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the superclass getter, reading error_info with the same empty-string fallback.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_info");
		}
		return ret;
	}

	/**
	 * <p>
	 * 返回码
	 * </p>
	 */
	public String getErrorNo() {
		// The error number is returned as text, not parsed into a number.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_no");
		}
		return ret;
	}

}
