package com.wellebex.business.model;

/**
 * A trade account from the login history or a live session, as listed for account switching.
 * name is the account, optionally prefixed with "server-".
 */
public class AccountObject {

    private String name;
    private String tradeType;
    private String tradeTypeName;
    private String counterType;
    private String accountType;
    private boolean login;
    private boolean displayed;

    /**
     * accountType is not a constructor argument and stays null until setAccountType is called.
     */
    public AccountObject(String name, String tradeType, String tradeTypeName, String counterType,
                         boolean login, boolean displayed) {
        this.name = name;
        this.tradeType = tradeType;
        this.tradeTypeName = tradeTypeName;
        this.counterType = counterType;
        this.login = login;
        this.displayed = displayed;
    }

    public String getName() {
        return name;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getCounterType() {
        return counterType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * login can change after construction, and toString shows the new state on its next call.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    /** The row text of the account lists. */
    @Override
    public String toString() {
        // For example, type name "普通" and name "A1" give "普通  A1（已登录）" when logged in. Null fields
        // print as "null".
        return tradeTypeName + "  " + name + (login ? "（已登录）" : "");
    }
}
