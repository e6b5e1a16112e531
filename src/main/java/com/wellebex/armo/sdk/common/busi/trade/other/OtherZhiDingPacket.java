package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherZhiDingPacket extends OtherTradeMarketPacket {

    /**
     * Function number for this packet. It is reapplied after parsing a reply buffer.
     */
    public static final int FUNCTION_ID = 28398;

    /**
     * 根据包数组，构造一个新的无文件名包
     * @param returnBuffer 包数组
     */
    public OtherZhiDingPacket(byte[] returnBuffer) {
        super(returnBuffer);
        // Set after super parses the buffer, so the packet keeps this id regardless of its
        // contents.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造一个无文件名包
     */
    public OtherZhiDingPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托代码
     * @param value String 委托代码
     */
    public void setContractCode(String value) {
        // Same single-row pattern as the other setters. Nothing is written without a dataset. Each
        // call adds its column and reuses the first row, creating that row only when the dataset
        // is empty.
        if (dataset != null) {
            dataset.addColumn("contract_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("contract_code", value);
        }
    }
    /**
     * 设置 委托数量
     * @param value String 委托数量
     */
    public void setEntrustAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount", value);
        }
    }
    /**
     * 设置 买卖方向
     * @param value String 买卖方向
     */
    public void setEntrustBs(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_bs", value);
        }
    }
    /**
     * 设置 委托价格
     * @param value String 委托价格
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_price", value);
        }
    }
    /**
     * 设置 交易账号
     * @param value String 交易账号
     */
    public void setFuturesAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("futures_account", value);
        }
    }
    /**
     * 设置 持仓编号
     * @param value String 持仓编号
     */
    public void setPositionDetailNo(String value) {
        if (dataset != null) {
            dataset.addColumn("position_detail_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_detail_no", value);
        }
    }
    /**
     * 获取 委托序号
     * @return String 委托序号
     */
    public String getEntrustNo() {
        return dataset != null ? dataset.getString("entrust_no") : "";
    }
    /**
     * 获取 错误信息
     * @return String 错误信息
     */
    @Override
    public String getErrorInfo() {
        // This overrides the superclass error accessor and reads the error_info column of the
        // current row. It returns an empty string when there is no dataset.
        return dataset != null ? dataset.getString("error_info") : "";
    }
    /**
     * 获取 错误号
     * @return String 错误号
     */
    public String getErrorNo() {
        // Error number as a string read from the row. It is empty when there is no dataset.
        return dataset != null ? dataset.getString("error_no") : "";
    }

}
