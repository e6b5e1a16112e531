package com.wellebex.trade.login;

/**
 * One saved trade login account, stored in DB key "winner_trade_account" as
 * "tradeType:inputContent:code:account:counterIndex:tradeServer:remember", several joined by ",".
 */
public class TradeAccount {
    private int tradeType;
    private String inputContent;
    private String code;
    private String account;
    private int counterIndex;
    private String tradeServer;
    private boolean remember;

    public static String buildAccountInfo(int tradeType, String inputContent, String code, String account,
                                          int counterIndex, String tradeServer, boolean remember) {
        // For example, type 2, counter 0 and remember true give "2:in:c:acc:0:srv:1".
        return tradeType + ":" + inputContent + ":" + code + ":" + account + ":" + counterIndex + ":"
                + tradeServer + ":" + (remember ? "1" : "0");
    }

    /**
     * Returns null for an entry that is not in the stored form.
     */
    public static TradeAccount parse(String info) {
        if (info == null) {
            return null;
        }
        // A limit of -1 keeps trailing empty fields, so "1:a:b:c:0::0" still has seven fields.
        String[] fields = info.split(":", -1);
        // Any field after the seventh is ignored.
        if (fields.length < 7) {
            return null;
        }
        TradeAccount tradeAccount = new TradeAccount();
        try {
            tradeAccount.tradeType = Integer.parseInt(fields[0]);
            tradeAccount.counterIndex = Integer.parseInt(fields[4]);
        } catch (NumberFormatException e) {
            return null;
        }
        tradeAccount.inputContent = fields[1];
        tradeAccount.code = fields[2];
        tradeAccount.account = fields[3];
        tradeAccount.tradeServer = fields[5];
        // Only "1" means remember. Any other value reads as false.
        tradeAccount.remember = "1".equals(fields[6]);
        return tradeAccount;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getInputContent() {
        return inputContent;
    }

    public String getAccount() {
        return account;
    }

    public String getTradeServer() {
        return tradeServer;
    }

    public boolean isRemember() {
        return remember;
    }
}
