package com.wellebex.quote.adapter;

import android.view.View;

import com.wellebex.quote.R;

/**
 * Click handler for a group row's select button. It toggles the key in the adapter's shared
 * selectedMap and tells the listener.
 */
class GroupIconAdapterClosure implements View.OnClickListener {

    GroupIconAdapterClosure(GroupIconAdapter adapter, String key, GroupIconAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Membership alone marks a row selected; the stored "true" value is not checked here.
        if (adapter.selectedMap.containsKey(this.key)) {
            adapter.selectedMap.remove(this.key);
            this.holder.selectButton.setImageResource(R.drawable.my_stock_select_item);
            if (adapter.listener != null) {
                adapter.listener.onItemRemove(adapter.selectedMap, this.position);
            }
        } else {
            this.holder.selectButton.setImageResource(R.drawable.my_stock_selected_item);
            adapter.selectedMap.put(this.key, "true");
            if (adapter.listener != null) {
                adapter.listener.onItemSelect(adapter.selectedMap, this.position);
            }
        }

    }

    /**
     * Position captured at bind time; it is passed to the listener unchanged even if rows move
     * later.
     */
    final int position;

    final GroupIconAdapter.ViewHolder holder;

    final String key;

    final GroupIconAdapter adapter;
}
