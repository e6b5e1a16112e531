package com.wellebex.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.widget.R;

/**
 * ListView whose rows open a menu of buttons (made by a SwipeMenuCreator) when swiped left. A swipe
 * past half the menu width leaves it open; a touch on another row closes it.
 */
public class SwipeMenuListView extends ListView {

    /**
     * position is the list position touched at the start of the swipe.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the menu open after the click; false closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnSwipeListener onSwipeListener;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private MenuRow touchRow;
    private MenuRow openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter then returns the wrapper, not the adapter passed in.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // A touch off every row gives INVALID_POSITION and no child, so touchRow is null.
                touchPosition = pointToPosition((int) downX, (int) downY);
                View child = getChildAt(touchPosition - getFirstVisiblePosition());
                touchRow = child instanceof MenuRow ? (MenuRow) child : null;
                // Touching any other row, or no row, closes the open one; touching the open row
                // leaves it free to be dragged.
                if (openRow != null && openRow != touchRow) {
                    openRow.setOffset(0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only on a row with a menu, past the slop, and when the move is
                // more sideways than up or down.
                if (!swiping && touchRow != null && touchRow.menuWidth > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart(touchPosition);
                    }
                    // A copy sent as ACTION_CANCEL makes the list drop its press, click and scroll
                    // for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // An open row drags from its open place: with a menu 200 wide, dx +50 gives
                    // -150. setOffset clamps the rest.
                    touchRow.setOffset((touchRow == openRow ? -touchRow.menuWidth : 0) + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Past half the menu width the row snaps open: with a menu 200 wide, an offset
                    // below -100 opens it.
                    boolean open = touchRow.offset < -touchRow.menuWidth / 2f;
                    touchRow.setOffset(open ? -touchRow.menuWidth : 0);
                    openRow = open ? touchRow : null;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchPosition);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the adapter's view over its menu, moved left to show the menu. */
    final class MenuRow extends FrameLayout {
        final LinearLayout menuView;
        final SwipeMenu menu;
        final int menuWidth;
        View content;
        int position;
        float offset;

        MenuRow(Context context) {
            super(context);
            // The menu is made once, when the row is created, so menuWidth stays fixed for the
            // row's life.
            menu = new SwipeMenu(context);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuWidth = menu.getWidth();
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                menuView.addView(createItemView(menu.getMenuItems().get(i), i));
            }
            // Anchored at the end and moved by setOffset.
            addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            TextView itemView = new TextView(getContext());
            boolean pin = "1".equals(item.getType());
            itemView.setText(pin ? R.string.swipe_menu_top : R.string.swipe_menu_delete);
            itemView.setTextColor(Color.WHITE);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(getResources().getColor(pin ? R.color.swipe_menu_top_bg
                    : R.color.swipe_menu_delete_bg));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is read at click time, so a recycled row reports its current item.
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        setOffset(0);
                        openRow = null;
                    }
                }
            });
            return itemView;
        }

        void bind(View view, int position) {
            this.position = position;
            // An adapter written for a list gives its views the list's LayoutParams (a divider's
            // height of 1): the row keeps their height in its own.
            ViewGroup.LayoutParams given = view.getLayoutParams();
            if (view != content || !(given instanceof LayoutParams)) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        given == null ? LayoutParams.WRAP_CONTENT : given.height);
                if (view == content) {
                    view.setLayoutParams(params);
                } else {
                    if (content != null) {
                        removeView(content);
                    }
                    content = view;
                    addView(view, params);
                }
            }
            // Only the open row is drawn open; any other bound row is shown closed.
            setOffset(this == openRow ? -menuWidth : 0);
        }

        /**
         * Needs content set by bind first. offset stays within -menuWidth..0. The menu sits at
         * menuWidth + offset: fully off the right edge at 0 and in place at -menuWidth.
         */
        void setOffset(float value) {
            offset = Math.max(-menuWidth, Math.min(0, value));
            content.setTranslationX(offset);
            menuView.setTranslationX(menuWidth + offset);
        }
    }

    /** Wraps the caller's adapter so each row carries the menu. */
    private final class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row's content goes back to the caller's adapter as its convertView; it is null
            // on a new row.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            row.bind(adapter.getView(position, row.content, row), position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the inner adapter, so its change notices reach the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
