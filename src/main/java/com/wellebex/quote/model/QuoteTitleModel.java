package com.wellebex.quote.model;

/**
 * An amount column a quote list can show: its header text and its column type (0 to 3).
 */
public class QuoteTitleModel {

    public String name;

    /**
     * Not range-checked; values outside 0 to 3 are stored as given.
     */
    public int type;
}
