/*
 * Backs an editable list of the stocks in one group: each row shows a name, a select toggle, a
 * to-top button and a drag handle. Selection lives in selectedMap, keyed by stock type code and
 * code joined with "-", and each toggle passes the whole map to the MyStockItemSelectListener when
 * one is set. Reordering works on the stocks list through moveItem or moveToTop. moveToTop also
 * writes the new order for groupName through MyStockTool and posts an EventBus event, so
 * setSelection must supply groupName first. dragPosition hides the row being dragged.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IconicAdapter extends ArrayAdapter<Stock> {

    /**
     * Set only by setSelection; moveToTop and postStockUpdate use it as the stored group to
     * rewrite and announce.
     */
    private String groupName;
    /**
     * -1 means no drag; getView hides the row at this position.
     */
    private int dragPosition = -1;
    /**
     * This adapter only ever stores "true" as a value, so key presence alone marks a stock as
     * selected.
     */
    HashMap<String, String> selectedMap = new HashMap();
    /**
     * Same list given to the constructor and the ArrayAdapter superclass until setStocks replaces
     * it; getCount and getItem read this field.
     */
    public ArrayList<Stock> stocks;
    private Context context;

    MyStockItemSelectListener listener;

    static class ViewHolder {
        TextView nameView;
        ImageButton deleteButton;
        ImageView dragView;
        ImageView topView;

        private ViewHolder() {
        }
    }

    public IconicAdapter(Context context, ArrayList<Stock> objects) {
        super(context, R.layout.item_list_element, objects);
        this.stocks = objects;
        this.context = context;
    }


    public ArrayList<Stock> getStocks() {
        return stocks;
    }

    /**
     * Moves one item without notifying; to indexes the list after removal, e.g. [A,B,C] with from
     * 0 and to 2 gives [B,C,A].
     */
    public void moveItem(int from, int to) {
        if (stocks.size() == 0) {
            return;
        }
        stocks.add(to, stocks.remove(from));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, and the holder is local to that row's listeners.
        final ViewHolder holder = new ViewHolder();
        StockInfoNew stock = ((Stock) stocks.get(position)).getmCodeInfoNew();
        final String key = stock.getStockTypeCode() + "-" + stock.getCode();
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_element, parent, false);
        holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
        holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
        holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_stock);
        holder.topView = (ImageView) convertView.findViewById(R.id.setTop);
        holder.dragView = (ImageView) convertView.findViewById(R.id.dragId);
        if (selectedMap.containsKey(key)) {
            holder.deleteButton.setImageResource(R.drawable.my_stock_selected_item);
        } else {
            holder.deleteButton.setImageResource(R.drawable.my_stock_select_item);
        }
        // The listener holds the position of this bind; a fresh one is made on every getView call.
        holder.topView.setOnClickListener(new ToTopClickListener(this, position));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the key and swaps the icon in place without notifying, then passes the
                // map itself to the listener.
                if (selectedMap.containsKey(key)) {
                    selectedMap.remove(key);
                    holder.deleteButton.setImageResource(R.drawable.my_stock_select_item);
                    if (listener != null) {
                        listener.onItemRemove(selectedMap, position);
                    }
                } else {
                    holder.deleteButton.setImageResource(R.drawable.my_stock_selected_item);
                    selectedMap.put(key, "true");
                    if (listener != null) {
                        listener.onItemSelect(selectedMap, position);
                    }
                }
            }
        });
        bindStockName(holder, position);
        // Only visibility changes, so the dragged row keeps its space in the list.
        if (position == dragPosition) {
            convertView.setVisibility(View.INVISIBLE);
        }
        SkinManager.getInstance().applySkin(convertView);
        return convertView;
    }

    /**
     * selectedMap must be a HashMap or null, or the cast throws ClassCastException; null becomes
     * an empty map. The map is kept by reference, so later toggles change the caller's map too.
     */
    public void setSelection(String groupName, Map<String, String> selectedMap) {
        this.groupName = groupName;
        this.selectedMap = (HashMap<String, String>) selectedMap;
        if (selectedMap == null) {
            this.selectedMap = new HashMap();
        }
    }

    public void setDragPosition(int dragPosition) {
        this.dragPosition = dragPosition;
    }

    public void setItemSelectListener(MyStockItemSelectListener listener) {
        this.listener = listener;
    }

    public Map<String, String> getSelectedMap() {
        return this.selectedMap;
    }

    public void setStocks(ArrayList<Stock> stocks) {
        this.stocks = stocks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public Stock getItem(int position) {
        return stocks.get(position);
    }

    private void bindStockName(ViewHolder holder, int position) {
        // Rows with a blank stock name, or past the end of the list, keep the layout's default
        // text.
        if (position < stocks.size() && !Tool.isTrimEmpty(((Stock) stocks.get(position)).getStockName())) {
            String typeCode = ((Stock) this.stocks.get(position)).getStockTypeCode();
            // Type codes starting with any of these three prefixes show the code instead of the
            // name.
            if (typeCode != null && (typeCode.startsWith("XDCE-O") || typeCode.startsWith("XZCE-O") || typeCode.startsWith("XSGE-O"))) {
                holder.nameView.setText(((Stock) this.stocks.get(position)).getCode());
            } else {
                holder.nameView.setText(((Stock) this.stocks.get(position)).getStockName());
            }
        }

    }

    /**
     * Adds every listed stock's key to any already selected; the listener is not called.
     */
    public void selectAll() {
        for (int i = 0; i < this.stocks.size(); ++i) {
            StockInfoNew stock = ((Stock) this.stocks.get(i)).getmCodeInfoNew();
            String key = stock.getStockTypeCode() + "-" + stock.getCode();
            this.selectedMap.put(key, "true");
            this.notifyDataSetChanged();
        }

    }

    public void clearSelection() {
        this.selectedMap.clear();
        this.notifyDataSetChanged();
    }

    public void moveToTop(int position) {
        // Example: [A,B,C] with position 2 becomes [C,A,B], redrawn before the order is saved.
        Stock stock = (Stock) this.stocks.get(position);
        this.stocks.remove(position);
        this.stocks.add(0, stock);
        this.notifyDataSetChanged();
        ArrayList stockInfoNews = new ArrayList();
        for (int i = 0; i < this.stocks.size(); ++i) {
            StockInfoNew stockInfoNew = ((Stock) this.stocks.get(i)).getmCodeInfoNew();
            stockInfoNews.add(stockInfoNew);
        }
        // Stored entries that the screen hides (a quote without a name) stay in the group, last.
        ArrayList<StockInfoNew> stored = MyStockTool.getGroupStocks(this.groupName);
        // Matching uses the stock code only: visible [C,A,B] with stored [A,B,C,D] saves
        // [C,A,B,D]. A null stored list adds nothing.
        for (int i = 0; stored != null && i < stored.size(); ++i) {
            if (!containsCode(stockInfoNews, stored.get(i).getStockCode())) {
                stockInfoNews.add(stored.get(i));
            }
        }
        MyStockTool.setGroupStocks(this.groupName, stockInfoNews);
        postStockUpdate();
    }

    /**
     * Linear scan by stock code; infos must hold only StockInfoNew, each with a non-null code.
     */
    private static boolean containsCode(ArrayList infos, String code) {
        for (int i = 0; i < infos.size(); ++i) {
            if (((StockInfoNew) infos.get(i)).getStockCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Announces on the default EventBus that groupName's stored order has changed.
     */
    public void postStockUpdate() {
        EventAction eventAction = new EventAction();
        eventAction.setAction("update_my_stock_date");
        eventAction.setData((Object) groupName);
        EventBus.getDefault().post(eventAction);
    }


    /**
     * Click handler of a row's "to top" button: moves that stock to the top of its group.
     */
    static class ToTopClickListener implements View.OnClickListener {
        final IconicAdapter adapter;
        final int position;

        ToTopClickListener(IconicAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            adapter.moveToTop(position);
        }
    }
}
