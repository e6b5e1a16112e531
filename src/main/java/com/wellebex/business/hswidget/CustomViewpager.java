/*
 * A ViewPager that ignores user swipes while the shared configuration reports mock mode, and
 * otherwise behaves like its parent. The scrollTo and setCurrentItem overrides only delegate.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellebex.common.config.HsConfiguration;

public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context, AttributeSet attrs)
    {
        super(context,attrs);
    }

    public CustomViewpager(Context context)
    {
        super(context);
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here and in onInterceptTouchEvent means that in mock mode the pager
        // neither consumes touches nor takes them from its children.
        if (HsConfiguration.getInstance().isMockMode()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try{
            if (HsConfiguration.getInstance().isMockMode()) {
                return false;
            }
            return  super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return  false;
        }

    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
