/*
 * Builds a request for function 28368 and reads exchange_rate, money_type and money_type_q from
 * the inherited dataset. The setters fill client, branch, account, operator, password and token
 * columns; six of them override inherited TradePacket setters with the same add-column,
 * append-if-empty, update sequence. Unlike the option packets, it extends TradePacket directly.
 * money_type and money_type_q each have a setter and a getter, so the same column names appear in
 * the request and in what is read back.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ExchangeRateQuery extends TradePacket {

    /**
     * Both constructors use this value, so parsed and new packets report 28368.
     */
    public static final int FUNCTION_ID = 28368;

    // Wraps a received packet and tags it with this function id.
    public ExchangeRateQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Outgoing form; the twelve setters may be called in any order because each adds its column
     * before writing.
     */
    public ExchangeRateQuery() {
        super(FUNCTION_ID);
    }



    // Setters add the column, append a row to an empty dataset, then write the value.
    @Override
    public void setBranchNo(String branch_no) {
        if (null != dataset) {
            dataset.addColumn("branch_no");
            // The first setter on an empty dataset appends the only row. For example, setBranchNo
            // followed by setClientId writes both into that row, since the second call sees a
            // nonzero count.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branch_no);
        }
    }

    @Override
    public void setClientId(String client_id) {
        if (null != dataset) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", client_id);
        }
    }

    @Override
    public void setFundAccount(String fund_account) {
        if (null != dataset) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fund_account);
        }
    }

    public void setIdentityType(String identity_type) {
        if (null != dataset) {
            dataset.addColumn("identity_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("identity_type", identity_type);
        }
    }

    public void setMoneyType(String money_type) {
        if (null != dataset) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", money_type);
        }
    }

    public void setMoneyTypeQ(String money_type_q) {
        if (null != dataset) {
            dataset.addColumn("money_type_q");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type_q", money_type_q);
        }
    }

    public void setOpBranchNo(String op_branch_no) {
        if (null != dataset) {
            dataset.addColumn("op_branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_branch_no", op_branch_no);
        }
    }

    @Override
    public void setOpEntrustWay(String op_entrust_way) {
        if (null != dataset) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", op_entrust_way);
        }
    }

    @Override
    public void setOpStation(String op_station) {
        if (null != dataset) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", op_station);
        }
    }

    /**
     * The password goes into its column as a plain string through the same updateString call as
     * every other field; this method does not transform it.
     */
    @Override
    public void setPassword(String password) {
        if (null != dataset) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }

    /**
     * password_type is a separate column from password, so setting one leaves the other unset
     * unless it is also called.
     */
    public void setPasswordType(String password_type) {
        if (null != dataset) {
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password_type", password_type);
        }
    }

    public void setUserToken(String user_token) {
        if (null != dataset) {
            dataset.addColumn("user_token");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("user_token", user_token);
        }
    }

    /**
     * exchange_rate comes back as text; the caller chooses how to parse it, and it is "" when
     * there is no dataset.
     */
    public String getExchangeRate() {
        if (null != dataset) {
            return dataset.getString("exchange_rate");
        }
        // With no dataset this returns "" instead of null.
        return "";
    }

    public String getMoneyType() {
        if (null != dataset) {
            return dataset.getString("money_type");
        }
        return "";
    }

    public String getMoneyTypeQ() {
        if (null != dataset) {
            return dataset.getString("money_type_q");
        }
        return "";
    }


}
