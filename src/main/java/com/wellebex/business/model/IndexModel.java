package com.wellebex.business.model;

/**
 * 指数行情显示项
 */
public class IndexModel {
    /**
     * Display values arrive as ready-formatted strings; only color and selected are not text.
     */
    public String name;
    public String price;
    public int color;
    public String upDown;
    public String upDownPercent;
    public String amount;
    public boolean selected;
}
