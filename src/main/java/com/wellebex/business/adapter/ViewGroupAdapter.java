package com.wellebex.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器，每一行直接是调用方建好的一个 ViewGroup；列表由调用方持有，向其中添加的行随之显示。
 */
public class ViewGroupAdapter extends BaseAdapter {

    private final List<ViewGroup> rows;

    public ViewGroupAdapter(Context context, List<ViewGroup> rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        // A null list reads as empty. getItem and getView are only asked for positions below this
        // count.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public ViewGroup getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored because each row is its own view. Recycling one row's view for
        // another would show the wrong row.
        return rows.get(position);
    }
}
