package com.wellebex.common.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One menu entry: its title, the market items under it, and what a click on it does. */
public class FunctionItem {
    private String title;
    /**
     * Starts as an empty list, not null, though setMoreItems can replace it with null.
     */
    private List<MoreItem> moreItems = new ArrayList<>();
    /**
     * Null until set.
     */
    private View.OnClickListener onClickEvent;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<MoreItem> getMoreItems() { return moreItems; }
    /**
     * Keeps the list given, so the caller's later changes show through.
     */
    public void setMoreItems(List<MoreItem> moreItems) { this.moreItems = moreItems; }
    public View.OnClickListener getOnClickEvent() { return onClickEvent; }
    public void setOnClickEvent(View.OnClickListener onClickEvent) { this.onClickEvent = onClickEvent; }
}
