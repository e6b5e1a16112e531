/*
 * Margin form of KcbSignPacket: it keeps function id 28966 but sends function number 112 instead
 * of 103, and it inherits the field setters unchanged.
 */
package com.wellebex.armo.sdk.common.busi.sign;

/**
 * KCB签约
 *
 */
public class MarginKcbSignPacket extends KcbSignPacket {

    /**
     * 与普通签约的功能号一致
     */
    public static final int MARGIN_FUNCTION_ID = 28966;

    public MarginKcbSignPacket(byte[] buff) {
        super(buff);
    }
    public MarginKcbSignPacket() {
        super(112, 28966);
    }

    public MarginKcbSignPacket(int aFuncNo, int aFuncionId) {
        super(aFuncNo, aFuncionId);
    }
}
