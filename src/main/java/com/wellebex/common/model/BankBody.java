package com.wellebex.common.model;

/**
 * A bank of the bank-futures transfer: name, number, account, currency and the passwords each
 * direction asks for.
 */
public class BankBody {
    private String bankName;
    private String moneyType;
    private String bankNo;
    private String bankAccount;
    private String fundAccount;
    /**
     * There is no plain getter. The rule is read one digit at a time through the three typed
     * getters below.
     */
    private String showPassword;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    /**
     * The password rule of the counter, one digit per operation: transfer in (bank to futures),
     * transfer out, balance query. Each digit is 0 none, 1 fund password, 2 bank password, 3 both.
     */
    public void setShowPassword(String showPassword) {
        this.showPassword = showPassword;
    }

    public int getInPasswordType() {
        return passwordType(0);
    }

    public int getOutPasswordType() {
        return passwordType(1);
    }

    public int getQueryPasswordType() {
        return passwordType(2);
    }

    /**
     * A missing rule, a short rule or a non-digit position gives 0, the no-password case. For
     * example, "12" gives in 1, out 2 and query 0.
     */
    private int passwordType(int index) {
        if (showPassword == null) {
            return 0;
        }
        // Trimmed so that leading spaces do not shift the digit positions.
        String s = showPassword.trim();
        // The digit's value, e.g. '3' - '0' = 3.
        return index < s.length() && Character.isDigit(s.charAt(index)) ? s.charAt(index) - '0' : 0;
    }
}
