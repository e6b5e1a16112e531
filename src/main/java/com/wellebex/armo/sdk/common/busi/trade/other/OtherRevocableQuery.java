package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 可废列表查询接口
 */
public class OtherRevocableQuery extends OtherTradeMarketPacket {

    /**
     * Function number for this request. The no-argument constructor passes it to the superclass,
     * and the byte-array constructor sets it again after parsing.
     */
    public static final int FUNCTION_ID = 1504;

    /**
     * 根据包数组，构造一个新的无文件名包
     * @param returnBuffer 包数组
     */
    public OtherRevocableQuery(byte[] returnBuffer) {
        // The superclass parses the returned buffer first. The function id is set afterwards, so a
        // reply packet carries 1504 whatever the buffer held.
        super(returnBuffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造一个无文件名包
     */
    public OtherRevocableQuery() {
        // A new outgoing request. The superclass builds it with FUNCTION_ID, and the setters below
        // write into its dataset.
        super(FUNCTION_ID);
    }

    /**
     * 设置 营业部代码
     * @param value String 营业部代码
     */
    public void setBranchNo(String value) {
        // When there is no dataset, every setter does nothing and fails silently. Values set on
        // such a packet are lost without any error.
        if (dataset != null) {
            // Every setter adds its column before writing. Callers can set fields in any order,
            // and each one creates its own column on demand.
            dataset.addColumn("branch_no");
            // Only an empty dataset gets a row. The request always has at most one row created
            // here, and later setters overwrite values in that same row rather than appending
            // more.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // The value is written to the current row as given, with no trimming or null check in
            // this class.
            dataset.updateString("branch_no", value);
        }
    }
    /**
     * 设置 客户号
     * @param value String 客户号
     */
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id", value);
        }
    }
    /**
     * 设置 客户端版本
     * @param value String 客户端版本
     */
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_ver", value);
        }
    }
    /**
     * 设置 CPUID
     * @param value String CPUID
     */
    public void setCpuid(String value) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cpuid", value);
        }
    }
    /**
     * 设置 硬盘序列号
     * @param value String 硬盘序列号
     */
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("disk_serial_id", value);
        }
    }
    /**
     * 设置 委托状态编码
     * @param value String 委托状态编码
     */
    public void setEnEntrustStatus(String value) {
        if (dataset != null) {
            dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("en_entrust_status", value);
        }
    }
    /**
     * 设置 委托安全方式
     * @param value String 委托安全方式
     */
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_safety", value);
        }
    }
    /**
     * 设置 委托方式
     * @param value String 委托方式
     */
    public void setEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_way", value);
        }
    }
    /**
     * 设置 资金账号
     * @param value String 资金账号
     */
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account", value);
        }
    }
    /**
     * 设置 MAC地址
     * @param value String MAC地址
     */
    public void setMacAddr(String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mac_addr", value);
        }
    }
    /**
     * 设置 手机校验码
     * @param value String 手机校验码
     */
    public void setMobileCode(String value) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_code", value);
        }
    }
    /**
     * 设置 操作站点
     * @param value String 操作站点
     */
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
        }
    }
    /**
     * 设置 客户密码
     * @param value String 客户密码
     */
    public void setPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password", value);
        }
    }
    /**
     * 设置 定位串
     * @param value String 定位串
     */
    public void setPositionStr(String value) {
        // The position string is the paging cursor. Pass back the value read from getPositionStr
        // on the previous reply to continue the list.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }
    /**
     * 设置 请求序号
     * @param value String 请求序号
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
        }
    }
    /**
     * 设置 安全信息
     * @param value String 安全信息
     */
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("safety_info", value);
        }
    }
    /**
     * 设置 会话号
     * @param value String 会话号
     */
    public void setSessionNo(String value) {
        if (dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("session_no", value);
        }
    }
    /**
     * 设置 自定义数据
     * @param value String 自定义数据
     */
    public void setUserData(String value) {
        if (dataset != null) {
            dataset.addColumn("user_data");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("user_data", value);
        }
    }
    /**
     * 设置 版本号
     * @param value String 版本号
     */
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", value);
        }
    }
    /**
     * 获取 委托批号
     * @return String 委托批号
     */
    public String getBatchNo() {
        // With no dataset, every getter returns an empty string rather than null. Callers cannot
        // tell an absent dataset from an empty field. The value comes from the dataset's current
        // row, so callers step through rows to read each revocable order.
        return dataset != null ? dataset.getString("batch_no") : "";
    }
    /**
     * 获取 成交数量
     * @return String 成交数量
     */
    public String getBusinessAmount() {
        // Quantities and amounts are returned as strings. Callers parse them to numbers
        // themselves.
        return dataset != null ? dataset.getString("business_amount") : "";
    }
    /**
     * 获取 成交金额
     * @return String 成交金额
     */
    public String getBusinessBalance() {
        return dataset != null ? dataset.getString("business_balance") : "";
    }
    /**
     * 获取 撤单数量
     * @return String 撤单数量
     */
    public String getCancelAmount() {
        return dataset != null ? dataset.getString("cancel_amount") : "";
    }
    /**
     * 获取 委托代码
     * @return String 委托代码
     */
    public String getContractCode() {
        return dataset != null ? dataset.getString("contract_code") : "";
    }
    /**
     * 获取 委托代码名称
     * @return String 委托代码名称
     */
    public String getContractName() {
        return dataset != null ? dataset.getString("contract_name") : "";
    }
    /**
     * 获取 委托数量
     * @return String 委托数量
     */
    public String getEntrustAmount() {
        return dataset != null ? dataset.getString("entrust_amount") : "";
    }
    /**
     * 获取 委托方向
     * @return String 委托方向
     */
    public String getEntrustBs() {
        return dataset != null ? dataset.getString("entrust_bs") : "";
    }
    /**
     * 获取 委托方向名称
     * @return String 委托方向名称
     */
    public String getEntrustBsName() {
        return dataset != null ? dataset.getString("entrust_bs_name") : "";
    }
    /**
     * 获取 委托序号
     * @return String 委托序号
     */
    public String getEntrustNo() {
        return dataset != null ? dataset.getString("entrust_no") : "";
    }
    /**
     * 获取 委托状态
     * @return String 委托状态
     */
    public String getEntrustStatus() {
        return dataset != null ? dataset.getString("entrust_status") : "";
    }
    /**
     * 获取 委托时间
     * @return String 委托时间
     */
    public String getEntrustTime() {
        return dataset != null ? dataset.getString("entrust_time") : "";
    }
    /**
     * 获取 交易市场名称
     * @return String 交易市场名称
     */
    public String getExchangeName() {
        return dataset != null ? dataset.getString("exchange_name") : "";
    }
    /**
     * 获取 资金账号
     * @return String 资金账号
     */
    public String getFundAccount() {
        return dataset != null ? dataset.getString("fund_account") : "";
    }
    /**
     * 获取 委托时上一成交价
     * @return String 委托时上一成交价
     */
    public String getFutuEntrustPrice() {
        return dataset != null ? dataset.getString("futu_entrust_price") : "";
    }
    /**
     * 获取 交易品种
     * @return String 交易品种
     */
    public String getFutuExchType() {
        return dataset != null ? dataset.getString("futu_exch_type") : "";
    }
    /**
     * 获取 交易账号
     * @return String 交易账号
     */
    public String getFuturesAccount() {
        return dataset != null ? dataset.getString("futures_account") : "";
    }
    /**
     * 获取 开平方向
     * @return String 开平方向
     */
    public String getFuturesDirection() {
        return dataset != null ? dataset.getString("futures_direction") : "";
    }
    /**
     * 获取 开平方向说明
     * @return String 开平方向说明
     */
    public String getFuturesDirectionName() {
        return dataset != null ? dataset.getString("futures_direction_name") : "";
    }
    /**
     * 获取 投机保值类型
     * @return String 投机保值类型
     */
    public String getHedgeType() {
        return dataset != null ? dataset.getString("hedge_type") : "";
    }
    /**
     * 获取 投机保值标志说明
     * @return String 投机保值标志说明
     */
    public String getHedgeTypeName() {
        return dataset != null ? dataset.getString("hedge_type_name") : "";
    }
    /**
     * 获取 上一交易日
     * @return String 上一交易日
     */
    public String getInitDate() {
        return dataset != null ? dataset.getString("init_date") : "";
    }
    /**
     * 获取 币种
     * @return String 币种
     */
    public String getMoneyType() {
        return dataset != null ? dataset.getString("money_type") : "";
    }
    /**
     * 获取 定位串
     * @return String 定位串
     */
    public String getPositionStr() {
        // Cursor for the next page. Feed it into setPositionStr on the next request.
        return dataset != null ? dataset.getString("position_str") : "";
    }
    /**
     * 获取 申报时间
     * @return String 申报时间
     */
    public String getReportTime() {
        return dataset != null ? dataset.getString("report_time") : "";
    }
    /**
     * 获取 买卖开平状态
     * @return String 买卖开平状态
     */
    public String getStatusName() {
        return dataset != null ? dataset.getString("status_name") : "";
    }

}
