package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 功    能：证券代码交易属性查询函数。
 */
public class IFSOtcSecuCodeTradeQuery extends IFSTradePacket {

    /**
     * Function number this packet is sent under. The byte[] constructor sets it again after
     * parsing, so a parsed packet always carries this id whatever the raw bytes held.
     */
    public static final int codeTradeQueryFunctionId = 834008;

    /**
     * Builds the packet from received bytes. The function id is set after super, so it overrides
     * any id read from rawData.
     */
    public IFSOtcSecuCodeTradeQuery(byte[] rawData) {
        super(rawData);
        setFunctionId(codeTradeQueryFunctionId);
    }

    /**
     * Builds an empty request packet for this function.
     */
    public IFSOtcSecuCodeTradeQuery() {
        super(codeTradeQueryFunctionId);
    }


    /**
     * 设置客户代码。
     * @param arg value to set
     */
    @Override
    public void setClientId(String arg) {
        // With no dataset the call does nothing. The value is dropped silently and no exception is
        // raised.
        if (dataset != null) {
            // Adds the column before any write, because updateString needs the column to exist.
            // Calling the setter twice on a packet goes through addColumn again for the same name.
            dataset.addColumn("client_id");
            // A new dataset has no rows. The first setter creates the single request row and later
            // setters write into that same row, so every field lands in one record.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Writes the value into the current row. A second call overwrites the earlier value
            // and adds no new row.
            dataset.updateString("client_id", arg);
        }
    }


    /**
     * 设置资金帐号
     * @param arg value to set
     */
    @Override
    public void setFundAccount(String arg) {
        // Same pattern as setClientId: nothing happens without a dataset, and the one request row
        // is created lazily.
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", arg);
        }
    }


    /**
     * 设置操作委托方式
     * @param arg value to set
     */
    @Override
    public void setOpEntrustWay(String arg) {
        // Same lazy single-row write as the other setters, but for op_entrust_way.
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", arg);
        }
    }


    /**
     * 设置定位串
     * @param arg value to set
     */
    public void setPositionStr(String arg) {
        // Position string for paged queries. It is normally taken from getPositionStr of the last
        // row of a previous reply, so the next page continues after it.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", arg);
        }
    }

    /**
     * 设置交易产品代码
     * @param arg value to set
     */
    public void setProdCode(String arg) {
        // Product code filter, written into the shared request row.
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", arg);
        }
    }

    /**
     * 设置交易产品TA代码
     * @param arg value to set
     */
    public void setProdtaNo(String arg) {
        // TA code filter, written into the shared request row.
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", arg);
        }
    }

    /**
     * 设置产品类别分类
     * @param arg value to set
     */
    public void setProdTypeAss(String arg) {
        // Product type class filter, written into the shared request row.
        if (dataset != null) {
            dataset.addColumn("prod_type_ass");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_type_ass", arg);
        }
    }

    /**
     * 设置请求记录数
     * @param arg value to set
     */
    public void setRequestNum(String arg) {
        // Page size, passed as a string, for example "50". The value is sent as given, with no
        // numeric check here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", arg);
        }
    }


    /**
     * 设置跨越类型
     * @param arg value to set
     */
    public void setStraddleType(String arg) {
        // Straddle type filter, written into the shared request row.
        if (dataset != null) {
            dataset.addColumn("straddle_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("straddle_type", arg);
        }
    }


    /**
     * 获取每手数量
     * @return value of column amount_per_hand
     */
    public String getAmountPerHand() {
        // Every getter reads from the dataset's current row, so with several reply rows the caller
        // must position the dataset first. With no dataset the getter returns an empty string,
        // never null.
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        } else {
            return "";
        }
    }


    /**
     * 获取预约申购截止日
     * @return value of column appterm_day
     */
    public String getAppTermDay() {
        // Date column returned as raw text. No parsing or format check is done here.
        if (dataset != null) {
            return dataset.getString("appterm_day");
        } else {
            return "";
        }
    }


    /**
     * 获取 产品资产标志
     * @return value of column asset_flag
     */
    public String getAssetFlag() {
        if (dataset != null) {
            return dataset.getString("asset_flag");
        } else {
            return "";
        }
    }


    /**
     * 获取 基准价格
     * @return value of column base_price
     */
    public String getBasePrice() {
        // Prices and amounts come back as strings. Callers convert them, and an empty string means
        // either no dataset or an empty field.
        if (dataset != null) {
            return dataset.getString("base_price");
        } else {
            return "";
        }
    }


    /**
     * 获取基准价格类型
     * @return value of column baseprice_type
     */
    public String getBasePriceType() {
        if (dataset != null) {
            return dataset.getString("baseprice_type");
        } else {
            return "";
        }
    }


    /**
     * 获取 买入客户编码
     * @return value of column buy_client
     */
    public String getBuyClient() {
        if (dataset != null) {
            return dataset.getString("buy_client");
        } else {
            return "";
        }
    }


    /**
     * 获取 买入结算账户
     * @return value of column buy_holder
     */
    public String getBuyHolder() {
        if (dataset != null) {
            return dataset.getString("buy_holder");
        } else {
            return "";
        }
    }


    /**
     * 获取 买入计量单位
     * @return value of column buy_unit
     */
    public String getBuyUnit() {
        if (dataset != null) {
            return dataset.getString("buy_unit");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购赎回撤单最大额度
     * @return value of column cancel_high_balance
     */
    public String getCancelHighBalance() {
        if (dataset != null) {
            return dataset.getString("cancel_high_balance");
        } else {
            return "";
        }
    }

    /**
     * 获取 申购赎回撤单最小额度
     * @return value of column cancel_low_balance
     */
    public String getCancelLowBalance() {
        if (dataset != null) {
            return dataset.getString("cancel_low_balance");
        } else {
            return "";
        }
    }

    /**
     * 获取 收盘价
     * @return value of column close_price
     */
    public String getClosePrice() {
        if (dataset != null) {
            return dataset.getString("close_price");
        } else {
            return "";
        }
    }


    /**
     * 获取 缺省价格
     * @return value of column default_price
     */
    public String getDefaultPrice() {
        if (dataset != null) {
            return dataset.getString("default_price");
        } else {
            return "";
        }
    }


    /**
     * 获取 缺省价格类型
     * @return value of column defaultprice_type
     */
    public String getDefaultPriceType() {
        if (dataset != null) {
            return dataset.getString("defaultprice_type");
        } else {
            return "";
        }
    }


    /**
     * 获取 下跌限价
     * @return value of column down_price
     */
    public String getDownPrice() {
        // Down limit price, paired with getUpPrice. Both are read as raw strings from the same
        // row.
        if (dataset != null) {
            return dataset.getString("down_price");
        } else {
            return "";
        }
    }


    /**
     * 获取风险等级
     * @return value of column elig_risk_level
     */
    public String getEligRiskLevel() {
        if (dataset != null) {
            return dataset.getString("elig_risk_level");
        } else {
            return "";
        }
    }


    /**
     * 获取 委托营业部编码
     * @return value of column en_branch_no
     */
    public String getEnBranchNo() {
        if (dataset != null) {
            return dataset.getString("en_branch_no");
        } else {
            return "";
        }
    }


    /**
     * 获取 委托方式
     * @return value of column en_entrust_way
     */
    public String getEnEntrustWay() {
        if (dataset != null) {
            return dataset.getString("en_entrust_way");
        } else {
            return "";
        }
    }


    /**
     * 获取 到期年收益率
     * @return value of column expire_year_rate
     */
    public String getExpireYearRate() {
        if (dataset != null) {
            return dataset.getString("expire_year_rate");
        } else {
            return "";
        }
    }


    /**
     * 获取 资金返还天数
     * @return value of column fund_back_n
     */
    public String getFundBackN() {
        if (dataset != null) {
            return dataset.getString("fund_back_n");
        } else {
            return "";
        }
    }


    /**
     * 获取 资金方向
     * @return value of column fund_direction
     */
    public String getFundDirection() {
        if (dataset != null) {
            return dataset.getString("fund_direction");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购冻结基数
     * @return value of column fund_frozen
     */
    public String getFundFrozen() {
        if (dataset != null) {
            return dataset.getString("fund_frozen");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购资金实际返还天数
     * @return value of column fund_real_back
     */
    public String getFundRealBack() {
        if (dataset != null) {
            return dataset.getString("fund_real_back");
        } else {
            return "";
        }
    }


    /**
     * 获取 最大数量
     * @return value of column high_amount
     */
    public String getHighAmount() {
        // Maximum quantity, the upper bound paired with getLowAmount.
        if (dataset != null) {
            return dataset.getString("high_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购赎回最大合并额度
     * @return value of column high_balance
     */
    public String getHighBalance() {
        // Upper balance limit, paired with getLowBalance.
        if (dataset != null) {
            return dataset.getString("high_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取 最大委托数量
     * @return value of column high_sell_amount
     */
    public String getHighSellAmount() {
        if (dataset != null) {
            return dataset.getString("high_sell_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 单个产品申购最大份额
     * @return value of column high_sell_balance
     */
    public String getHighSellBalance() {
        if (dataset != null) {
            return dataset.getString("high_sell_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取 现持仓份额
     * @return value of column hold_amount
     */
    public String getHoldAmount() {
        if (dataset != null) {
            return dataset.getString("hold_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 收益分配交易标志
     * @return value of column incometrade_flag
     */
    public String getIncomeTradeFlag() {
        if (dataset != null) {
            return dataset.getString("incometrade_flag");
        } else {
            return "";
        }
    }


    /**
     * 获取初始日期
     * @return value of column init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }


    /**
     * 获取 发行日期
     * @return value of column issue_date
     */
    public String getIssueDate() {
        if (dataset != null) {
            return dataset.getString("issue_date");
        } else {
            return "";
        }
    }


    /**
     * 获取 最新价
     * @return value of column last_price
     */
    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        } else {
            return "";
        }
    }


    /**
     * 获取限价类型
     * @return value of column limitprice_type
     */
    public String getLimitPriceType() {
        if (dataset != null) {
            return dataset.getString("limitprice_type");
        } else {
            return "";
        }
    }


    /**
     * 获取 下限值
     * @return value of column limit_value_low
     */
    public String getLimitValueLow() {
        if (dataset != null) {
            return dataset.getString("limit_value_low");
        } else {
            return "";
        }
    }


    /**
     * 获取 上限值
     * @return value of column limit_value_up
     */
    public String getLimitValueUp() {
        if (dataset != null) {
            return dataset.getString("limit_value_up");
        } else {
            return "";
        }
    }


    /**
     * 获取 最小数量
     * @return value of column low_amount
     */
    public String getLowAmount() {
        if (dataset != null) {
            return dataset.getString("low_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购赎回最小合并额度
     * @return value of column low_balance
     */
    public String getLowBalance() {
        if (dataset != null) {
            return dataset.getString("low_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取最小委托数量
     * @return value of column low_sell_amount
     */
    public String getLowSellAmount() {
        if (dataset != null) {
            return dataset.getString("low_sell_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取单个产品申购最小份额
     * @return value of column low_sell_balance
     */
    public String getLowSellBalance() {
        if (dataset != null) {
            return dataset.getString("low_sell_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取最后交易日期
     * @return value of column market_date
     */
    public String getMarketDate() {
        if (dataset != null) {
            return dataset.getString("market_date");
        } else {
            return "";
        }
    }


    /**
     * 获取机构编码
     * @return value of column match_code
     */
    public String getMatchCode() {
        if (dataset != null) {
            return dataset.getString("match_code");
        } else {
            return "";
        }
    }


    /**
     * 获取机构类型
     * @return value of column match_type
     */
    public String getMatchType() {
        if (dataset != null) {
            return dataset.getString("match_type");
        } else {
            return "";
        }
    }


    /**
     * 获取机构最小买入额度
     * @return value of column min_orgfbuy_balance
     */
    public String getMinOrgfBuyBalance() {
        if (dataset != null) {
            return dataset.getString("min_orgfbuy_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取个人最小买入额度
     * @return value of column min_perfbuy_balance
     */
    public String getMinPerfBuyBalance() {
        if (dataset != null) {
            return dataset.getString("min_perfbuy_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取更新日期
     * @return value of column modify_date
     */
    public String getModifyDate() {
        if (dataset != null) {
            return dataset.getString("modify_date");
        } else {
            return "";
        }
    }


    /**
     * 获取币种
     * @return value of column money_type
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }


    /**
     * 获取近期净值
     * @return value of column net_value
     */
    public String getNetValue() {
        if (dataset != null) {
            return dataset.getString("net_value");
        } else {
            return "";
        }
    }


    /**
     * 获取透支类型
     * @return value of column overdraw
     */
    public String getOverdraw() {
        if (dataset != null) {
            return dataset.getString("overdraw");
        } else {
            return "";
        }
    }


    /**
     * 获取面值
     * @return value of column par_value
     */
    public String getParValue() {
        if (dataset != null) {
            return dataset.getString("par_value");
        } else {
            return "";
        }
    }


    /**
     * 获取定位串
     * @return value of column position_str
     */
    public String getPositionStr() {
        // Position string of the current row. Passing the last row's value to setPositionStr
        // fetches the next page.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


    /**
     * 获取顺延标志
     * @return value of column postpone_flag
     */
    public String getPostponeFlag() {
        if (dataset != null) {
            return dataset.getString("postpone_flag");
        } else {
            return "";
        }
    }


    /**
     * 获取顺延期
     * @return value of column postpone_num
     */
    public String getPostponeNum() {
        if (dataset != null) {
            return dataset.getString("postpone_num");
        } else {
            return "";
        }
    }


    /**
     * 获取 预约期年收益率
     * @return value of column preterm_year_rate
     */
    public String getPretermYearRate() {
        if (dataset != null) {
            return dataset.getString("preterm_year_rate");
        } else {
            return "";
        }
    }


    /**
     * 获取价格档位
     * @return value of column price_grade
     */
    public String getPriceGrade() {
        if (dataset != null) {
            return dataset.getString("price_grade");
        } else {
            return "";
        }
    }


    /**
     * 获取最小报价单位
     * @return value of column price_step
     */
    public String getPriceStep() {
        if (dataset != null) {
            return dataset.getString("price_step");
        } else {
            return "";
        }
    }


    /**
     * 获取证券代码
     * @return value of column prod_code
     */
    public String getProdCode() {
        // prod_code here is the reply column, the same name that setProdCode writes into the
        // request row.
        if (dataset != null) {
            return dataset.getString("prod_code");
        } else {
            return "";
        }
    }


    /**
     * 获取证券代码状态
     * @return value of column prodcode_status
     */
    public String getProdCodeStatus() {
        if (dataset != null) {
            return dataset.getString("prodcode_status");
        } else {
            return "";
        }
    }


    /**
     * 获取 冻结类别编码
     * @return value of column prodfrozen_code
     */
    public String getProdFrozenCode() {
        if (dataset != null) {
            return dataset.getString("prodfrozen_code");
        } else {
            return "";
        }
    }


    /**
     * 获取 证券名称
     * @return value of column prod_name
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        } else {
            return "";
        }
    }


    /**
     * 获取 关联代码编码
     * @return value of column prodrelative_code
     */
    public String getProdRelativeCode() {
        if (dataset != null) {
            return dataset.getString("prodrelative_code");
        } else {
            return "";
        }
    }


    /**
     * 获取 证券缩写代码
     * @return value of column prodspell_code
     */
    public String getProdSpellCode() {
        if (dataset != null) {
            return dataset.getString("prodspell_code");
        } else {
            return "";
        }
    }


    /**
     * 获取产品账号。 TA帐号
     * @return value of column prodta_no
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        } else {
            return "";
        }
    }


    /**
     * 获取 产品期限类型
     * @return value of column prod_term
     */
    public String getProdTerm() {
        if (dataset != null) {
            return dataset.getString("prod_term");
        } else {
            return "";
        }
    }


    /**
     * 获取 产品类型
     * @return value of column prod_type
     */
    public String getProdType() {
        if (dataset != null) {
            return dataset.getString("prod_type");
        } else {
            return "";
        }
    }


    /**
     * 获取产品类别分类
     * @return value of column prod_type_ass
     */
    public String getProdTypeAss() {
        if (dataset != null) {
            return dataset.getString("prod_type_ass");
        } else {
            return "";
        }
    }


    /**
     * 获取 份额报送方向
     * @return value of column report_direction
     */
    public String getReportDirection() {
        if (dataset != null) {
            return dataset.getString("report_direction");
        } else {
            return "";
        }
    }


    /**
     * 获取 份额报送单位
     * @return value of column report_unit
     */
    public String getReportUnit() {
        if (dataset != null) {
            return dataset.getString("report_unit");
        } else {
            return "";
        }
    }


    /**
     * 获取 卖出客户编码
     * @return value of column sell_client
     */
    public String getSellClient() {
        if (dataset != null) {
            return dataset.getString("sell_client");
        } else {
            return "";
        }
    }


    /**
     * 获取 卖出结算账户
     * @return value of column sell_holder
     */
    public String getSellHolder() {
        if (dataset != null) {
            return dataset.getString("sell_holder");
        } else {
            return "";
        }
    }


    /**
     * 获取 卖出计量单位
     * @return value of column sell_unit
     */
    public String getSellUnit() {
        if (dataset != null) {
            return dataset.getString("sell_unit");
        } else {
            return "";
        }
    }


    /**
     * 获取 股份返还天数
     * @return value of column stock_back_n
     */
    public String getStockBackN() {
        if (dataset != null) {
            return dataset.getString("stock_back_n");
        } else {
            return "";
        }
    }


    /**
     * 获取 申购股份实际返还天数
     * @return value of column stock_real_back
     */
    public String getStockRealBack() {
        if (dataset != null) {
            return dataset.getString("stock_real_back");
        } else {
            return "";
        }
    }


    /**
     * 获取 存储单位
     * @return value of column store_unit
     */
    public String getStoreUnit() {
        if (dataset != null) {
            return dataset.getString("store_unit");
        } else {
            return "";
        }
    }


    /**
     * 获取跨越类型
     * @return value of column straddle_type
     */
    public String getStraddleType() {
        // Reads the reply value of straddle_type, the column that setStraddleType writes on the
        // request side.
        if (dataset != null) {
            return dataset.getString("straddle_type");
        } else {
            return "";
        }
    }


    /**
     * 获取 转托管类型
     * @return value of column switchare_flag
     */
    public String getSwitchAreFlag() {
        if (dataset != null) {
            return dataset.getString("switchare_flag");
        } else {
            return "";
        }
    }


    /**
     * 获取券商标识码
     * @return value of column tn_type
     */
    public String getTnType() {
        if (dataset != null) {
            return dataset.getString("tn_type");
        } else {
            return "";
        }
    }


    /**
     * 获取托管标志
     * @return value of column trustee
     */
    public String getTrustee() {
        if (dataset != null) {
            return dataset.getString("trustee");
        } else {
            return "";
        }
    }


    /**
     * 获取 上涨限价
     * @return value of column up_price
     */
    public String getUpPrice() {
        // Up limit price of the current row.
        if (dataset != null) {
            return dataset.getString("up_price");
        } else {
            return "";
        }
    }
}
