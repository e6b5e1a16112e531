package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 功    能：证券成交信息查询。
 */
public class IFSOtcSecuDealQuery extends IFSTradePacket {

    /**
     * Function number for the deal query. The raw-bytes constructor overrides any parsed id with
     * it.
     */
    public static final int dealQueryFunctionId = 834021;

    /**
     * The function id is set after parsing, so it wins over the value carried in rawData.
     */
    public IFSOtcSecuDealQuery(byte[] rawData) {
        super(rawData);
        setFunctionId(dealQueryFunctionId);
    }

    public IFSOtcSecuDealQuery() {
        super(dealQueryFunctionId);
    }


    /**
     * 设置客户代码。
     * @param arg value to set
     */
    @Override
    public void setClientId(String arg) {
        // All setters share one request row, created by whichever setter runs first. A repeated
        // call overwrites the earlier value.
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", arg);
        }
    }


    /**
     * 设置资金帐号
     * @param arg value to set
     */
    @Override
    public void setFundAccount(String arg) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", arg);
        }
    }


    /**
     * 设置操作委托方式
     * @param arg value to set
     */
    @Override
    public void setOpEntrustWay(String arg) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", arg);
        }
    }


    /**
     * 设置 定位串
     * @param arg value to set
     */
    public void setPositionStr(String arg) {
        // Paging cursor. Use the value of getPositionStr from the last row of the previous page,
        // together with setRequestNum.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", arg);
        }
    }


    /**
     * 设置证券代码
     * @param arg value to set
     */
    public void setProdCode(String arg) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", arg);
        }
    }


    /**
     * 设置 基金账号
     * @param arg value to set
     */
    public void setProdtaNo(String arg) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", arg);
        }
    }


    /**
     * 设置查询方式
     * @param arg value to set
     */
    public void setQueryMode(String arg) {
        // Query mode goes through as raw text. This class does no value check.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", arg);
        }
    }


    /**
     * 设置查询类型
     * @param arg value to set
     */
    public void setQueryType(String arg) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", arg);
        }
    }


    /**
     * 设置请求条数
     * @param arg value to set
     */
    public void setRequestNum(String arg) {
        // Number of rows wanted per page, as a string.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", arg);
        }
    }


    /**
     * 设置证券账号
     * @param arg value to set
     */
    public void setSecumAccount(String arg) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", arg);
        }
    }


    /**
     * 设置委托序号
     * @param arg value to set
     */
    public void setSerialNo(String arg) {
        // Request-side serial_no, the same column name that getSerialNo reads from the reply.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", arg);
        }
    }


    /**
     * 获取成交数量
     * @return value of column business_amount
     */
    public String getBusinessAmount() {
        // Read from the dataset's current row. To go through several deals the caller has to move
        // the row cursor itself.
        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取成交金额
     * @return value of column business_balance
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取成交编号
     * @return value of column business_id
     */
    public String getBusinessId() {
        if (dataset != null) {
            return dataset.getString("business_id");
        } else {
            return "";
        }
    }


    /**
     * 获取成交价格
     * @return value of column business_price
     */
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        } else {
            return "";
        }
    }


    /**
     * 获取成交状态
     * @return value of column business_status
     */
    public String getBusinessStatus() {
        if (dataset != null) {
            return dataset.getString("business_status");
        } else {
            return "";
        }
    }


    /**
     * 获取成交时间
     * @return value of column business_time
     */
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        } else {
            return "";
        }
    }


    /**
     * 获取 成交笔数
     * @return value of column business_times
     */
    public String getBusinessTimes() {
        if (dataset != null) {
            return dataset.getString("business_times");
        } else {
            return "";
        }
    }


    /**
     * 获取 委托合同序号
     * @return value of column entrust_no
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }


    /**
     * 获取 资金帐号
     * @return value of column fund_account
     */
    @Override
    public String getFundAccount() {
        // Overrides the base getter so fund_account is read from this packet's dataset. Returns an
        // empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }


    /**
     * 获取初始日期
     * @return value of column init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }


    /**
     * 获取定位串
     * @return value of column position_str
     */
    public String getPositionStr() {
        // Cursor of the current row. Feed it into setPositionStr for the next page.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


    /**
     * 获取证券代码
     * @return value of column prod_code
     */
    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        } else {
            return "";
        }
    }


    /**
     * 获取证券名称
     * @return value of column prod_name
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        } else {
            return "";
        }
    }


    /**
     * 获取产品属性
     * @return value of column prod_prop
     */
    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
        } else {
            return "";
        }
    }


    /**
     * 获取 基金账号
     * @return value of column prodta_no
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        } else {
            return "";
        }
    }


    /**
     * 获取 申报号码
     * @return value of column report_no
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        } else {
            return "";
        }
    }


    /**
     * 获取证券账号
     * @return value of column secum_account
     */
    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        } else {
            return "";
        }
    }


    /**
     * 获取合同序号
     * @return value of column serial_no
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }
}
