/*
 * Configures ItemTouchHelper for drag-to-reorder with no swiping. Grids allow drags in all four
 * directions, while other layout managers allow only up and down. A move is accepted only between
 * items of the same view type and is passed to the adapter through OnItemMoveListener. View
 * holders that implement OnDragVHListener are told when a drag starts and when it ends. Because
 * long-press dragging is off, a drag begins only when startDrag is called on the ItemTouchHelper.
 */
package com.wellebex.main.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback{
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //网格布局可向四个方向拖动，列表只能上下拖动
        int dragFlags = manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags mean swiping never triggers, which is why onSwiped is empty.
        int swipeFlags = 0;//不允许滑动
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType())
            return false;//不同item 不能拖动
        // The reorder is handed to the object from recyclerView.getAdapter() only if it implements
        // OnItemMoveListener. Otherwise the move still reports true but the data is not changed.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {

            OnItemMoveListener listener = (OnItemMoveListener) recyclerView.getAdapter();
            // Both positions are the holders' current adapter positions, read at the moment of
            // each move step.
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a drag has begun on this holder, so the holder's
        // selected hook runs before the default handling.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener vh = (OnDragVHListener) viewHolder;
                vh.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener vh = (OnDragVHListener) viewHolder;
            // This runs when the interaction on the item ends, letting the holder undo its
            // selected appearance.
            vh.onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
