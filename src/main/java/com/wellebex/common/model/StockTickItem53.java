package com.wellebex.common.model;

/** One tick of the H5 quote server: time, price, volume, direction, flag and open-interest change. */
public class StockTickItem53 extends StockTickItem {
    private int flag;
    private int chiCangChange;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getChiCangChange() {
        return chiCangChange;
    }

    public void setChiCangChange(int chiCangChange) {
        this.chiCangChange = chiCangChange;
    }
}
