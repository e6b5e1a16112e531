package com.wellebex.common.model;

import java.util.ArrayList;

/**
 * A trade type (futures, ...): category, label, safety and entrust way, login inputs, centre-trade flag and config table.
 */
public class TradeType {
    private int category;
    private String label;
    private String safety;
    private String entrustWay;
    /**
     * Null until set, like configTable.
     */
    private ArrayList<LoginInput> loginInputs;
    private boolean centerTrade;
    private String[][] configTable;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSafety() {
        return safety;
    }

    public void setSafety(String safety) {
        this.safety = safety;
    }

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
    }

    public ArrayList<LoginInput> getLoginInputs() {
        return loginInputs;
    }

    public void setLoginInputs(ArrayList<LoginInput> loginInputs) {
        this.loginInputs = loginInputs;
    }

    public boolean isCenterTrade() {
        return centerTrade;
    }

    public void setCenterTrade(boolean centerTrade) {
        this.centerTrade = centerTrade;
    }

    public String[][] getConfigTable() {
        return configTable;
    }

    public void setConfigTable(String[][] configTable) {
        this.configTable = configTable;
    }

    /** One login input from "content:contentType[:name]" (trade_futs_logininput). */
    public static class LoginInput {
        public String content;
        public String contentType;
        public String name;
        public String inputContent;

        public LoginInput(String content, String contentType, String name) {
            this.content = content;
            this.contentType = contentType;
            this.name = name;
            // Starts equal to content, so an input never edited returns its configured text.
            this.inputContent = content;
        }
    }

    /** Category name: 1 securities, 2 futures. */
    public static String getTypeName(int category) {
        // Any other category, including 0, gives an empty string.
        switch (category) {
            case 1: return "证券";
            case 2: return "期货";
            default: return "";
        }
    }

    /**
     * Unlike the static getTypeName(int), this returns the label, not the category name.
     */
    public String getTypeName() {
        return label;
    }

    public String getName() {
        return label;
    }

    /**
     * getType, getTypeId, getTypeValue, getTypeCode and getTradeTypeCode all return the category.
     */
    public int getType() {
        return category;
    }

    public int getTypeId() {
        return category;
    }

    public int getTypeValue() {
        return category;
    }

    public int getTypeCode() {
        return category;
    }

    public int getTradeTypeCode() {
        return category;
    }
}
