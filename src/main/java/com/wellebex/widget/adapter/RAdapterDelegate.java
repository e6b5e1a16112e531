package com.wellebex.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.widget.view.RViewHolder;

/**
 * Tells RAdapter how to show the item at a position: either by a holder class (getHolderClass),
 * or by a layout id (getViewTypeItemId) whose rows are bound in onBind.
 */
public interface RAdapterDelegate<T> {

    @SuppressWarnings("unchecked")
    default Class<? extends RViewHolder<T>> getViewHolderClass(int position) {
        // Unchecked cast of the raw class; a holder for another item type fails only when used.
        return (Class<? extends RViewHolder<T>>) (Class<?>) getHolderClass(position);
    }

    default Class<? extends RViewHolder> getHolderClass(int position) {
        // null means no holder class; the row is then built from getViewTypeItemId.
        return null;
    }

    default boolean isForViewType(T item, int position) {
        // By default every item matches.
        return true;
    }

    /** Layout id of the row, used when no holder class is given. */
    default int getViewTypeItemId(T item, int position) {
        // 0 means no layout; override this when no holder class is given.
        return 0;
    }

    default void onBind(ViewRowHolder holder, T item, int position) {
    }

    /**
     * Row holder for layout-id rows, with shortcuts on the row's child views.
     */
    class ViewRowHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public ViewRowHolder(View itemView) {
            super(itemView);
        }

        public RecyclerView.ViewHolder getAdapter() {
            return this;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // A missing id is looked up again each time, because a stored null reads back as
            // absent.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked: asking for the wrong view type throws ClassCastException at the caller.
            return (V) view;
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }

        public void setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
        }

        public void setImageResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
        }

        public void setTag(int viewId, int key, Object tag) {
            getView(viewId).setTag(key, tag);
        }

        public void setText(int viewId, CharSequence text) {
            ((TextView) getView(viewId)).setText(text);
        }

        /** Sets the text colour from the colour resource of the given name. */
        public void setTextColorId(int viewId, String colorName) {
            Context context = itemView.getContext();
            int colorId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, in which case the colour is left
            // unchanged.
            if (colorId != 0) {
                ((TextView) getView(viewId)).setTextColor(context.getResources().getColor(colorId));
            }
        }
    }
}
