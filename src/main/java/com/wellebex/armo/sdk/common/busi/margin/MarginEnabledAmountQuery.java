/*
 * Fills account, market, stock, direction, price and property fields for function 301 into the
 * dataset inherited from MarginTradePacket. It reads back the enable_amount column together with
 * the delist, plate, suitability, residual-day, warning and error columns. Setters share one
 * sequence: add the column, append a row only while the dataset is empty, then write the string,
 * so the first setter called creates the row and the rest fill it. Getters return the column
 * value, or an empty string when dataset is null; in that case setters also discard their input.
 * Values stay strings throughout, with no parsing or range check here.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券可委托数量查询
 */
public class MarginEnabledAmountQuery extends MarginTradePacket {
	/**
	 * Function number 301. The no-argument constructor gives it to the superclass, and the byte
	 * constructor applies it after the superclass has handled the bytes.
	 */
	public static final int FUNCTION_ID = 301;

	/**
	 * Passes the raw bytes to the superclass first, then sets the id. The instance is therefore
	 * tagged 301 after the superclass has processed the bytes.
	 */
	public MarginEnabledAmountQuery(byte[] abyte0) {
		super(abyte0);
		setFunctionId(MarginEnabledAmountQuery.FUNCTION_ID);
	}
	
	public MarginEnabledAmountQuery() {
		super(MarginEnabledAmountQuery.FUNCTION_ID);
	}
	
    /**
     * The five SessionNo/UserCode/UserParam overrides have no doc comments but behave like the
     * snake_case setters. Their capitalised keys are written verbatim, so the case must be kept.
     */
    @Override
    public void setSessionNo(String SessionNo) {
        if(this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // Without braces, this if guards only appendRow; updateString still runs whenever
            // dataset is non-null.
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("SessionNo", SessionNo);
        }
    }

    @Override
    public void setUserCode(String UserCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserCode", UserCode);
        }
    }

    @Override
    public void setUserParam1(String UserParam1) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam1", UserParam1);
        }
    }

    @Override
    public void setUserParam2(String UserParam2) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam2", UserParam2);
        }
    }

    @Override
    public void setUserParam3(String UserParam3) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserParam3");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam3", UserParam3);
        }
    }
    /**
     * 标识 bk_enable_balance 参数名 板块可用余额 
     * @param bk_Enable_Balance
     */
    public void setBkEnableBalance(String bk_Enable_Balance) {
        // The balance is taken as a string; this method does no formatting or validation of the
        // amount.
        if (this.dataset != null) {
            this.dataset.addColumn("bk_enable_balance");
            // Appending only while the dataset is empty means setters can be called in any order
            // and still leave one row holding every field.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("bk_enable_balance", bk_Enable_Balance);
        }
    }
    
    /**
	 * 标识 branch_no 参数名 分支机构 
	 * @param branch_No
	 */
	@Override
	public void setBranchNo(String branch_No) {
		if (this.dataset != null) {
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branch_No);
		}
	}
	/**
	 * 标识 client_id 参数名 客户Id 
	 * @param client_ID
	 */
	@Override
	public void setClientId(String client_ID) {
		if (this.dataset != null) {
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", client_ID);
		}
	}
	/**
	 * 标识 client_ver 参数名 版本类型 
	 * @param client_Ver
	 */
	@Override
	public void setClientVer(String client_Ver) {
		if (this.dataset != null) {
			this.dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", client_Ver);
		}
	}
	
	 /**
     * 标识 corp_risk_level 参数名 合成风险等级 
     * @param corp_Risk_Level
     */
    public void setCorpRiskLevel(String corp_Risk_Level) {
        if (this.dataset != null) {
            this.dataset.addColumn("corp_risk_level");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("corp_risk_level", corp_Risk_Level);
        }
    }
    /**
     * 标识 entrust_bs 参数名 买卖标志 
     * @param entrust_Bs
     */
    public void setEntrustBs(String entrust_Bs) {
        // entrust_bs is stored as given; this class does not check it against any set of codes.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_bs");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_bs", entrust_Bs);
        }
    }
    /**
     * 标识 entrust_price 参数名 委托价格 
     * @param entrust_Price
     */
    public void setEntrustPrice(String entrust_Price) {
        // The price stays a string, so precision and decimal format are exactly what the caller
        // supplies. For example, "10.50" is written as those five characters.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_price");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_price", entrust_Price);
        }
    }
    /**
     * 标识 entrust_prop 参数名 委托属性 
     * @param entrust_Prop
     */
    public void setEntrustProp(String entrust_Prop) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_prop");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_prop", entrust_Prop);
        }
    }
        
	/**
	 * 标识 entrust_safety 参数名 委托防护 
	 * @param entrust_Safety
	 */
	@Override
	public void setEntrustSafety(String entrust_Safety) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", entrust_Safety);
		}
	}
	/**
	 * 标识 exchange_type 参数名 交易市场 
	 * @param exchange_Type
	 */
	@Override
	public void setExchangeType(String exchange_Type) {
		if (this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", exchange_Type);
		}
	}
	/**
	 * 标识 fund_account 参数名 资金帐号 
	 * @param fund_Account
	 */
	@Override
	public void setFundAccount(String fund_Account) {
		if (this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fund_Account);
		}
	}
	
	/**
	 * 标识 imei_code 参数名 国际移动设备标识 
	 * @param imei_Code
	 */
	public void setImeiCode(String imei_Code) {
		if (this.dataset != null) {
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", imei_Code);
		}
	}
	/**
	 * 标识 internal_ip 参数名 内网IP地址 
	 * @param internal_Ip
	 */
	@Override
	public void setInternalIp(String internal_Ip) {
		if (this.dataset != null) {
			this.dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", internal_Ip);
		}
	}
	/**
	 * 标识 mac_addr 参数名 网卡 物理地址 
	 * @param mac_Addr
	 */
	@Override
	public void setMacAddr(String mac_Addr) {
		if (this.dataset != null) {
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", mac_Addr);
		}
	}
	
	/**
	 * 标识 mobile_uuid 参数名 手机唯一识别码 
	 * @param mobile_Uuid
	 */
	@Override
	public void setMobileUuid(String mobile_Uuid) {
		if (this.dataset != null) {
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", mobile_Uuid);
		}
	}
	/**
	 * 标识 op_entrust_way 参数名 委托方式 
	 * @param op_Entrust_Way
	 */
	@Override
	public void setOpEntrustWay(String op_Entrust_Way) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", op_Entrust_Way);
		}
	}
	/**
	 * 标识 op_station 参数名 站点地址 
	 * @param op_Station
	 */
	@Override
	public void setOpStation(String op_Station) {
		if (this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", op_Station);
		}
	}
	/**
	 * 标识 password 参数名 交易密码 
	 * @param password
	 */
	@Override
	public void setPassword(String password) {
		// Written into the password column as given; no encoding happens in this method.
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}
	/**
	 * 标识 stock_account 参数名 股东代码 
	 * @param stock_Account
	 */
	public void setStockAccount(String stock_Account) {
		// stock_account and the stock_code set below go into separate columns; setting one never
		// fills the other.
		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", stock_Account);
		}
	}
	/**
	 * 标识 stock_code 参数名 证券代码 
	 * @param stock_Code
	 */
	public void setStockCode(String stock_Code) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", stock_Code);
		}
	}

	/**
	 * 标识 version 参数名 版本号 
	 * @param version
	 */
	@Override
	public void setVersion(String version) {
		if (this.dataset != null) {
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", version);
		}
	}
		
	/**
	 * 标识 delist_date 参数名 退市日期 
	 * @return String
	 */
	public String getDelistDate() {
		// The empty string is only the fallback for a null dataset. Once a dataset exists, the
		// getString result is returned unchanged.
		String delist_Date = "";
		if (this.dataset != null) {
			delist_Date = this.dataset.getString("delist_date");	
		}
		return delist_Date;		
	}
	/**
	 * 标识 elig_riskmatch_flag 参数名 适当性匹配标志 
	 * @return String
	 */
	public String getEligRiskmatchFlag() {
		String elig_Riskmatch_Flag = "";
		if (this.dataset != null) {
			elig_Riskmatch_Flag = this.dataset.getString("elig_riskmatch_flag");	
		}
		return elig_Riskmatch_Flag;		
	}
	/**
	 * 标识 enable_amount 参数名 可委托数量 
	 * @return String
	 */
	public String getEnableAmount() {
		// enable_amount comes back as text, so a caller needing a number must parse it. It must
		// also handle the empty-string case when dataset is null, since Integer.parseInt("")
		// throws NumberFormatException.
		String enable_Amount = "";
		if (this.dataset != null) {
			enable_Amount = this.dataset.getString("enable_amount");	
		}
		return enable_Amount;		
	}
	
	/**
	 * 标识 error_info 参数名 错误信息 
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		// Reads error_info, while error_no below is a separate column. Both return the empty
		// default only when dataset is null.
		String error_Info = "";
		if (this.dataset != null) {
			error_Info = this.dataset.getString("error_info");	
		}
		return error_Info;		
	}
	/**
	 * 标识 error_no 参数名 错误号 
	 * @return String
	 */
	public String getErrorNo() {
		String error_No = "";
		if (this.dataset != null) {
			error_No = this.dataset.getString("error_no");	
		}
		return error_No;		
	}
	/**
	 * 标识 residual_days 参数名 剩余交易天数 
	 * @return String
	 */
	public String getResidualDays() {
		// residual_days is returned as text like every getter here, so comparing it numerically
		// needs parsing first.
		String residual_Days = "";
		if (this.dataset != null) {
			residual_Days = this.dataset.getString("residual_days");	
		}
		return residual_Days;		
	}
	
	/**
	 * 标识 stock_plate 参数名 证券板块 
	 * @return String
	 */
	public String getStockPlate() {
		String stock_Plate = "";
		if (this.dataset != null) {
			stock_Plate = this.dataset.getString("stock_plate");	
		}
		return stock_Plate;		
	}
	/**
	 * 标识 warning_info 参数名 警告信息 
	 * @return String
	 */
	public String getWarningInfo() {
		// warning_info is read from its own column, independent of error_info and error_no; this
		// class does not combine them.
		String warning_Info = "";
		if (this.dataset != null) {
			warning_Info = this.dataset.getString("warning_info");	
		}
		return warning_Info;		
	}
}
