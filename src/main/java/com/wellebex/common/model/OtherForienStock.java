package com.wellebex.common.model;

/**
 * Extra quote values of a foreign (outer-market) contract: open price, change, change rate and volume.
 */
public class OtherForienStock {
    /**
     * Stays 0 until set.
     */
    private double open_price;
    private double px_change;
    private double px_change_rate;
    /**
     * Shows "--" until a volume is set. The prices start at 0, so an unset price cannot be told
     * apart from a real 0.
     */
    private String business_amount = "--";

    public double getOpen_price() {
        return open_price;
    }

    public void setOpen_price(double open_price) {
        this.open_price = open_price;
    }

    public double getPx_change() {
        return px_change;
    }

    public void setPx_change(double px_change) {
        this.px_change = px_change;
    }

    public double getPx_change_rate() {
        return px_change_rate;
    }

    public void setPx_change_rate(double px_change_rate) {
        this.px_change_rate = px_change_rate;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }
}
