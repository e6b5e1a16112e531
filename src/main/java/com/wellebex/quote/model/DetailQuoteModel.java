package com.wellebex.quote.model;

/**
 * One page of the detail screen's pager: its type (1 F10, 2 order book/ticks, 3 time-sharing,
 * 4 K-line, 5 trade) and its title.
 */
public class DetailQuoteModel {

    /**
     * Not validated; a value outside 1 to 5 is stored as given.
     */
    public int pageType;

    public String pageName;
}
