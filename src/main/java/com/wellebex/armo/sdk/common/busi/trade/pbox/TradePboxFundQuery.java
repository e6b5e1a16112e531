package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 28380. It redeclares the common TradePacket setters so that each one writes
 * its key through the setter body shown in this class. It also adds money_type and a set of reply
 * fields.
 */
public class TradePboxFundQuery extends TradePacket {

    /**
     * 28380 is repeated as a literal in both constructors and must stay in step with this
     * constant.
     */
    public static final int FUNCTION_ID = 28380;

    /**
     * g(28380) runs only after super(data) has finished with the received bytes.
     */
    public TradePboxFundQuery(byte[] data) {
        super(data);
        this.setFunctionId(28380);
    }

    public TradePboxFundQuery() {
        super(28380);
    }

    /**
     * The keys SessionNo, UserCode and UserParam1 to 3 are mixed case, while the other keys are
     * lower snake case. The literals are passed exactly as written, so respelling one changes the
     * key that is written.
     */
    @Override
    public void setSessionNo(String v) {
        if (i != null) {
            i.i("SessionNo");
            if (i.b() == 0) {
                i.h();
            }
            i.a("SessionNo", v);
        }
    }

    @Override
    public void setUserCode(String v) {
        if (i != null) {
            i.i("UserCode");
            if (i.b() == 0) {
                i.h();
            }
            i.a("UserCode", v);
        }
    }

    @Override
    public void setUserParam1(String v) {
        if (i != null) {
            i.i("UserParam1");
            if (i.b() == 0) {
                i.h();
            }
            i.a("UserParam1", v);
        }
    }

    @Override
    public void setUserParam2(String v) {
        if (i != null) {
            i.i("UserParam2");
            if (i.b() == 0) {
                i.h();
            }
            i.a("UserParam2", v);
        }
    }

    @Override
    public void setUserParam3(String v) {
        if (i != null) {
            i.i("UserParam3");
            if (i.b() == 0) {
                i.h();
            }
            i.a("UserParam3", v);
        }
    }

    @Override
    public void setBranchNo(String v) {
        if (i != null) {
            i.i("branch_no");
            if (i.b() == 0) {
                i.h();
            }
            i.a("branch_no", v);
        }
    }

    @Override
    public void setClientId(String v) {
        if (i != null) {
            i.i("client_id");
            if (i.b() == 0) {
                i.h();
            }
            i.a("client_id", v);
        }
    }

    @Override
    public void setClientVer(String v) {
        if (i != null) {
            i.i("client_ver");
            if (i.b() == 0) {
                i.h();
            }
            i.a("client_ver", v);
        }
    }

    @Override
    public void setEntrustSafety(String v) {
        if (i != null) {
            i.i("entrust_safety");
            if (i.b() == 0) {
                i.h();
            }
            i.a("entrust_safety", v);
        }
    }

    @Override
    public void setFundAccount(String v) {
        if (i != null) {
            i.i("fund_account");
            if (i.b() == 0) {
                i.h();
            }
            i.a("fund_account", v);
        }
    }

    public void putImeiCode(String v) {
        if (i != null) {
            i.i("imei_code");
            if (i.b() == 0) {
                i.h();
            }
            i.a("imei_code", v);
        }
    }

    @Override
    public void setInternalIp(String v) {
        if (i != null) {
            i.i("internal_ip");
            if (i.b() == 0) {
                i.h();
            }
            i.a("internal_ip", v);
        }
    }

    @Override
    public void setMacAddr(String v) {
        if (i != null) {
            i.i("mac_addr");
            if (i.b() == 0) {
                i.h();
            }
            i.a("mac_addr", v);
        }
    }

    @Override
    public void setMobileUuid(String v) {
        if (i != null) {
            i.i("mobile_uuid");
            if (i.b() == 0) {
                i.h();
            }
            i.a("mobile_uuid", v);
        }
    }

    @Override
    public void setOpEntrustWay(String v) {
        if (i != null) {
            i.i("op_entrust_way");
            if (i.b() == 0) {
                i.h();
            }
            i.a("op_entrust_way", v);
        }
    }

    @Override
    public void setOpStation(String v) {
        if (i != null) {
            i.i("op_station");
            if (i.b() == 0) {
                i.h();
            }
            i.a("op_station", v);
        }
    }

    @Override
    public void setPassword(String v) {
        if (i != null) {
            i.i("password");
            if (i.b() == 0) {
                i.h();
            }
            i.a("password", v);
        }
    }

    @Override
    public void setVersion(String v) {
        if (i != null) {
            i.i("version");
            if (i.b() == 0) {
                i.h();
            }
            i.a("version", v);
        }
    }

    /**
     * Unlike the getters in CarbonYJQuerySellPacket, these return "" only when i is null.
     * Otherwise they return whatever i.e gives, with no null or empty check.
     */
    public String getMoneyType() {
        if (i != null) {
            return i.e("money_type");
        } else {
            return "";
        }
    }

    /**
     * money_type is both a request field, set here, and a reply field read by getMoneyType, under
     * the same key.
     */
    public void setMoneyType(String v) {
        if (i != null) {
            i.i("money_type");
            if (i.b() == 0) {
                i.h();
            }
            i.a("money_type", v);
        }
    }

    /**
     * From here on, every field is reply only and has no setter in this class.
     */
    public String getAssetBalance() {
        if (i != null) {
            return i.e("asset_balance");
        } else {
            return "";
        }
    }

    public String getCurrentBalance() {
        if (i != null) {
            return i.e("current_balance");
        } else {
            return "";
        }
    }

    public String getEnableBalance() {
        if (i != null) {
            return i.e("enable_balance");
        } else {
            return "";
        }
    }

    public String getFetchBalance() {
        if (i != null) {
            return i.e("fetch_balance");
        } else {
            return "";
        }
    }

    public String getFetchCash() {
        if (i != null) {
            return i.e("fetch_cash");
        } else {
            return "";
        }
    }

    public String getFundBalance() {
        if (i != null) {
            return i.e("fund_balance");
        } else {
            return "";
        }
    }

    public String getInterest() {
        if (i != null) {
            return i.e("interest");
        } else {
            return "";
        }
    }

    public String getMarketValue() {
        if (i != null) {
            return i.e("market_value");
        } else {
            return "";
        }
    }

    public String getOpfundMarketValue() {
        if (i != null) {
            return i.e("opfund_market_value");
        } else {
            return "";
        }
    }

    public String getPreInterest() {
        if (i != null) {
            return i.e("pre_interest");
        } else {
            return "";
        }
    }

    public String getBeginBalance() {
        if (i != null) {
            return i.e("begin_balance");
        } else {
            return "";
        }
    }

    public String getForegiftBalance() {
        if (i != null) {
            return i.e("foregift_balance");
        } else {
            return "";
        }
    }

    public String getMortgageBalance() {
        if (i != null) {
            return i.e("mortgage_balance");
        } else {
            return "";
        }
    }

    public String getFrozenBalance() {
        if (i != null) {
            return i.e("frozen_balance");
        } else {
            return "";
        }
    }

    public String getUnfrozenBalance() {
        if (i != null) {
            return i.e("unfrozen_balance");
        } else {
            return "";
        }
    }

    public String getFetchBalanceOld() {
        if (i != null) {
            return i.e("fetch_balance_old");
        } else {
            return "";
        }
    }

    public String getEntrustBuyBalance() {
        if (i != null) {
            return i.e("entrust_buy_balance");
        } else {
            return "";
        }
    }

    public String getIntegralBalance() {
        if (i != null) {
            return i.e("integral_balance");
        } else {
            return "";
        }
    }

    public String getFineIntegral() {
        if (i != null) {
            return i.e("fine_integral");
        } else {
            return "";
        }
    }

    public String getPreFine() {
        if (i != null) {
            return i.e("pre_fine");
        } else {
            return "";
        }
    }

    public String getPreInterestTax() {
        if (i != null) {
            return i.e("pre_interest_tax");
        } else {
            return "";
        }
    }

    public String getCorrectBalance() {
        if (i != null) {
            return i.e("correct_balance");
        } else {
            return "";
        }
    }

    public String getRateKind() {
        if (i != null) {
            return i.e("rate_kind");
        } else {
            return "";
        }
    }
}
