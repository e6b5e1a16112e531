/*
 * Builds a request that asks how much can still be bought for a product, and reads the answer
 * columns (enable_amount, enable_buy_amount, high_amount, store_unit) back from the same inherited
 * dataset. Both constructors tag the packet with enableBuyFunctionId. The byte-array constructor
 * hands the bytes to the superclass first and sets the number afterwards. Every setter adds its
 * column, appends a row only if none exists, and writes the string into that row. So calls can
 * come in any order, and repeating a setter overwrites the value. A null dataset turns setters
 * into no-ops and getters into empty strings.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 功    能：申购可申购余额查询。
 */
public class IFSOtcSecuEnableBuy extends IFSTradePacket {

    /**
     * Function number carried by every packet of this class, set in both constructors.
     */
    public static final int enableBuyFunctionId = 834023;

    public IFSOtcSecuEnableBuy(byte[] rawData) {
        super(rawData);
        // Runs after super(rawData), so this number is the last one applied to a packet built from
        // received bytes.
        setFunctionId(enableBuyFunctionId);
    }

    public IFSOtcSecuEnableBuy() {
        super(enableBuyFunctionId);
    }


    /**
     * 设置客户代码。
     * @param arg value to set
     */
    @Override
    public void setClientId(String arg) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            // Appending only when the row count is 0 keeps every setter writing into one row.
            // These setters never add a second row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", arg);
        }
    }


    /**
     * 设置委托价格
     * @param arg value to set
     */
    public void setEntrustPrice(String arg) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The price is stored as the given string. This class does no numeric check or
            // formatting on it.
            dataset.updateString("entrust_price", arg);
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
     * 设置产品属性
     * @param arg value to set
     */
    public void setProdProp(String arg) {
        if (dataset != null) {
            dataset.addColumn("prod_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_prop", arg);
        }
    }


    /**
     * 设置交易产品TA代码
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
     * 设置证券账户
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
     * 获取可用份额
     * @return value of column enable_amount
     */
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        } else {
            // A null dataset yields an empty string rather than null, so callers can compare the
            // result without a null check.
            return "";
        }
    }


    /**
     * 获取可申购金额
     * @return value of column enable_buy_amount
     */
    public String getEnableBuyAmount() {
        if (dataset != null) {
            return dataset.getString("enable_buy_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 最大数量
     * @return value of column high_amount
     */
    public String getHighAmount() {
        if (dataset != null) {
            return dataset.getString("high_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 存储单位
     * @return value of column store_unit
     */
    public String getStoreUnit() {
        // Like every getter here, this reads by column name. How a column absent from the reply is
        // handled is left to the dataset.
        if (dataset != null) {
            return dataset.getString("store_unit");
        } else {
            return "";
        }
    }


}
