/*
 * Wraps a TradePacket tagged with FUNCTION_ID. agreement_type, exchange_type and stock_account are
 * written into the dataset as inputs. Agreement fields such as name, status, content, valid date
 * and expire date are read back as strings. All setters share one row, which is created only when
 * the dataset has none. Every accessor does nothing, or returns an empty string, when dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementQuery extends TradePacket {
    public static final int FUNCTION_ID = 28390;

    // input
    public void setAgreementType(String input) {
        if (dataset != null) {
            dataset.addColumn("agreement_type");
            // Whichever setter runs first on an empty dataset creates the row. The others find a
            // row and append none, so the setters can be called in any order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("agreement_type", input);
        }
    }

    @Override
    public void setExchangeType(String input) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", input);
        }
    }

    public void setStockAccount(String input) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", input);
        }
    }

    // output
    public String getAgreementName() {
        if (dataset != null)
            return dataset.getString("agreement_name");
        return "";
    }

    public String getAgreementStatus() {
        if (dataset != null)
            return dataset.getString("agreement_status");
        return "";
    }

    public String getAgreementType() {
        // Reads agreement_type, the same column setAgreementType writes. On a dataset filled only
        // by the setters, it returns the value that was set.
        if (dataset != null)
            return dataset.getString("agreement_type");
        return "";
    }

    public String getContent() {
        // Returns the content column as its raw string. Its kind is read separately from
        // content_type by getContentType.
        if (dataset != null)
            return dataset.getString("content");
        return "";
    }

    public String getContentType() {
        if (dataset != null)
            return dataset.getString("content_type");
        return "";
    }

    public String getEnableOpFlag() {
        if (dataset != null)
            return dataset.getString("enable_op_flag");
        return "";
    }

    public String getExchangeType() {
        // Also reads exchange_type, the column setExchangeType writes, so it can echo the input.
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }

    public String getExpireDate() {
        if (dataset != null)
            return dataset.getString("expire_date");
        return "";
    }

    public String getStockAccount() {
        if (dataset != null)
            return dataset.getString("stock_account");
        return "";
    }

    public String getValidDate() {
        if (dataset != null)
            return dataset.getString("valid_date");
        return "";
    }

    public SZBjhgAgreementQuery(byte[] b) {
        // The id is applied through setFunctionId after super(b) has handled the bytes.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public SZBjhgAgreementQuery() {
        super(FUNCTION_ID);
    }

}
