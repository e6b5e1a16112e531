package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * Request/reply packet for function 300 on OtherTradeMarketPacket. The four setters write request
 * fields and the getters read reply fields, all under the literal keys written in each method.
 */
public class CarbonYJQuerySellPacket extends OtherTradeMarketPacket {

    /**
     * The value 300 is written out again as a literal in both constructors instead of using this
     * constant, so all three must change together.
     */
    public static final int FUNCTION_ID = 300;

    /**
     * Builds the packet from received bytes. g(300) runs only after super(data) has finished with
     * them.
     */
    public CarbonYJQuerySellPacket(byte[] data) {
        super(data);
        this.setFunctionId(300);
    }

    public CarbonYJQuerySellPacket() {
        super(300);
    }

    /**
     * Every setter here does nothing when i is null, so a value set then is dropped without any
     * error. The steps always run in the same order: i.i, then i.h only when i.b() is 0, then i.a.
     * Keep that order when adding a field. v reaches i.a unchanged, including null.
     */
    public void setEntrustProp(String v) {
        if (i != null) {
            i.i("entrust_prop");
            if (i.b() == 0) {
                i.h();
            }
            i.a("entrust_prop", v);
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

    public void setStockKind(String v) {
        if (i != null) {
            i.i("stock_kind");
            if (i.b() == 0) {
                i.h();
            }
            i.a("stock_kind", v);
        }
    }

    /**
     * Returns "" when i is null, and also when the field value is null or empty, so callers cannot
     * tell an absent field from an empty one. The field is read twice, and the second read is the
     * one returned. Every getter in this class follows this pattern.
     */
    public String getBranchNo() {
        if (i == null) {
            return "";
        }
        String branchNo = (String) i.e("branch_no");
        if (branchNo != null && branchNo.length() > 0) {
            return i.e("branch_no");
        } else {
            return "";
        }
    }

    public String getCostPrice() {
        if (i == null) {
            return "";
        }
        String costPrice = (String) i.e("cost_price");
        if (costPrice != null && costPrice.length() > 0) {
            return i.e("cost_price");
        } else {
            return "";
        }
    }

    public String getDownPrice() {
        if (i == null) {
            return "";
        }
        String downPrice = (String) i.e("down_price");
        if (downPrice != null && downPrice.length() > 0) {
            return i.e("down_price");
        } else {
            return "";
        }
    }

    public String getEnableAmount() {
        if (i == null) {
            return "";
        }
        String enableAmount = (String) i.e("enable_amount");
        if (enableAmount != null && enableAmount.length() > 0) {
            return i.e("enable_amount");
        } else {
            return "";
        }
    }

    public String getEnableBalance() {
        if (i == null) {
            return "";
        }
        String enableBalance = (String) i.e("enable_balance");
        if (enableBalance != null && enableBalance.length() > 0) {
            return i.e("enable_balance");
        } else {
            return "";
        }
    }

    public String getFetchBalance() {
        if (i == null) {
            return "";
        }
        String fetchBalance = (String) i.e("fetch_balance");
        if (fetchBalance != null && fetchBalance.length() > 0) {
            return i.e("fetch_balance");
        } else {
            return "";
        }
    }

    public String getFundAccount() {
        if (i == null) {
            return "";
        }
        String fundAccount = (String) i.e("fund_account");
        if (fundAccount != null && fundAccount.length() > 0) {
            return i.e("fund_account");
        } else {
            return "";
        }
    }

    public String getHandFlag() {
        if (i == null) {
            return "";
        }
        String handFlag = (String) i.e("hand_flag");
        if (handFlag != null && handFlag.length() > 0) {
            return i.e("hand_flag");
        } else {
            return "";
        }
    }

    public String getHighAmount() {
        if (i == null) {
            return "";
        }
        String highAmount = (String) i.e("high_amount");
        if (highAmount != null && highAmount.length() > 0) {
            return i.e("high_amount");
        } else {
            return "";
        }
    }

    public String getIncomeBalance() {
        if (i == null) {
            return "";
        }
        String incomeBalance = (String) i.e("income_balance");
        if (incomeBalance != null && incomeBalance.length() > 0) {
            return i.e("income_balance");
        } else {
            return "";
        }
    }

    public String getLastPrice() {
        if (i == null) {
            return "";
        }
        String lastPrice = (String) i.e("last_price");
        if (lastPrice != null && lastPrice.length() > 0) {
            return i.e("last_price");
        } else {
            return "";
        }
    }

    public String getLowAmount() {
        if (i == null) {
            return "";
        }
        String lowAmount = (String) i.e("low_amount");
        if (lowAmount != null && lowAmount.length() > 0) {
            return i.e("low_amount");
        } else {
            return "";
        }
    }

    public String getMoneyType() {
        if (i == null) {
            return "";
        }
        String moneyType = (String) i.e("money_type");
        if (moneyType != null && moneyType.length() > 0) {
            return i.e("money_type");
        } else {
            return "";
        }
    }

    /**
     * stock_account and stock_code are both written by a setter and read by a getter, each under
     * one key.
     */
    public String getStockAccount() {
        if (i == null) {
            return "";
        }
        String stockAccount = (String) i.e("stock_account");
        if (stockAccount != null && stockAccount.length() > 0) {
            return i.e("stock_account");
        } else {
            return "";
        }
    }

    public String getStockCode() {
        if (i == null) {
            return "";
        }
        String stockCode = (String) i.e("stock_code");
        if (stockCode != null && stockCode.length() > 0) {
            return i.e("stock_code");
        } else {
            return "";
        }
    }

    public String getStockInterest() {
        if (i == null) {
            return "";
        }
        String stockInterest = (String) i.e("stock_interest");
        if (stockInterest != null && stockInterest.length() > 0) {
            return i.e("stock_interest");
        } else {
            return "";
        }
    }

    public String getStockName() {
        if (i == null) {
            return "";
        }
        String stockName = (String) i.e("stock_name");
        if (stockName != null && stockName.length() > 0) {
            return i.e("stock_name");
        } else {
            return "";
        }
    }

    public String getStockType() {
        if (i == null) {
            return "";
        }
        String stockType = (String) i.e("stock_type");
        if (stockType != null && stockType.length() > 0) {
            return i.e("stock_type");
        } else {
            return "";
        }
    }

    public String getTransmitAmount() {
        if (i == null) {
            return "";
        }
        String transmitAmount = (String) i.e("transmit_amount");
        if (transmitAmount != null && transmitAmount.length() > 0) {
            return i.e("transmit_amount");
        } else {
            return "";
        }
    }

    public String getUpPrice() {
        if (i == null) {
            return "";
        }
        String upPrice = (String) i.e("up_price");
        if (upPrice != null && upPrice.length() > 0) {
            return i.e("up_price");
        } else {
            return "";
        }
    }
}
