/*
 * Builds the request for function 6177 and reads its reply, with every field going through the
 * dataset inherited from TradePacket. Besides exchange_type, trans_type, stock_code and confer_no,
 * it overrides many TradePacket setters so they also write into this dataset. These range from
 * branch_no and fund_account to client details and the UserCode, SessionNo and UserParam columns.
 * Each setter adds its column, appends a row when the dataset is empty, and writes the string.
 * Getters read error_info, error_id and a set of yx-prefixed columns, returning an empty string
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketQuoteQuery extends TradePacket {


    /**
     * FUNCTION_ID
     **/
    public static final int FUNCTION_ID = 6177;

    public ThirdMarketQuoteQuery(byte[] aBuffer) {
        super(aBuffer);
        // Applied after super(aBuffer), so 6177 is the function id once construction returns.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public ThirdMarketQuoteQuery() {
        super(FUNCTION_ID);
    }


    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Only the first setter on an empty dataset appends a row; the rest reuse it, whatever
            // their order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }


    public void setTransType(String transType) {
        if (dataset != null) {
            dataset.addColumn("trans_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trans_type", transType);
        }
    }


    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * Overrides the TradePacket setter so branch_no is written with the same add-column,
     * ensure-row, update steps as this class's own fields. A null dataset makes it a no-op.
     */
    @Override
    public void setBranchNo(String branchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branchNo);
        }
    }


    @Override
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }


    @Override
    public void setClientId(String clientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", clientId);
        }
    }


    public void setConferNo(String conferNo) {
        if (dataset != null) {
            dataset.addColumn("confer_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("confer_no", conferNo);
        }
    }


    /**
     * version and client_ver are separate columns, each set by its own override.
     */
    @Override
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
    }


    @Override
    public void setClientVer(String clientVer) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", clientVer);
        }
    }


    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", opEntrustWay);
        }
    }


    @Override
    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }


    @Override
    public void setInternalIp(String internalIp) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", internalIp);
        }
    }


    @Override
    public void setEntrustSafety(String entrustSafety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrustSafety);
        }
    }


    /**
     * mac_addr, cpuid and disk_serial_id are written as whatever strings the caller passes, and no
     * getter here reads them back.
     */
    @Override
    public void setMacAddr(String macAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", macAddr);
        }
    }


    @Override
    public void setCpuid(String cpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", cpuid);
        }
    }


    @Override
    public void setDiskSerialId(String diskSerialId) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", diskSerialId);
        }
    }


    @Override
    public void setSafetyInfo(String safetyInfo) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", safetyInfo);
        }
    }


    /**
     * From here on, the column names are mixed case (UserCode, SessionNo, UserParam1 to
     * UserParam3), unlike the lower snake_case used above. Any change of case changes the column
     * name that is written.
     */
    @Override
    public void setUserCode(String userCode) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", userCode);
        }
    }


    @Override
    public void setSessionNo(String sessionNo) {
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", sessionNo);
        }
    }


    @Override
    public void setUserParam1(String userParam1) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", userParam1);
        }
    }


    @Override
    public void setUserParam2(String userParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", userParam2);
        }
    }


    @Override
    public void setUserParam3(String userParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", userParam3);
        }
    }

    /**
     * Overrides the TradePacket getter to read error_info from this dataset. The error code is
     * read by getErrorId from error_id, not from error_no as in the other packets in this package.
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }


    public String getErrorId() {
        if (dataset != null) {
            return dataset.getString("error_id");
        } else {
            return "";
        }
    }


    /**
     * 意向申报序号
     **/
    public String getYxsbxh() {
        // Each yx-prefixed getter reads the lowercase column of the same name and returns its
        // string as stored.
        if (dataset != null) {
            return dataset.getString("yxsbxh");
        } else {
            return "";
        }
    }


    /**
     * 意向证券代码
     **/
    public String getYxzqdm() {
        if (dataset != null) {
            return dataset.getString("yxzqdm");
        } else {
            return "";
        }
    }


    /**
     * 意向申报数量
     **/
    public String getYxsbsl() {
        if (dataset != null) {
            return dataset.getString("yxsbsl");
        } else {
            return "";
        }
    }


    /**
     * 意向申报价格
     **/
    public String getYxsbjg() {
        if (dataset != null) {
            return dataset.getString("yxsbjg");
        } else {
            return "";
        }
    }


    /**
     * 申报密码类别1-账户密码2-资金密码
     **/
    public String getYxmmlb() {
        // The value is returned as the raw code string, with no mapping to a label.
        if (dataset != null) {
            return dataset.getString("yxmmlb");
        } else {
            return "";
        }
    }


    /**
     * 意向席位代码
     **/
    public String getYxxwdm() {
        if (dataset != null) {
            return dataset.getString("yxxwdm");
        } else {
            return "";
        }
    }


    /**
     * 委托流水号
     **/
    public String getYxlsh() {
        if (dataset != null) {
            return dataset.getString("yxlsh");
        } else {
            return "";
        }
    }


    /**
     * 银行代码
     **/
    public String getYxyhdm() {
        if (dataset != null) {
            return dataset.getString("yxyhdm");
        } else {
            return "";
        }
    }


    /**
     * 银行名称
     **/
    public String getYxyhmc() {
        if (dataset != null) {
            return dataset.getString("yxyhmc");
        } else {
            return "";
        }
    }


    /**
     * 联系方式
     **/
    public String getYxlxfs() {
        if (dataset != null) {
            return dataset.getString("yxlxfs");
        } else {
            return "";
        }
    }


    /**
     * 申报时间
     **/
    public String getYxsbsj() {
        // The time is returned as a string and is not parsed to a number or date.
        if (dataset != null) {
            return dataset.getString("yxsbsj");
        } else {
            return "";
        }
    }


    /**
     * 自定义单元
     **/
    public String getYxzdydh() {
        if (dataset != null) {
            return dataset.getString("yxzdydh");
        } else {
            return "";
        }
    }


    /**
     * 单证标识
     **/
    public String getYxmark() {
        if (dataset != null) {
            return dataset.getString("yxmark");
        } else {
            return "";
        }
    }


    /**
     * 记录状态
     **/
    public String getYxjlzt() {
        // yxjlzt is read as raw text, with no interpretation.
        if (dataset != null) {
            return dataset.getString("yxjlzt");
        } else {
            return "";
        }
    }


    /**
     * 备用标志
     **/
    public String getYxbybz() {
        if (dataset != null) {
            return dataset.getString("yxbybz");
        } else {
            return "";
        }
    }


}
