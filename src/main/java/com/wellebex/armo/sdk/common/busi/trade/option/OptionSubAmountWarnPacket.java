/*
 * Builds the packet for function id 9127. Its setters fill entrust_amount, entrust_bs, entrust_oc,
 * exchange_type, fund_account_opt, option_account and option_code in the inherited dataset, and
 * its one getter reads notice_info back. Each setter adds its column, appends a row only when the
 * dataset has none, and then updates the value; with a null dataset it does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionSubAmountWarnPacket extends OptionTradePacket {
    public static final int FUNCTION_ID = 9127;

    /**
     * Assigns FUNCTION_ID once the parent constructor has taken the buffer.
     */
    public OptionSubAmountWarnPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public OptionSubAmountWarnPacket() {
        super(FUNCTION_ID);
    }

    /**
     * Whichever setter runs first on an empty dataset appends the row, taking the row count from 0
     * to 1; the setters called after it append nothing.
     */
    public void setEntrustAmount(String entrust_amount) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    public void setEntrustBs(String entrust_bs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrust_bs);
        }
    }

    public void setEntrustOc(String entrust_oc) {
        if (dataset != null) {
            dataset.addColumn("entrust_oc");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_oc", entrust_oc);
        }
    }

    /**
     * Overrides the parent setter so that exchange_type is written to this class's dataset.
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * fund_account_opt is written under that exact name, and this class has no getter for it.
     */
    public void setFundAccountOpt(String fund_account_opt) {
        if (dataset != null) {
            dataset.addColumn("fund_account_opt");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account_opt", fund_account_opt);
        }
    }

    public void setOptionAccount(String option_account) {
        if (dataset != null) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", option_account);
        }
    }

    public void setOptionCode(String option_code) {
        if (dataset != null) {
            dataset.addColumn("option_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_code", option_code);
        }
    }

    /**
     * This is the only result accessor; it returns an empty string when dataset is null.
     */
    public String getNoticeInfo() {
        if (dataset != null) {
            return dataset.getString("notice_info");
        }
        return "";
    }
}
