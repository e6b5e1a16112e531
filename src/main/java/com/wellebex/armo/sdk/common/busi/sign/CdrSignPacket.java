/*
 * Builds the CDR signing trade request for function id 28943. It writes the stock account and the
 * exchange type into the first row of the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.sign;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * CDR签约
 *
 */
public class CdrSignPacket extends TradePacket {
    public static final int FUNCTION_ID = 28943;

    public CdrSignPacket(byte[] buff) {
        super(buff);
    }

    public CdrSignPacket(int aFuncNo, int aFuncionId) {
        super(aFuncNo, aFuncionId);
    }

    public CdrSignPacket() {
        // Uses 103 as the function number; MarginCdrSignPacket passes 112 with the same id.
        super(103, 28943);
    }

    /**
     * 设置股东账号
     *
     * @param stock_account 股东账号
     */
    public void setStockAccount(String stock_account) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            // Whichever setter runs first creates the row, so the two setters can be called in
            // either order. With no dataset the call does nothing.
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 市场代码
     *
     * @param exchange_type
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter using the same add-column and first-row steps as
        // setStockAccount.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                // 数据集内还没有行信息，则初始化第一行
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }
}
