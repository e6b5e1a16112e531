package com.wellebex.common.model;

/**
 * Financial figures of a stock quote (values already formatted as text).
 */
public class FinancialItem {
    /**
     * Every value is the text as given. Nothing is parsed or checked here, and each field stays
     * null until set.
     */
    private String field20063;
    private String field110;
    /**
     * Kept as formatted text, so a sort or a sum needs its own parse.
     */
    private String peRatio;
    private String field112;
    private String field91;
    private String field111;

    public String getField20063() {
        return field20063;
    }

    public void setField20063(String field20063) {
        this.field20063 = field20063;
    }

    public String getField110() {
        return field110;
    }

    public void setField110(String field110) {
        this.field110 = field110;
    }

    public String getPeRatio() {
        return peRatio;
    }

    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }

    public String getField112() {
        return field112;
    }

    public void setField112(String field112) {
        this.field112 = field112;
    }

    public String getField91() {
        return field91;
    }

    public void setField91(String field91) {
        this.field91 = field91;
    }

    public String getField111() {
        return field111;
    }

    public void setField111(String field111) {
        this.field111 = field111;
    }
}
