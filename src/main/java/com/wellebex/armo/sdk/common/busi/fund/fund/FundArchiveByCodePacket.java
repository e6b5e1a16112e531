/*
 * Requests one page of fund archive records for a given fund code, under the client id
 * "getfundarchivebycode", and reads the fields of the reply. Callers fill the request through
 * setCode and setPage on an empty packet. A received reply is parsed from bytes and read through
 * the getters. Each accessor goes through the inherited dataset and does nothing, or returns "", 0
 * or 0.0, when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金存档接口-按基金代码分页
 */
public class FundArchiveByCodePacket extends FundDataPacket {
    /**
     * 将字节序列解析为包，这个函数主要供收包时自动调用
     *
     * @param content 包含数据的字节序列
     */
    public FundArchiveByCodePacket(byte[] content) {
        super(content);
        // Set after the parent constructor in both constructors, so parsed and empty packets carry
        // the same id.
        setClientId("getfundarchivebycode");
    }

    /**
     * 创建一个空的包
     */
    public FundArchiveByCodePacket() {
        super();
        setClientId("getfundarchivebycode");
    }

    /**
     * 基金代码
     *
     * @param s
     */
    public void setCode(String s) {
        if (dataset != null) {
            // The code is stored as given; no trimming or null check is done here.
            dataset.setString("code", s);
        }
    }

    /**
     * 设置页码，默认1
     *
     * @param page
     */
    public void setPage(int page) {
        if (dataset != null) {
            // Pages start at 1: any value of 0 or below is stored as 1, so setPage(-1) asks for
            // page 1.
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
     * 获取查询结果的页数
     *
     * @return 查询结果的页数
     */
    public int getPages() {
        if (dataset != null) {
            // Total page count comes straight from the "pages" field; with no dataset it is 0,
            // which is below the first valid page.
            return dataset.getInt("pages");
        }
        return 0;
    }

    /**
     * 获取基金业务代码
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
     * 获取基金简称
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
     * 获取拼音代码
     *
     * @return
     */
    public String getPinyinCode() {
        if (dataset != null) {
            return dataset.getString("pinyincode");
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
     * 获取当前单位净值
     *
     * @return
     */
    public double getNetValue() {
        if (dataset != null) {
            // Unit value and the accumulated value below are separate fields, "netvalue" and
            // "totalnetvalue", each read on its own.
            return dataset.getDouble("netvalue");
        }
        return 0.0;
    }

    /**
     * 获取当前累计单位净值
     *
     * @return
     */
    public double getTotalNetValue() {
        if (dataset != null) {
            return dataset.getDouble("totalnetvalue");
        }
        return 0.0;
    }

    /**
     * 获取当前日涨幅
     *
     * @return
     */
    public double getDailyPercent() {
        if (dataset != null) {
            return dataset.getDouble("dailypercent");
        }
        return 0.0;
    }

    /**
     * 获取当前日增长值
     *
     * @return
     */
    public double getDailyValue() {
        if (dataset != null) {
            return dataset.getDouble("dailyvalue");
        }
        return 0.0;
    }
}
