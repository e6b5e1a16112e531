package com.wellebex.quote.model;

/**
 * One row of the tick list: minute of the day, trade direction, price text, volume text, the
 * colour of the trade side and of the price against the previous close, and for futures the
 * open/close text with the open-interest change.
 */
public class MingxiItem {

    private int time;
    private int direction;
    /**
     * Price and volume arrive as display text, and nothing here parses them.
     */
    private String price;
    private String volume;
    private int color;
    private int preCloseColor;
    /**
     * Rows built without open-interest data keep "" here and 0 as the change.
     */
    private String chiCang = "";
    private long chiCangChange;

    /**
     * Row without open-interest data.
     */
    public MingxiItem(int time, int direction, String price, String volume, int color, int preCloseColor) {
        this.time = time;
        this.direction = direction;
        this.price = price;
        this.volume = volume;
        this.color = color;
        this.preCloseColor = preCloseColor;
    }

    /**
     * Futures row. A null chiCang replaces the "" default.
     */
    public MingxiItem(int time, int direction, String price, String volume, int color, int preCloseColor, String chiCang, long chiCangChange) {
        this(time, direction, price, volume, color, preCloseColor);
        this.chiCang = chiCang;
        this.chiCangChange = chiCangChange;
    }

    public int getTime() {
        return time;
    }

    public int getDirection() {
        return direction;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public int getColor() {
        return color;
    }

    public int getPreCloseColor() {
        return preCloseColor;
    }

    public String getChiCang() {
        return chiCang;
    }

    public long getChiCangChange() {
        return chiCangChange;
    }
}
