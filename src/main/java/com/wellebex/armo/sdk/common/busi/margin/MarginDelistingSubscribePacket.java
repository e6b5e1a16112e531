/*
 * Fills named string fields of the dataset inherited from MarginTradePacket for function 262, and
 * reads two error fields back from it. Every setter follows one sequence: add its column, append a
 * row only when the dataset has none, then write the value. So whichever setter runs first creates
 * the single row, and each later one writes into it. When dataset is null, setters drop their
 * value without error and getters return an empty string. Column names are literal keys and mix
 * forms such as SessionNo and branch_no.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 退市整理期证券申购委托
 */
public class MarginDelistingSubscribePacket extends MarginTradePacket {
	/**
	 * Function number for this class. The no-argument constructor passes it to the superclass, and
	 * the byte constructor applies it after the superclass runs, so changing it retags every
	 * instance.
	 */
	public static final int FUNCTION_ID = 262;

	/**
	 * Hands the raw bytes to the superclass first, then sets the id. The instance therefore ends
	 * up tagged 262 after the superclass has processed the bytes.
	 */
	public MarginDelistingSubscribePacket(byte[] abyte0) {
		super(abyte0);
		setFunctionId(MarginDelistingSubscribePacket.FUNCTION_ID);
	}
	
	/**
	 * Starts an empty packet and gives 262 to the superclass constructor instead of setting it
	 * afterwards.
	 */
	public MarginDelistingSubscribePacket() {
		super(MarginDelistingSubscribePacket.FUNCTION_ID);
	}
	
	 
    /**
	 * 标识: SessionNo 参数名: 流水号
	 * @param SessionNo
	 */
    @Override
    public void setSessionNo(String SessionNo) {
        // A null dataset makes the call a no-op: nothing is stored and no exception is raised
        // here.
        if(this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // Without braces, this if guards only appendRow; the updateString below runs whenever
            // dataset is non-null. Only the first write on an empty dataset appends a row, so
            // repeated setter calls keep filling one row.
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The key must match the column added above character for character. The capitalised
            // SessionNo is a different column from any snake_case name.
            this.dataset.updateString("SessionNo", SessionNo);
        }
    }
    /**
	 * 标识: UserCode 参数名: 操作员代码
	 * @param UserCode
	 */
    @Override
    public void setUserCode(String UserCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserCode", UserCode);
        }
    }
    /**
	 * 标识: UserParam1 参数名: 适当性扩展标识
	 * @param UserParam1
	 */
    @Override
    public void setUserParam1(String UserParam1) {
        // UserParam1 to UserParam3 are three separate columns, each created only when its own
        // setter runs.
        if(this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam1", UserParam1);
        }
    }
    /**
	 * 标识: UserParam2 参数名: 风险提示标识
	 * @param UserParam2
	 */
    @Override
    public void setUserParam2(String UserParam2) {
        if(this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam2", UserParam2);
        }
    }
    /**
	 * 标识: UserParam3 参数名: 自定义字段3
	 * @param UserParam3
	 */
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
	 * 标识 batch_info 参数名 批量委托数据 
	 * @param batch_Info
	 */
	public void setBatchInfo(String batch_Info) {
		// Batch data is stored as one opaque string; this method does no splitting or checking of
		// its contents.
		if (this.dataset != null) {
			this.dataset.addColumn("batch_info");
			if (this.dataset.getRowCount() == 0){
				// Ensures updateString has a row to write into on an empty dataset. It is skipped
				// once any row exists, so all fields share that row.
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_info", batch_Info);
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
	 * 标识 cpuid 参数名 处理器Id 
	 * @param cpuid
	 */
	@Override
	public void setCpuid(String cpuid) {
		if (this.dataset != null) {
			this.dataset.addColumn("cpuid");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("cpuid", cpuid);
		}
	}
	
	/**
	 * 标识 disk_serial_id 参数名 磁盘卷标号 
	 * @param disk_Serial_ID
	 */
	@Override
	public void setDiskSerialId(String disk_Serial_ID) {
		if (this.dataset != null) {
			this.dataset.addColumn("disk_serial_id");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("disk_serial_id", disk_Serial_ID);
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
	 * 标识 machine_code 参数名 机器码 
	 * @param machine_Code
	 */
	@Override
	public void setMachineCode(String machine_Code) {
		if (this.dataset != null) {
			this.dataset.addColumn("machine_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("machine_code", machine_Code);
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
		// The password is written into the password column exactly as given, like every other
		// field; no encoding happens in this method.
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}
	/**
	 * 标识 remark 参数名 委托备注 
	 * @param remark
	 */
	public void setRemark(String remark) {
		// The remark is passed unchanged to updateString; this method applies no default for an
		// empty or null value.
		if (this.dataset != null) {
			this.dataset.addColumn("remark");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("remark", remark);
		}
	}
	
	/**
	 * 标识 safety_info 参数名 安全信息 
	 * @param safety_Info
	 */
	@Override
	public void setSafetyInfo(String safety_Info) {
		if (this.dataset != null) {
			this.dataset.addColumn("safety_info");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("safety_info", safety_Info);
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
     * 标识:error_code 参数名:错误码 
     * @return String
     */
    public String getErrorCode()
    {
        // Reads error_code, not the error_no column that MarginEnabledAmountQuery reads. The empty
        // string is only the fallback for a null dataset, not a success marker.
        String error_code = "";
		if (this.dataset != null) {
			// Once a dataset exists, its getString result is returned directly, so an absent
			// column yields whatever getString gives rather than the empty default.
			error_code = this.dataset.getString("error_code");	
		}
		return error_code;
    }
    
    /**
     * 标识:error_result 参数名:错误信息 
     * @return String
     */
    public String getErrorResult()
    {
        // Pairs with getErrorCode: reads the error_result column and defaults to an empty string
        // only when dataset is null.
        String error_result = "";
		if (this.dataset != null) {
			error_result = this.dataset.getString("error_result");	
		}
		return error_result;
    }
	}
