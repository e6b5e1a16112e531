/*
 * Plain holder for one market: its name and type as strings, plus a list of CloudCodeConfig
 * entries.
 */
package com.wellebex.common.model;

import java.util.List;

/**
 * 云行情 市场股票实体
 */
public class CloudMarketConfig {
    /**
     * 市场名称
     */
    private String marketName;
    /**
     * 市场类型
     */
    private String marketType;
    /**
     * 代码列表
     */
    private List<CloudCodeConfig> codeList;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public List<CloudCodeConfig> getCodeList() {
        // Returns the stored list itself, so edits made through it change this object.
        return codeList;
    }

    public void setCodeList(List<CloudCodeConfig> codeList) {
        this.codeList = codeList;
    }

    @Override
    public String toString() {
        // codeList prints through List.toString, which calls each CloudCodeConfig's toString, or
        // as null when no list is set.
        return "CloudMarketConfig{" +
                "marketName='" + marketName + '\'' +
                ", marketType='" + marketType + '\'' +
                ", codeList=" + codeList +
                '}';
    }
}
