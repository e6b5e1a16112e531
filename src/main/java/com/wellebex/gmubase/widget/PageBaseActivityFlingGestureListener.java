/*
 * Turns fast horizontal flings on a page activity into a switch to the neighbouring left or right
 * page. Scroll events are never consumed.
 */
package com.wellebex.gmubase.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.gmubase.utils.LogUtils;

class PageBaseActivityFlingGestureListener  extends GestureDetector.SimpleOnGestureListener{
    final PageBaseActivity pageActivity;
    PageBaseActivityFlingGestureListener(PageBaseActivity pageActivity){ this.pageActivity = pageActivity;}

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        LogUtils.d(getClass().getName(),"GestureDetector.OnGestureListener, MotionEvent is : "+event1.getAction());
        // 给定的水平滑动速度velocityX要大于给定的竖直滑动速度velocityY才能识别为滑动屏幕返回操作
        if(Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        //why:向右滑,切换到左侧页面
        if(velocityX>1000.0F)
            return pageActivity.startLeftActivity();
            //why:向左滑,切换到右侧页面
        else if(velocityX<-1000.0F)
            return pageActivity.startRightActivity();
        else
            return false;
    }
}
