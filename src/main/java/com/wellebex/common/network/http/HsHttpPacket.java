package com.wellebex.common.network.http;

/** A packet sent over HTTP by WinnerNetManager. */
public abstract class HsHttpPacket {
    /**
     * 0 until set. WinnerNetManager copies it into the reply so that replies can be told apart.
     */
    private int functionId;

    public abstract HsHttpRequest getRequest();

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getFunctionId() {
        return functionId;
    }
}
