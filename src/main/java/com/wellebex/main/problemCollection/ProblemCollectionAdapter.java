package com.wellebex.main.problemCollection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.common.model.ProblemCollectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题信息收集列表: 每行一项 "名称: 值".
 */
public class ProblemCollectionAdapter extends BaseAdapter {
    private final Context context;
    private List<ProblemCollectionItem> items = new ArrayList<>();

    public ProblemCollectionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ProblemCollectionItem> items) {
        // Null becomes an empty list, so getCount never sees null. A list passed in is held as is,
        // not copied.
        this.items = items == null ? new ArrayList<ProblemCollectionItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProblemCollectionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Otherwise a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12dp in pixels. For example, density 3 gives 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(0xFF333333);
        textView.setText(getItem(position).getText());
        return textView;
    }
}
