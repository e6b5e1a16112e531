package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 28381. It repeats the common-field overrides of TradePboxFundQuery and adds
 * query_direction, query_mode, request_num and position_str.
 */
public class TradePboxStockPositionQuery extends TradePacket {

    /**
     * 28381 is repeated as a literal in both constructors and must stay in step with this
     * constant.
     */
    public static final int FUNCTION_ID = 28381;

    /**
     * g(28381) runs only after super(data) has finished with the received bytes.
     */
    public TradePboxStockPositionQuery(byte[] data) {
        super(data);
        this.setFunctionId(28381);
    }

    public TradePboxStockPositionQuery() {
        super(28381);
    }

    /**
     * These are the same mixed-case keys as in TradePboxFundQuery. Keep their literal spelling,
     * because the key is written exactly as it appears.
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

    public void setQueryDirection(String v) {
        if (i != null) {
            i.i("query_direction");
            if (i.b() == 0) {
                i.h();
            }
            i.a("query_direction", v);
        }
    }

    public void setQueryMode(String v) {
        if (i != null) {
            i.i("query_mode");
            if (i.b() == 0) {
                i.h();
            }
            i.a("query_mode", v);
        }
    }

    /**
     * request_num is taken as a String, and no numeric or range check is applied before it is
     * written.
     */
    public void setRequestNum(String v) {
        if (i != null) {
            i.i("request_num");
            if (i.b() == 0) {
                i.h();
            }
            i.a("request_num", v);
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
     * exchange_type, position_str, stock_account and stock_code each have a getter and a setter
     * under one key, so a request value and the matching reply value share the same field.
     */
    public String getExchangeType() {
        if (i != null) {
            return i.e("exchange_type");
        } else {
            return "";
        }
    }

    @Override
    public void setExchangeType(String v) {
        if (i != null) {
            i.i("exchange_type");
            if (i.b() == 0) {
                i.h();
            }
            i.a("exchange_type", v);
        }
    }

    public String getPositionStr() {
        if (i != null) {
            return i.e("position_str");
        } else {
            return "";
        }
    }

    public void setPositionStr(String v) {
        if (i != null) {
            i.i("position_str");
            if (i.b() == 0) {
                i.h();
            }
            i.a("position_str", v);
        }
    }

    public String getStockAccount() {
        if (i != null) {
            return i.e("stock_account");
        } else {
            return "";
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

    public String getStockCode() {
        if (i != null) {
            return i.e("stock_code");
        } else {
            return "";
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

    /**
     * From here on, every field is reply only. Each getter returns "" only when i is null;
     * otherwise it returns the i.e value with no null or empty check.
     */
    public String getAvBuyPrice() {
        if (i != null) {
            return i.e("av_buy_price");
        } else {
            return "";
        }
    }

    public String getAvIncomeBalance() {
        if (i != null) {
            return i.e("av_income_balance");
        } else {
            return "";
        }
    }

    public String getCorrectAmount() {
        if (i != null) {
            return i.e("correct_amount");
        } else {
            return "";
        }
    }

    public String getCostPrice() {
        if (i != null) {
            return i.e("cost_price");
        } else {
            return "";
        }
    }

    public String getCurrentAmount() {
        if (i != null) {
            return i.e("current_amount");
        } else {
            return "";
        }
    }

    public String getEnableAmount() {
        if (i != null) {
            return i.e("enable_amount");
        } else {
            return "";
        }
    }

    public String getHandFlag() {
        if (i != null) {
            return i.e("hand_flag");
        } else {
            return "";
        }
    }

    public String getIncomeBalance() {
        if (i != null) {
            return i.e("income_balance");
        } else {
            return "";
        }
    }

    public String getIncomeBalanceNofare() {
        if (i != null) {
            return i.e("income_balance_nofare");
        } else {
            return "";
        }
    }

    public String getIncomeBalanceRatio() {
        if (i != null) {
            return i.e("income_balance_ratio");
        } else {
            return "";
        }
    }

    public String getKeepCostPrice() {
        if (i != null) {
            return i.e("keep_cost_price");
        } else {
            return "";
        }
    }

    public String getLastPrice() {
        if (i != null) {
            return i.e("last_price");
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

    public String getRealBuyAmount() {
        if (i != null) {
            return i.e("real_buy_amount");
        } else {
            return "";
        }
    }

    public String getRealBuyBalance() {
        if (i != null) {
            return i.e("real_buy_balance");
        } else {
            return "";
        }
    }

    public String getRealSellAmount() {
        if (i != null) {
            return i.e("real_sell_amount");
        } else {
            return "";
        }
    }

    public String getRealSellBalance() {
        if (i != null) {
            return i.e("real_sell_balance");
        } else {
            return "";
        }
    }

    public String getSeat() {
        if (i != null) {
            return i.e("seat");
        } else {
            return "";
        }
    }

    public String getStockName() {
        if (i != null) {
            return i.e("stock_name");
        } else {
            return "";
        }
    }

    public String getSumBuyAmount() {
        if (i != null) {
            return i.e("sum_buy_amount");
        } else {
            return "";
        }
    }

    public String getSumBuyBalance() {
        if (i != null) {
            return i.e("sum_buy_balance");
        } else {
            return "";
        }
    }

    public String getSumSellAmount() {
        if (i != null) {
            return i.e("sum_sell_amount");
        } else {
            return "";
        }
    }

    public String getSumSellBalance() {
        if (i != null) {
            return i.e("sum_sell_balance");
        } else {
            return "";
        }
    }

    public String getUncomeBuyAmount() {
        if (i != null) {
            return i.e("uncome_buy_amount");
        } else {
            return "";
        }
    }

    public String getUncomeSellAmount() {
        if (i != null) {
            return i.e("uncome_sell_amount");
        } else {
            return "";
        }
    }
}
