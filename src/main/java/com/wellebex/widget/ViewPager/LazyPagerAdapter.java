/*
 * Base for a ViewPager adapter whose subclasses build pages on demand. setPrimaryItem asks
 * instantiatePage for the current page and keeps it as primaryItem, and hasItem reports whether
 * the items array holds a page at a position.
 */
package com.wellebex.widget.ViewPager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    protected SparseArray<T> items;

    protected abstract T loadItem(ViewGroup container, int position);

    protected T primaryItem;

    public boolean hasItem(int position){
        return items.get(position) != null;
    }

    public T getPrimaryItem() {
        return primaryItem;
    }

    public abstract T instantiatePage(ViewGroup container, final int position);

    public LazyPagerAdapter() {
        items = new SparseArray<>();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryItem = instantiatePage(container, position);
    }
}
