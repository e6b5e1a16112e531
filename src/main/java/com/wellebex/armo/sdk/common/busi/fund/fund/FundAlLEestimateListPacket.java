/*
 * Wraps the request and reply for a paged list of real-time fund estimates, tagged with the client
 * id "getallrealtimeestimatelist". A caller builds an empty packet and sets the page, while a
 * received reply is parsed from bytes and read through the getters. Both paths share the inherited
 * dataset and the same id. Every accessor first checks that the dataset is present: setters then
 * do nothing, and getters fall back to "", 0 or 0.0.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金实时估值列表
 */
public class FundAlLEestimateListPacket extends FundDataPacket {
    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     *
     * @param content 包含数据的字节序列
     */
    public FundAlLEestimateListPacket(byte[] content) {
        super(content);
        // Both constructors set the same id, so a packet parsed from bytes and one built empty are
        // tagged alike.
        setClientId("getallrealtimeestimatelist");
    }

    /**
     * 创建一个空的包
     */
    public FundAlLEestimateListPacket() {
        super();
        setClientId("getallrealtimeestimatelist");
    }

    /**
     * 设置页码。默认第1页
     *
     * @param page
     */
    public void setPage(int page) {
        if (dataset != null) {
            // Non-positive pages are raised to the first page: setPage(0) and setPage(-2) both
            // store 1, while setPage(3) stores 3.
            if (page <= 0) {
                page = 1;
            }
            dataset.setInt("page", page);
        }
    }

    // ===================================================
    // 以下函数是获取接收包数据的函数
    // ===================================================

    /**
     * 获取总页数
     *
     * @return 总页数
     */
    public int getPages() {
        if (dataset != null) {
            // Read from the "pages" field of the reply, not computed here; it pairs with setPage,
            // whose values start at 1.
            return dataset.getInt("pages");
        }
        return 0;
    }

    /**
     * 获取基金代码
     *
     * @return
     */
    public String getFundCode() {
        if (dataset != null) {
            return dataset.getString("fundcode");
        }
        return "";
    }

    /**
     * 获取实时估值定时器编号
     *
     * @return
     */
    public int getTimerId() {
        if (dataset != null) {
            // The fallback 0 is also a value the reply could hold, so a 0 result does not by
            // itself show that the dataset was missing.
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
            // Like the other double getters, this returns 0.0 with no dataset rather than
            // throwing, so callers must not treat 0.0 as a real estimate without checking.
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

    /**
     * 获取实时估值上下幅度
     *
     * @return
     */
    public double getEstimateUpValue() {
        if (dataset != null) {
            return dataset.getDouble("estimateupvalue");
        }
        return 0.0;
    }

    /**
     * 获取净值日期
     *
     * @return
     */
    public String getReportDate() {
        if (dataset != null) {
            return dataset.getString("reportdate");
        }
        return "";
    }

    /**
     * 获取当前净值
     *
     * @return
     */
    public double getNetValue() {
        if (dataset != null) {
            return dataset.getDouble("netvalue");
        }
        return 0.0;
    }

    /**
     * 获取基金名称
     *
     * @return
     */
    public String getFundNameAbbr() {
        if (dataset != null) {
            return dataset.getString("fundnameabbr");
        }
        return "";
    }

    /**
     * 获取投资风格名称
     *
     * @return
     */
    public String getInvestmentStyleName() {
        if (dataset != null) {
            return dataset.getString("investmentstylename");
        }
        return "";
    }

    /**
     * 获取投资顾问名称
     *
     * @return
     */
    public String getInvestAdvisorName() {
        if (dataset != null) {
            return dataset.getString("investadvisorname");
        }
        return "";
    }
}
