package com.wellebex.main.baseView.advertise;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 循环轮播的图片适配器：页数极大，第 position 页显示第 position % 图片数 张图片。
 */
public class CirculatePictureAdapter extends PagerAdapter {
    private final List<ImageView> imageViews;

    public CirculatePictureAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages, so instantiateItem never takes a modulo by zero.
        return imageViews.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 images, position 7 shows image 7 % 3 = 1.
        ImageView view = imageViews.get(position % imageViews.size());
        // With few images the same view can still be attached at a neighbouring position.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view is returned as the page key to match isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is reused by the next position that maps to it, so it is only detached there.
    }
}
