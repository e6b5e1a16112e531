/*
 * Requests the intraday real-time estimate for one fund, under the client id
 * "getfundestimateintraday". The caller sets the fund code on an empty packet, and a reply parsed
 * from bytes exposes the timer id, estimate percent, estimate value and time. All of them go
 * through the inherited dataset and quietly skip or return defaults when it is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金实时估值图
 */
public class FundEstimateIntradayPacket extends FundDataPacket {
    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     *
     * @param content 包含数据的字节序列
     */
    public FundEstimateIntradayPacket(byte[] content) {
        super(content);
        setClientId("getfundestimateintraday");
    }

    /**
     * 创建一个空的包
     */
    public FundEstimateIntradayPacket() {
        super();
        setClientId("getfundestimateintraday");
    }

    /**
     * 设置基金代码
     *
     * @param code
     */
    public void setCode(String code) {
        if (dataset != null) {
            // Written under the key "code", while replies carry fund codes in other packets under
            // "fundcode".
            dataset.setString("code", code);
        }
    }

    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取实时估值定时器编号
     *
     * @return
     */
    public int getTimerId() {
        if (dataset != null) {
            // Returns 0 when the dataset is missing, the same as a reply whose timer id is 0.
            return dataset.getInt("timerid");
        }
        return 0;
    }

    /**
     * 获取实时估值幅度
     *
     * @return
     */
    public double getEstimatePrecent() {
        if (dataset != null) {
            return dataset.getDouble("estimateprecent");
        }
        return 0.0;
    }

    /**
     * 获取实时估值值
     *
     * @return
     */
    public double getEstimateNetValue() {
        if (dataset != null) {
            return dataset.getDouble("estimatenetvalue");
        }
        return 0.0;
    }

    /**
     * 获取实时估值时间
     *
     * @return
     */
    public String getEstimateTime() {
        if (dataset != null) {
            return dataset.getString("estimatetime");
        }
        return "";
    }
}
