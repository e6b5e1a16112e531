/*
 * Wraps one query packet on the inherited dataset: callers fill the request fields through the
 * setters, then read the enable_amount and trans_amount columns of a reply through the two
 * getters. Both constructors stamp the packet with combinFenEQueryFunctionId. Each setter adds its
 * column and creates the first row when the dataset is empty, so the setters can be called in any
 * order and all write into the same row. With no dataset, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 功    能：证券组合份额查询。
 */
public class IFSOtcSecuCombinFenEQuery extends IFSTradePacket {

    /**
     * Function number put on the packet by both constructors, whether it is built empty or from
     * raw bytes.
     */
    public static final int combinFenEQueryFunctionId = 834028;

    public IFSOtcSecuCombinFenEQuery(byte[] rawData) {
        super(rawData);
        // Called after super(rawData), so this is the last function number applied to a packet
        // built from received bytes.
        setFunctionId(combinFenEQueryFunctionId);
    }

    public IFSOtcSecuCombinFenEQuery() {
        super(combinFenEQueryFunctionId);
    }


    /**
     * 设置客户代码。
     * @param arg value to set
     */
    @Override
    public void setClientId(String arg) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            // Only the first setter called on an empty dataset appends a row. Later setters find
            // that row and write into it, so a full sequence of setter calls builds one request
            // row.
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
     * 设置机构编码
     * @param arg value to set
     */
    public void setMatchCode(String arg) {
        if (dataset != null) {
            dataset.addColumn("match_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("match_code", arg);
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
     * 设置产品代码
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
            // An empty string here looks the same as a reply whose enable_amount is empty, so
            // callers cannot use it to detect a missing dataset.
            return "";
        }
    }

    /**
     * 获取转换份额
     * @return value of column trans_amount
     */
    public String getTransAmount() {
        if (dataset != null) {
            return dataset.getString("trans_amount");
        } else {
            return "";
        }
    }


}
