/*
 * Queries the header of an ETF's subscription/redemption list. The request takes ETF type, code,
 * direction, record count, position string and two extra code fields. The reply exposes the basket
 * parameters: unit sizes, per-order limits, cash component totals, substitution ratios, net values
 * and trading dates. Each getter reads one named string field from the inherited dataset, or
 * returns an empty string when there is none. Each setter writes one field into a single record
 * that the first write creates.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** ETF申购/赎回清单查询  **/
public class EtfCodeInfoQuery extends TradePacket {
    /**
     * Function number set by both constructors; the component rows of the same list are fetched
     * with EtfComponentInfoQuery under its own number.
     */
    public static final int functionId = 6304;

    /** 根据服务器返回数据创建一个新的EtfCodeInfoQuery **/
    public EtfCodeInfoQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfCodeInfoQuery **/
    public EtfCodeInfoQuery() {
        super(functionId);
    }

    /** 设置:记录数 **/
    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.locateField("request_num");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("request_num",request_num);
        }
    }
    /** 获取:ETF品种类型 **/
    public String getEtfcodeType() {
        if (dataset != null) {
        return dataset.getString("etfcode_type");
        } else {
        return "";
        }
    }
    /** 设置:ETF品种类型 **/
    public void setEtfcodeType(String etfcode_type) {
        if (dataset != null) {
            dataset.locateField("etfcode_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("etfcode_type",etfcode_type);
        }
    }
    /** 获取:申购赎回标志：0申购，1赎回 **/
    public String getExchangeType() {
        if (dataset != null) {
        return dataset.getString("exchange_type");
        } else {
        return "";
        }
    }
    /** 设置:申购赎回标志：0申购，1赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter so the flag goes into this request's exchange_type field,
        // like every other input.
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 获取:定位串 **/
    public String getPositionStr() {
        if (dataset != null) {
        return dataset.getString("position_str");
        } else {
        return "";
        }
    }
    /** 设置:定位串 **/
    public void setPositionStr(String position_str) {
        // Takes the value from a previous reply's getPositionStr to continue where that reply
        // stopped.
        if (dataset != null) {
            dataset.locateField("position_str");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("position_str",position_str);
        }
    }
    /** 获取:查询品种 **/
    public String getStockCode() {
        if (dataset != null) {
        return dataset.getString("stock_code");
        } else {
        return "";
        }
    }
    /** 设置:查询品种 **/
    public void setStockCode(String stock_code) {
        // stock_code names the ETF being queried; its component stocks are listed through
        // EtfComponentInfoQuery.
        if (dataset != null) {
            dataset.locateField("stock_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code",stock_code);
        }
    }
    /** 获取:表征异常 **/
    public String getStockCode0() {
        // Reads stock_code_0, a field separate from stock_code; setStockCode0 writes that same
        // field.
        if (dataset != null) {
        return dataset.getString("stock_code_0");
        } else {
        return "";
        }
    }
    /** 设置:表征异常 **/
    public void setStockCode0(String stock_code_0) {
        if (dataset != null) {
            dataset.locateField("stock_code_0");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code_0",stock_code_0);
        }
    }
    /** 获取:等同于exchange_btype **/
    public String getStockCode3() {
        if (dataset != null) {
        return dataset.getString("stock_code_3");
        } else {
        return "";
        }
    }
    /** 设置:等同于exchange_btype **/
    public void setStockCode3(String stock_code_3) {
        if (dataset != null) {
            dataset.locateField("stock_code_3");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code_3",stock_code_3);
        }
    }
    /** 获取:允许申购最大倍数 **/
    public String getAllotMax() {
        if (dataset != null) {
        return dataset.getString("allot_max");
        } else {
        return "";
        }
    }
    /** 获取:cashcomponent总合（现金篮子4

 =  替代金额 +补票金额 - 退票金额 - 预交易费用） **/
    public String getCashBalance() {
        // Following the formula above, a substitution amount of 5000 plus a top-up of 300, minus a
        // refund of 200 and estimated fees of 100, gives 5000.
        if (dataset != null) {
        return dataset.getString("cash_balance");
        } else {
        return "";
        }
    }
    /** 获取:每笔申购数量上限 **/
    public String getCashMax() {
        // Together with getCashMin this bounds one subscription's quantity; 2000000 with limits of
        // 1000000 and 5000000 falls inside.
        if (dataset != null) {
        return dataset.getString("cash_max");
        } else {
        return "";
        }
    }
    /** 获取:每笔申购数量下限 **/
    public String getCashMin() {
        if (dataset != null) {
        return dataset.getString("cash_min");
        } else {
        return "";
        }
    }
    /** 获取:申报最小单位（规定申购/赎回单位，是篮子1的完数倍） **/
    public String getCashUnit() {
        // Because this is a whole multiple of the basket unit, a cash_unit of 1000000 admits
        // declarations such as 1000000 or 3000000 but not 1500000.
        if (dataset != null) {
        return dataset.getString("cash_unit");
        } else {
        return "";
        }
    }
    /** 获取:ETF现金替代串（此串为“KZJG”时，可委托现金替代股票资金结转（静态字段）） **/
    public String getCashcomponent() {
        // The getter does no interpretation; the caller compares the returned string with "KZJG"
        // itself.
        if (dataset != null) {
        return dataset.getString("cashcomponent");
        } else {
        return "";
        }
    }
    /** 获取:替代股票最大价差比例(元) **/
    public String getMaxCashRatio() {
        if (dataset != null) {
        return dataset.getString("max_cash_ratio");
        } else {
        return "";
        }
    }
    /** 获取:申购赎回基准货币单位 **/
    public String getNav() {
        if (dataset != null) {
        return dataset.getString("nav");
        } else {
        return "";
        }
    }
    /** 获取:最小申购赎回单位净值 **/
    public String getNavpercu() {
        if (dataset != null) {
        return dataset.getString("navpercu");
        } else {
        return "";
        }
    }
    /** 获取:上一交易日日期 **/
    public String getPretradingday() {
        if (dataset != null) {
        return dataset.getString("pretradingday");
        } else {
        return "";
        }
    }
    /** 获取:成分证券个数 **/
    public String getPrivComponentNum() {
        if (dataset != null) {
        return dataset.getString("priv_component_num");
        } else {
        return "";
        }
    }
    /** 获取:交易数据更新的日期 **/
    public String getPublish() {
        if (dataset != null) {
        return dataset.getString("publish");
        } else {
        return "";
        }
    }
    /** 获取:有定位信息时，该字段不存在。客户应该通过position_str来判断是否还有后续数据 **/
    public String getRecordNum() {
        if (dataset != null) {
        return dataset.getString("record_num");
        } else {
        return "";
        }
    }
    /** 获取:每笔赎回数量上限 **/
    public String getRedeemMax() {
        // Per-redemption upper limit, the counterpart of getCashMax for subscriptions.
        if (dataset != null) {
        return dataset.getString("redeem_max");
        } else {
        return "";
        }
    }
    /** 获取:基金份额参考净值(复权单位净值) **/
    public String getReportUnit() {
        if (dataset != null) {
        return dataset.getString("report_unit");
        } else {
        return "";
        }
    }
    /** 获取:货币篮子中现金替代(退补)累计标志的定义如下：
null:不区分现金替代标志和禁止现金替代标志
K000:在申购数量可以满足的前提下，仅当现金替代(退补)累计欠缺比例小于标准票中现金替代金额(退补)比例才允许末端现金替代(退补)
K001:仅当欠费欠费现金替代（退补）累计比例小于禁止现金替代比例时才允许末端现金替代（退补）
J000:在申购数量可以满足的前提下，仅当现金替代（退补）累计欠缺比例小于0才允许现金替代
详见下面rept_cash_per字段释义。（静态字段） **/
    public String getReptCashPer() {
        // Returned raw; interpreting K000, K001 or J000 is left to the caller.
        if (dataset != null) {
        return dataset.getString("rept_cash_per");
        } else {
        return "";
        }
    }
    /** 获取:ETF状态 **/
    public String getStatus() {
        if (dataset != null) {
        return dataset.getString("status");
        } else {
        return "";
        }
    }
    /** 获取:单只股票最大允许替代比例 **/
    public String getStockMax() {
        // Together with getStockMin this bounds the substitution ratio of one stock; a min of 0.1
        // and a max of 0.5 allow ratios from 0.1 to 0.5.
        if (dataset != null) {
        return dataset.getString("stock_max");
        } else {
        return "";
        }
    }
    /** 获取:单只股票最小允许替代比例 **/
    public String getStockMin() {
        if (dataset != null) {
        return dataset.getString("stock_min");
        } else {
        return "";
        }
    }
    /** 获取:证券名称 **/
    public String getStockName() {
        if (dataset != null) {
        return dataset.getString("stock_name");
        } else {
        return "";
        }
    }
    /** 获取:申购、赎回的数量必须是此单位的倍数 **/
    public String getStockUnit() {
        // Check a quantity by remainder: 3000000 with a stock_unit of 1000000 passes, while
        // 2500000 leaves 500000 and does not.
        if (dataset != null) {
        return dataset.getString("stock_unit");
        } else {
        return "";
        }
    }
    /** 获取:当前交易日期 **/
    public String getTradingday() {
        // Current trading date; getPretradingday gives the previous one and getPublish the date
        // the data was updated.
        if (dataset != null) {
        return dataset.getString("tradingday");
        } else {
        return "";
        }
    }
}
