package com.wellebex.common.model;

/** One tick of the H5 quote server: time, price, volume, direction, flag and open-interest change. */
public class StockTickItem53 extends StockTickItem {
    private int chiCangChange;

    // the quote server's field 95 (the tick's change in open interest), read as getChiCangChange
    public int getFlag() {
        return chiCangChange;
    }

    /**
     * Writes the same field as setChiCangChange, so whichever of the two is called last wins.
     */
    public void setFlag(int flag) {
        this.chiCangChange = flag;
    }

    public int getChiCangChange() {
        return chiCangChange;
    }

    public void setChiCangChange(int chiCangChange) {
        this.chiCangChange = chiCangChange;
    }
}
