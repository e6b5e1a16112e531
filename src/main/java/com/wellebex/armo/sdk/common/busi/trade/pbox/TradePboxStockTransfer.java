package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 9412. It has the same shape as TradePboxFundTransfer (9411), with
 * occur_amount in place of occur_balance, and adds exchange_type, stock_account, stock_code and
 * crdttrans_type. It reads back serial_no.
 */
public class TradePboxStockTransfer extends TradePacket {

    /**
     * 9412 is repeated as a literal in both constructors and must match this constant.
     */
    public static final int FUNCTION_ID = 9412;

    public TradePboxStockTransfer(byte[] data) {
        super(data);
        this.setFunctionId(9412);
    }

    public TradePboxStockTransfer() {
        super(9412);
    }

    /**
     * Overrides the TradePacket setter and writes under the same exchange_type key.
     */
    @Override
    public void setExchangeType(String v) {
        if (i != null) {
            i.i("exchange_type");
            if (i.b() == 0) {
                i.h();
            }
            i.a("exchange_type", v);
        }
    }

    public void setOccurAmount(String v) {
        if (i != null) {
            i.i("occur_amount");
            if (i.b() == 0) {
                i.h();
            }
            i.a("occur_amount", v);
        }
    }

    public void setTransDirection(String v) {
        if (i != null) {
            i.i("trans_direction");
            if (i.b() == 0) {
                i.h();
            }
            i.a("trans_direction", v);
        }
    }

    public void setStockAccount(String v) {
        if (i != null) {
            i.i("stock_account");
            if (i.b() == 0) {
                i.h();
            }
            i.a("stock_account", v);
        }
    }

    public void setStockCode(String v) {
        if (i != null) {
            i.i("stock_code");
            if (i.b() == 0) {
                i.h();
            }
            i.a("stock_code", v);
        }
    }

    public void setCrdttransType(String v) {
        if (i != null) {
            i.i("crdttrans_type");
            if (i.b() == 0) {
                i.h();
            }
            i.a("crdttrans_type", v);
        }
    }

    /**
     * Returns "" only when i is null. Otherwise it returns the i.e value unchecked.
     */
    public String getSerialNo() {
        if (i != null) {
            return i.e("serial_no");
        } else {
            return "";
        }
    }
}
