package com.wellebex.main.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 行情菜单两列网格的间距: 每格四周留 4dp.
 */
public class MainMarketItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public MainMarketItemDecoration(Context context) {
        // 4dp in pixels, truncated. For example, density 1.5 gives 6.
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side gets the space, so two neighbouring cells end up 8dp apart.
        outRect.set(space, space, space, space);
    }
}
