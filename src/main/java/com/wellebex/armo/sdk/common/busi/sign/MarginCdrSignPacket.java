/*
 * Margin form of CdrSignPacket: it keeps function id 28943 but sends function number 112 instead
 * of 103, and it inherits the field setters unchanged.
 */
package com.wellebex.armo.sdk.common.busi.sign;

/**
 * CDR签约
 *
 */
public class MarginCdrSignPacket extends CdrSignPacket {

    /**
     * 与普通签约的功能号一致
     */
    public static final int MARGIN_FUNCTION_ID = 28943;

    public MarginCdrSignPacket(byte[] buff) {
        super(buff);
    }

    public MarginCdrSignPacket() {
        super(112, 28943);
    }

    public MarginCdrSignPacket(int aFuncNo, int aFuncionId) {
        super(aFuncNo, aFuncionId);
    }

}
