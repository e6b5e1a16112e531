/*
 * Requests the main stock holdings of one fund, under the client id "getfundholdstock", and reads
 * each holding's stock code, name, share count and market value. The request takes only a fund
 * code. Each accessor uses the inherited dataset and falls back to "" or zero when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金重仓股
 */
public class FundHoldStockPacket extends FundDataPacket {

    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     *
     * @param content 包含数据的字节序列
     */
    public FundHoldStockPacket(byte[] content) {
        super(content);
        setClientId("getfundholdstock");
    }

    /**
     * 创建一个空的包
     */
    public FundHoldStockPacket() {
        super();
        setClientId("getfundholdstock");
    }

    /**
     * 设置基金代码
     *
     * @param s
     */
    public void setCode(String s) {
        if (dataset != null) {
            // Stored under "code"; a null dataset makes this call a silent no-op.
            dataset.setString("code", s);
        }
    }

    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取股票代码
     *
     * @return 股票代码
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stockcode");
        }
        return "";
    }

    /**
     * 获取股票持股数
     *
     * @return 股票持股数
     */
    public double getSharesHolding() {
        if (dataset != null) {
            // Share count is read as a double, so fractional holdings pass through unchanged.
            return dataset.getDouble("sharesholding");
        }
        // The int literal 0 widens to 0.0 for the double return type, matching the other getters.
        return 0;
    }

    /**
     * 获取股票市值
     *
     * @return 股票市值
     */
    public double getMarketValue() {
        if (dataset != null) {
            return dataset.getDouble("marketvalue");
        }
        return 0.0;
    }

    /**
     * 获取股票名称
     *
     * @return 股票名称
     */
    public String getStockNameAbbr() {
        if (dataset != null) {
            return dataset.getString("stocknameabbr");
        }
        return "";
    }
}
