package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.wellebex.common.model.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down for the contract field: the codes found by the code search, filtered by what is
 * typed (a code starting with the text, case ignored), each shown with its name.
 */
public class MyCodeSearchAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<Stock> stocks;
    private final List<String> codes;
    private List<String> shownCodes;

    public MyCodeSearchAdapter(Context context, List<Stock> stocks, List<String> codes) {
        this.context = context;
        this.stocks = stocks;
        this.codes = codes;
        // This is a copy, so filtering replaces the shown list without touching codes.
        this.shownCodes = new ArrayList<>(codes);
    }

    /**
     * The stock whose code equals the text, case ignored, or null.
     */
    public Stock findStock(String text) {
        if (text == null) {
            return null;
        }
        // The scan is linear over all stocks, and getView calls it once for each row it draws.
        for (Stock stock : stocks) {
            // Only the text is trimmed, so a stored code with spaces around it never matches.
            if (stock.getCode() != null && stock.getCode().equalsIgnoreCase(text.trim())) {
                return stock;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count follows the filtered list, not every code.
        return shownCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return shownCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        String code = shownCodes.get(position);
        // A code with no stock, or a stock without a name, is shown as the bare code.
        Stock stock = findStock(code);
        ((TextView) convertView).setText(stock == null || stock.getStockName() == null ? code : code + " " + stock.getStockName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matched = new ArrayList<>();
                // Null or blank input gives an empty prefix, which matches every non-null code.
                String prefix = constraint == null ? "" : constraint.toString().trim().toUpperCase();
                for (String code : codes) {
                    // Null codes are never shown.
                    if (code != null && code.toUpperCase().startsWith(prefix)) {
                        matched.add(code);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matched;
                results.count = matched.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this method on the UI
                // thread, so the shown list only changes here.
                shownCodes = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
