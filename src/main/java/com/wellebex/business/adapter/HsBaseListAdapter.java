package com.wellebex.business.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只需实现 getView。
 */
public abstract class HsBaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * setData never stores null, so getCount can call size() without a check.
     */
    protected List<T> data = new ArrayList<T>();

    public HsBaseListAdapter(Context context) {
        this.context = context;
    }

    /** 替换数据并刷新列表；null 视为空列表 */
    public void setData(List<T> data) {
        // The caller's list is kept, not copied. Later changes to it show after the next
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow an item when the data changes.
        return position;
    }
}
