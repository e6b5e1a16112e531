/*
 * A deprecated TradePacket subclass whose setters write each field with insertString and whose
 * getters return null when there is no dataset. The two-argument constructor calls
 * loadFixedInputParams right after the parent constructor. That step writes the fixed branch
 * number and entrust safety from TradeFixedInputParam and, when one is configured, sets a fixed
 * function id. The byte-array constructor skips this step and leaves the parsed data as it is.
 */
package com.wellebex.armo.sdk.common.busi.trade;

/**
 * 交易包基类
 *
 */
@Deprecated
public class TradeBasePacket extends TradePacket {
    public TradeBasePacket(byte[] buff) {
        super(buff);
    }

    public TradeBasePacket(int aFuncNo, int aFuncionId) {
        super(aFuncNo, aFuncionId);
        // Runs after the parent constructor, so the fixed values are in the dataset before the
        // caller sets any field.
        loadFixedInputParams();
    }


    /**
     * 获取错误号
     *
     * @return
     */
    @Override
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return null;
    }

    /**
     * 获取错误信息
     *
     * @return
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return null;
    }

    @Override
    public String getUserData() {
        if (dataset != null) {
            return dataset.getString("user_data");
        }
        return null;
    }

    @Override
    public String getLegacySessionNo() {
        if (dataset != null) {
            return dataset.getString("session_no");
        }
        return null;
    }

    /**
     * Overrides the inherited setter with a direct insertString write, with no column or row
     * set-up.
     */
    @Override
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.insertString("version", version);
        }
    }

    /**
     * 设置密码
     *
     * @param password
     */
    @Override
    public void setPassword(String password) {
        if (dataset != null) {
            dataset.insertString("password", password);
        }
    }

    @Override
    public void setLegacyOpEntrustWay(String Op_entrust_way) {
        if (dataset != null) {
            dataset.insertString("op_entrust_way", Op_entrust_way);
        }
    }

    /**
     * op_station
     *
     * @param op_station
     */
    @Override
    public void setLegacyOpStation(String op_station) {
        if (dataset != null) {
            dataset.insertString("op_station", op_station);
        }
    }

    @Override
    public void setLegacyBranchNo(String Branch_no) {
        if (dataset != null) {
            dataset.insertString("branch_no", Branch_no);
        }
    }


    /**
     * Mac地址
     *
     * @param mac_addr Mac地址
     */
    public void setMacAddr2(String mac_addr) {
        // Has a new name and is not an override, so it sits beside any inherited setMacAddr rather
        // than replacing it. The same holds for the other setters below whose names end in 2.
        if (dataset != null) {
            dataset.insertString("mac_addr", mac_addr);
        }
    }

    /**
     * 委托安全信息
     */
    @Override
    public void setLegacyEntrustSafety(String Entrust_safety) {
        if (dataset != null) {
            dataset.insertString("entrust_safety", Entrust_safety);
        }
    }

    /**
     * 手机代码
     *
     * @param mobile_code
     */
    @Override
    public void setMobileCode(String mobile_code) {
        if (dataset != null) {
            dataset.insertString("mobile_code", mobile_code);
        }
    }

    /**
     * 设置客户号
     *
     * @param client_id
     */
    public void setClientId2(String client_id) {
        if (dataset != null) {
            dataset.insertString("client_id", client_id);
        }
    }

    /**
     * CPUID
     *
     * @param cpuid
     */
    public void setCpuid2(String cpuid) {
        if (dataset != null) {
            dataset.insertString("cpuid", cpuid);
        }
    }

    /**
     * 硬盘序列号
     *
     * @param disk_serial_id
     */
    public void setDiskSerialId2(String disk_serial_id) {
        if (dataset != null) {
            dataset.insertString("disk_serial_id", disk_serial_id);
        }
    }

    /**
     * 客户端版本号
     *
     * @param client_ver
     */
    public void setClientVer2(String client_ver) {
        if (dataset != null) {
            dataset.insertString("client_ver", client_ver);
        }
    }

    /**
     * 安全信息(保留)
     *
     * @param safety_info
     */
    @Override
    public void setSafetyInfo(String safety_info) {
        if (dataset != null) {
            dataset.insertString("safety_info", safety_info);
        }
    }

    /**
     * 设置表存放的用户私有数据
     *
     * @param user_data
     */
    @Override
    public void setUserData(String user_data) {
        if (dataset != null) {
            dataset.insertString("user_data", user_data);
        }
    }

    @Override
    public void setLegacySessionNo(String session_no) {
        // Writes session_no, the same column that getLegacySessionNo reads back.
        if (dataset != null) {
            dataset.insertString("session_no", session_no);
        }
    }

    /**
     * 设置资金帐号
     *
     * @param fundAccount 资金帐号
     */
    @Override
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.insertString("fund_account", fundAccount);
        }
    }

    public void loadFixedInputParams() {
        // These calls dispatch to the overridden legacy setters, so any further override in a
        // subclass also runs during construction.
        setLegacyBranchNo(TradeFixedInputParam.getBranchNo());
        setLegacyEntrustSafety(TradeFixedInputParam.getEntrustSafety());
        String str = TradeFixedInputParam.getFunctionId();
        // A null function id leaves the id given to the constructor. A non-null one is parsed with
        // Integer.valueOf, so "28943" becomes 28943 and is applied after the constructor's id,
        // while a non-numeric string throws NumberFormatException out of the constructor.
        if (str != null) {
            int functionID = Integer.valueOf(str).intValue();
            setFunctionId(functionID);
        }

    }

    @Override
    public void setExchangeType(String exchange_type) {
        // Writes exchange_type through insertString, like the other setters in this class.
        dataset.insertString("exchange_type", exchange_type);
    }
}
