package com.wellebex.common.model;

/** One tick (deal) of a code: time, price, volume and direction. */
public class StockTickItem {
    /**
     * Plain fields with no checks. StockTickItem53 adds the open-interest change on top of these
     * four values.
     */
    private int time;
    private double price;
    private long volume;
    private int direction;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
