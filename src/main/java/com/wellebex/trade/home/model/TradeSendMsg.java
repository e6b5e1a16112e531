package com.wellebex.trade.home.model;

/**
 * An order held back while its contract is looked up, keyed by the lookup's request id; it is
 * sent once the contract reply arrives.
 */
public class TradeSendMsg {
    /**
     * The fields are final, so the held order cannot change while its contract is looked up.
     */
    private final String amount;
    private final String code;
    private final String direction;
    private final String openClose;

    public TradeSendMsg(String amount, String code, String direction, String openClose) {
        this.amount = amount;
        this.code = code;
        this.direction = direction;
        this.openClose = openClose;
    }

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getDirection() {
        return direction;
    }

    public String getOpenClose() {
        return openClose;
    }
}
