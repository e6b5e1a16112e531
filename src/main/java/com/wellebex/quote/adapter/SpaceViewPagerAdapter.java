/*
 * Serves a caller-supplied list of prebuilt views as ViewPager pages. Each page is the list
 * element at its position: it is attached to the pager container when instantiated and detached
 * when destroyed, and the view itself is the page key.
 */
package com.wellebex.quote.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SpaceViewPagerAdapter extends PagerAdapter {
    private List<? extends View> views;

    public SpaceViewPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No view is built here, so the same instance is added again each time the pager asks for
        // this position; it must have no parent at that moment, or addView throws.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
