/*
 * Builds a withdraw request packet under FUNCTION_ID that only writes fields. It has setters for
 * apply_date, contract_id, exchange_type, serial_no, srp_apply_type, srp_kind and stock_account,
 * and no getters of its own. Each setter adds its column to the inherited dataset and appends a
 * row only when the dataset is empty. With a null dataset, every setter does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseWithdraw extends TradePacket {
    public static final int FUNCTION_ID = 7796;

    /**
     * Wraps received bytes, then sets FUNCTION_ID once the superclass constructor has run.
     */
    public RepurchaseWithdraw(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchaseWithdraw() {
        super(FUNCTION_ID);
    }

    /**
     * With an empty dataset, setApplyDate appends the first row before writing. A later
     * setContractId sees one row and writes without appending, so the order of setter calls does
     * not change the row count.
     */
    public void setApplyDate(String applyDate) {
        if(this.dataset != null) {
            this.dataset.addColumn("apply_date");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("apply_date", applyDate);
        }
    }

    public void setContractId(String contractId) {
        if(this.dataset != null) {
            this.dataset.addColumn("contract_id");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("contract_id", contractId);
        }
    }

    /**
     * Overrides the inherited setter to write exchange_type into this packet's dataset, doing
     * nothing when the dataset is null.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if(this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    public void setSerialNo(String serialNo) {
        if(this.dataset != null) {
            this.dataset.addColumn("serial_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("serial_no", serialNo);
        }
    }

    public void setSrpApplyType(String srpApplyType) {
        if(this.dataset != null) {
            this.dataset.addColumn("srp_apply_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("srp_apply_type", srpApplyType);
        }
    }

    public void setSrpKind(String srpKind) {
        if(this.dataset != null) {
            this.dataset.addColumn("srp_kind");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("srp_kind", srpKind);
        }
    }

    public void setStockAccount(String stockAccount) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_account", stockAccount);
        }
    }
}
