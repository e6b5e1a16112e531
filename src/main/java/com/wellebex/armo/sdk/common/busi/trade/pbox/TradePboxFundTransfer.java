package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 9411. It sends money_type, occur_balance and trans_direction, and reads back
 * serial_no. The literal 9411 is repeated in both constructors and must match this constant.
 */
public class TradePboxFundTransfer extends TradePacket {

    public static final int FUNCTION_ID = 9411;

    public TradePboxFundTransfer(byte[] data) {
        super(data);
        this.setFunctionId(9411);
    }

    public TradePboxFundTransfer() {
        super(9411);
    }

    public void setMoneyType(String v) {
        if (i != null) {
            i.i("money_type");
            if (i.b() == 0) {
                i.h();
            }
            i.a("money_type", v);
        }
    }

    public void setOccurBalance(String v) {
        if (i != null) {
            i.i("occur_balance");
            if (i.b() == 0) {
                i.h();
            }
            i.a("occur_balance", v);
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
