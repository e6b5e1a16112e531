/*
 * Builds the packet for function id 9128. It takes money_type as input and exposes notice_info,
 * option_code and option_name from the inherited dataset, with the same null checks as the other
 * option packets.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldWarnPacket extends OptionTradePacket {
    public static final int FUNCTION_ID = 9128;

    public OptionHoldWarnPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public OptionHoldWarnPacket() {
        super(FUNCTION_ID);
    }

    /**
     * On an empty dataset, a row is appended before money_type is updated.
     */
    public void setMoneyType(String money_type) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", money_type);
        }
    }

    public String getNoticeInfo() {
        if (dataset != null) {
            return dataset.getString("notice_info");
        }
        return "";
    }

    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
        }
        return "";
    }

    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }
}
