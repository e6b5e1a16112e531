package com.wellebex.quote.trend;

import java.util.ArrayList;
import java.util.List;

/**
 * An index over the values: setValues recomputes the items, one per value, from the periods.
 */
abstract class IndexItemsHelper<T, I> {
    final IndexDataConverter<T> converter;
    /**
     * The array is kept as given, not copied. Later changes to it take effect on the next
     * setValues.
     */
    final int[] periods;
    final List<I> items = new ArrayList<>();

    IndexItemsHelper(int[] periods, IndexDataConverter<T> converter) {
        this.periods = periods;
        this.converter = converter;
    }

    public void setValues(List<T> values) {
        // Clearing first means null or empty input leaves no items, never stale ones.
        items.clear();
        if (values != null && !values.isEmpty()) compute(values);
    }

    public List<I> getItems() {
        // This is the live list, which the next setValues clears and refills.
        return items;
    }

    /** Adds the items of values, which hold at least one. */
    abstract void compute(List<T> values);
}
