/*
 * Builds a ViewGroupAdapter of key/value rows from a TradeQuery. createRowAdapter walks the
 * query's column-1 row indexes. For each index it uses the column-1 text as the key and the field
 * text as the value. createRow inflates winner_detail_list_item into a new LinearLayout and fills
 * its two TextViews. Rows go into the list the adapter was built with, so they show up in the
 * adapter even though they are added after it was created.
 */
package com.wellebex.trade.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.adapter.ViewGroupAdapter;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.ArrayList;
import java.util.List;

public class ItemUtils {

    public static ViewGroupAdapter createRowAdapter(Context context, TradeQuery result) {
        final List<ViewGroup> listData = new ArrayList<ViewGroup>();
        ViewGroupAdapter viewGroupAdapter = new ViewGroupAdapter(context, listData);

        // A null query returns null, not the empty adapter already built.
        if (result == null) {
            return null;
        }
        int[] rowIndexes = result.getColumn1RowIndexes();
        for (int i = 0; i < rowIndexes.length; ++i) {
            // A row whose read or inflation throws is skipped and later rows are still added, so
            // the adapter can hold fewer rows than rowIndexes has entries.
            try {
                String key = result.getColumn1At(rowIndexes[i]);
                String value = result.getFieldAt(rowIndexes[i]);
                ViewGroup row = createRow(context, key, value);
                listData.add(row);
            } catch (Exception e) {
            }
        }

        return viewGroupAdapter;
    }

    private static ViewGroup createRow(Context context, String key, String value) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.winner_detail_list_item, row, true);

        TextView rowKey = (TextView) row.findViewById(R.id.rowname);
        rowKey.setText(key);
        // The key view gets a fixed height of 22 dp, converted to pixels.
        rowKey.setHeight(Tool.dpToPx(22.0F));
        rowKey.setTextColor(context.getResources().getColor(R.color.stock_name_color));
        TextView rowValue = (TextView) row.findViewById(R.id.rowvalue);
        rowValue.setText(value);
        rowValue.setTextColor(context.getResources().getColor(R.color.stock_name_color));

        return row;
    }

}
