/*
 * Receives the row's map and list position when a watch-list item is selected or removed.
 */
package com.wellebex.quote.interfaces;

import java.util.Map;

/**
 * 自选
 */
public interface MyStockItemSelectListener {

    void onItemSelect(Map<String, String> map, int position);

    void onItemRemove(Map<String, String> map, int position);
}
