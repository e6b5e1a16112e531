/*
 * Wraps a table packet whose dataset carries OTC trade request fields. Each setter names one
 * column and writes one string into it, and each getter reads one column back. The non-deprecated
 * setters add the column first and append a row if the dataset has none, so fields can be set in
 * any order. The deprecated block writes with insertString instead. Most accessors check the
 * dataset for null first: setters then do nothing, while getters return an empty string or null
 * depending on the method.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * OTC交易包
 *
 */
public class OTCTradePacket extends TablePacket {
    public OTCTradePacket(byte[] buff) {
        super(buff);
        // The parent parses the received bytes first, and then the operation id is set to 5003.
        // That is the same value the single-argument constructor passes to the parent in the slot
        // the two-argument constructor fills with aFuncNo.
        setOperationId(5003);

    }

    public OTCTradePacket(int systemNo) {
        super(5003, systemNo);
    }

    public OTCTradePacket(int aFuncNo, int systemNo) {
        super(aFuncNo, systemNo);
    }

    /**
     * 版本号
     *
     * @param version
     */
    public void setVersion(String version) {
        // The setters from here to setUserParam3 share one pattern. A null dataset drops the
        // value. Otherwise the column is declared, a first row is appended when the dataset is
        // empty, and the value is written, so later setters find the row already in place.
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
    }

    /**
     * 客户端版本号
     *
     * @param client_ver
     */
    public void setClientVer(String client_ver) {
        // client_ver is a separate column from the version column set above, so both can be set on
        // one packet.
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("client_ver", client_ver);
        }
    }

    /***
     * 委托方式
     *
     * @param op_entrust_way
     */
    public void setOpEntrustWay(String op_entrust_way) {
        // The deprecated setOpEntrustWayLegacy writes this same op_entrust_way column through
        // insertString.
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", op_entrust_way);
        }
    }

    /**
     * 设置委托安全信息
     *
     * @param entrust_safety 委托安全信息
     */
    public void setEntrustSafety(String entrust_safety) {
        // The deprecated setEntrustSafetyLegacy writes the same entrust_safety column through
        // insertString.
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrust_safety);
        }
    }

    /**
     * op_station
     *
     * @param op_station
     */
    public void setOpStation(String op_station) {
        // Shares the op_station column with the deprecated setOpStationLegacy.
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("op_station", op_station);
        }
    }

    /**
     * 内网IP地址
     *
     * @param internal_ip 内网IP地址
     */
    public void setInternalIp(String internal_ip) {
        // The device and network fields from here to setDiskSerialId each get their own column,
        // and none of them is read back by a getter in this class.
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", internal_ip);
        }
    }

    /**
     * Mac地址
     *
     * @param mac_addr Mac地址
     */
    public void setMacAddr(String mac_addr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", mac_addr);
        }
    }

    /**
     * 机器码
     *
     * @param machine_code 机器码
     */
    public void setMachineCode(String machine_code) {
        if (dataset != null) {
            dataset.addColumn("machine_code");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("machine_code", machine_code);
        }
    }


    /**
     * IMEI 码
     *
     * @param imei_code IMEI 码
     */
    public void setImeiCode(String imei_code) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("imei_code", imei_code);
        }
    }

    /**
     * 手机唯一标识
     *
     * @param mobile_uuid 手机唯一标识
     */
    public void setMobileUuid(String mobile_uuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", mobile_uuid);
        }
    }

    /**
     * CPUID
     *
     * @param cpuid CPUID
     */
    public void setCpuid(String cpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("cpuid", cpuid);
        }
    }

    /**
     * 硬盘序列号
     *
     * @param disk_serial_id 硬盘序列号
     */
    public void setDiskSerialId(String disk_serial_id) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }

    /**
     * 安全信息(保留)
     *
     * @param safety_info 安全信息(保留)
     */
    public void setSafetyInfo(String safety_info) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("safety_info", safety_info);
        }
    }


    /**
     * 设置营业部代码
     *
     * @param branch_no
     */
    public void setBranchNo(String branch_no) {
        // Shares the branch_no column with the deprecated setBranchNoLegacy.
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 设置密码
     *
     * @param password
     */
    public void setPassword(String password) {
        // The password goes into the dataset as an ordinary string column, and no getter here
        // reads it back.
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }

    public void setFundAccount(String fund_account) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fund_account);
        }
    }

    /**
     * 获取资金账号
     */
    public String getFundAccount() {
        // Returns an empty string rather than null when there is no dataset, unlike getErrorNo and
        // getErrorInfo.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * 设置客户号
     *
     * @param client_id
     */
    public void setClientId(String client_id) {
        // Same steps as the setters above; the value is read back by getClientId.
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", client_id);
        }
    }

    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        } else {
            return "";
        }
    }

    /**
     * 用户代码
     *
     * @param UserCode
     */
    public void setUserCode(String UserCode) {
        if (dataset != null) {
            // From here the column names are mixed case (UserCode, SessionNo, UserParam1 to
            // UserParam3), unlike the snake_case names above. Each matching getter uses the same
            // spelling, so a rename has to change both.
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", UserCode);
        }
    }

    public String getUserCode() {
        if (dataset != null) {
            return dataset.getString("UserCode");
        }
        return "";
    }

    /**
     * 会话号
     *
     * @param SessionNo
     */
    public void setSessionNo(String SessionNo) {
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", SessionNo);
        }
    }

    public String getSessionNo() {
        // Reads SessionNo, which is a different column from the session_no that getLegacySessionNo
        // reads.
        if (dataset != null) {
            return dataset.getString("SessionNo");
        }
        return "";
    }


    /**
     * Each of the three user parameter columns has its setter paired with the getter below it, and
     * each getter returns an empty string when there is no dataset.
     */
    public void setUserParam1(String UserParam1) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", UserParam1);
        }
    }

    public String getUserParam1() {
        if (dataset != null) {
            return dataset.getString("UserParam1");
        }
        return "";
    }

    public void setUserParam2(String UserParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", UserParam2);
        }
    }

    public String getUserParam2() {
        if (dataset != null) {
            return dataset.getString("UserParam2");
        }
        return "";
    }

    public void setUserParam3(String UserParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", UserParam3);
        }
    }

    public String getUserParam3() {
        if (dataset != null) {
            return dataset.getString("UserParam3");
        }
        return "";
    }

    /**
     * Returns null rather than an empty string when there is no dataset, so callers comparing the
     * result need a null check.
     */
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return null;
    }

    @Override
    public String getErrorInfo() {
        // Overrides the inherited error text so that it reads error_info from this packet's
        // dataset.
        if (dataset != null) {

            return dataset.getString("error_info");
        }
        return null;
    }


    /*******************************************
     * 已废除接口列表，请勿再使用
     *********************************************/

    @Deprecated
    public String getUserData() {
        // The deprecated accessors below write with insertString, with no column or row set-up,
        // and their getters return null when there is no dataset.
        if (dataset != null) {
            return dataset.getString("user_data");
        }
        return null;
    }

    /**
     * 设置表存放的用户私有数据
     *
     * @param user_data
     */
    @Deprecated
    public void setUserData(String user_data) {
        if (dataset != null) {
            // user_data is written only here and read back only by getUserData.
            dataset.insertString("user_data", user_data);
        }
    }

    @Deprecated
    public String getLegacySessionNo() {
        if (dataset != null) {
            return dataset.getString("session_no");
        }
        return null;
    }

    @Deprecated
    public void setLegacySessionNo(String session_no) {
        if (dataset != null) {
            // Writes session_no, the column getLegacySessionNo reads; setSessionNo writes the
            // separate SessionNo column.
            dataset.insertString("session_no", session_no);
        }
    }

    /**
     * 市场代码
     *
     * @param exchange_type
     */
    @Deprecated
    public void setExchangeType(String exchange_type) {
        // Writes exchange_type through insertString, with none of the column or row set-up used by
        // the setters above.
        dataset.insertString("exchange_type", exchange_type);
    }


    @Deprecated
    public void setEntrustSafetyLegacy(String entrust_safety) {
        if (dataset != null) {
            dataset.insertString("entrust_safety", entrust_safety);
        }
    }

    @Deprecated
    public void setOpEntrustWayLegacy(String op_entrust_way) {
        if (dataset != null) {
            dataset.insertString("op_entrust_way", op_entrust_way);
        }
    }

    @Deprecated
    public void setBranchNoLegacy(String branch_no) {
        if (dataset != null) {
            dataset.insertString("branch_no", branch_no);
        }
    }


    @Deprecated
    public void setOpStationLegacy(String op_station) {
        if (dataset != null) {
            dataset.insertString("op_station", op_station);
        }
    }

    @Deprecated
    public void setMobileCode(String mobile_code) {
        if (dataset != null) {
            // mobile_code has no non-deprecated setter in this class.
            dataset.insertString("mobile_code", mobile_code);
        }
    }
}
