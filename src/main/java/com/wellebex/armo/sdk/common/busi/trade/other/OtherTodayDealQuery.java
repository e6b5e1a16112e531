package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 委托成交列表(1506)
 */
public class OtherTodayDealQuery extends OtherTradeMarketPacket {

    /**
     * Function number for the order and trade list request.
     */
    public static final int FUNCTION_ID = 1506;

    /**
     * 根据包数组，构造一个新的无文件名包
     * @param returnBuffer 包数组
     */
    public OtherTodayDealQuery(byte[] returnBuffer) {
        super(returnBuffer);
        // The function id is set after the superclass parses the buffer, so a reply is always
        // tagged as 1506.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造一个无文件名包
     */
    public OtherTodayDealQuery() {
        // New outgoing request. It is filled through the setters below.
        super(FUNCTION_ID);
    }

    /**
     * 设置 营业部代码
     * @param value String 营业部代码
     */
    public void setBranchNo(String value) {
        // Same pattern as the other setters. Nothing happens when the dataset is null. The column
        // is added if needed, and one row is created only when the dataset is empty, so all fields
        // share a single request row.
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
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
        // Paging cursor. Pass the last getPositionStr value from the previous reply to fetch the
        // next batch.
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
     * 获取 每手股数
     * @return String 每手股数
     */
    public String getAmountPerHand() {
        // Returns an empty string when there is no dataset. Otherwise it reads the current row.
        // Numeric fields such as this one stay strings, and the caller parses them.
        return dataset != null ? dataset.getString("amount_per_hand") : "";
    }
    /**
     * 获取 成交数量
     * @return String 成交数量
     */
    public String getBusinessAmount() {
        return dataset != null ? dataset.getString("business_amount") : "";
    }
    /**
     * 获取 成交时间
     * @return String 成交时间
     */
    public String getBusinessTime() {
        return dataset != null ? dataset.getString("business_time") : "";
    }
    /**
     * 获取 交易代码
     * @return String 交易代码
     */
    public String getContractCode() {
        return dataset != null ? dataset.getString("contract_code") : "";
    }
    /**
     * 获取 交易代码名称
     * @return String 交易代码名称
     */
    public String getContractName() {
        return dataset != null ? dataset.getString("contract_name") : "";
    }
    /**
     * 获取 买卖方向
     * @return String 买卖方向
     */
    public String getEntrustBs() {
        return dataset != null ? dataset.getString("entrust_bs") : "";
    }
    /**
     * 获取 买卖方向说明
     * @return String 买卖方向说明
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
     * 获取 市场说明
     * @return String 市场说明
     */
    public String getExchangeName() {
        return dataset != null ? dataset.getString("exchange_name") : "";
    }
    /**
     * 获取 冻结保证金/权利金
     * @return String 冻结保证金/权利金
     */
    public String getFrozenFare() {
        // Holds either frozen margin or premium, per its label. Its meaning depends on the
        // contract type of the row.
        return dataset != null ? dataset.getString("frozen_fare") : "";
    }
    /**
     * 获取 成交编号
     * @return String 成交编号
     */
    public String getFutuBusinessNo() {
        return dataset != null ? dataset.getString("futu_business_no") : "";
    }
    /**
     * 获取 成交价格
     * @return String 成交价格
     */
    public String getFutuBusinessPrice() {
        return dataset != null ? dataset.getString("futu_business_price") : "";
    }
    /**
     * 获取 委托类型
     * @return String 委托类型
     */
    public String getFutuEntrustType() {
        return dataset != null ? dataset.getString("futu_entrust_type") : "";
    }
    /**
     * 获取 委托类型名称
     * @return String 委托类型名称
     */
    public String getFutuEntrustTypeName() {
        return dataset != null ? dataset.getString("futu_entrust_type_name") : "";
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
        // Cursor for the following request's setPositionStr.
        return dataset != null ? dataset.getString("position_str") : "";
    }
    /**
     * 获取 成交序号
     * @return String 成交序号
     */
    public String getSerialNo() {
        return dataset != null ? dataset.getString("serial_no") : "";
    }

}
