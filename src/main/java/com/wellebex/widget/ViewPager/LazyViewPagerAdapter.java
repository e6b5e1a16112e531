package com.wellebex.widget.ViewPager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter that builds each page the first time its position is shown (addLazyItem) and
 * keeps it cached in views afterwards; a destroyed page is only detached.
 */
public abstract class LazyViewPagerAdapter extends PagerAdapter {

    protected SparseArray<View> views = new SparseArray<View>();

    protected abstract Object addLazyItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view == null) {
            // addLazyItem must return a View, or null; any other type fails the cast.
            view = (View) addLazyItem(container, position);
            if (view == null) {
                // A null page is not cached, so addLazyItem is tried again the next time this
                // position is shown.
                return null;
            }
            views.put(position, view);
        }
        // A cached view may still sit in a parent, and addView would throw IllegalStateException
        // on a view that already has one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in views, so showing the position again reuses it; the cache never
        // shrinks.
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
