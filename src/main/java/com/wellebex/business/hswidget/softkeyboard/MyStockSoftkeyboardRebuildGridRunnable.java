/*
 * Rebuilds the keyboard's stock grid from its fields: it recounts the stocks, turns each one into
 * a cell, pads the cells to whole rows of three, and gives them to the grid adapter.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.widget.LinearLayout;

import java.util.ArrayList;

class MyStockSoftkeyboardRebuildGridRunnable implements Runnable
{
    final MyStockSoftkeyboard softkeyboard;

    MyStockSoftkeyboardRebuildGridRunnable(MyStockSoftkeyboard softkeyboard)
    {
        this.softkeyboard = softkeyboard;
    }

    @Override
    public void run()
    {
        if (this.softkeyboard.stockItemView == null) {
            return;
        }
        ArrayList items = new ArrayList();
        // stockCount is refreshed before the loop so it matches the grid being built; indexes for
        // which createStockItem returns null are skipped.
        this.softkeyboard.stockCount = this.softkeyboard.stocks.size();
        int i = 0;
        while (i < this.softkeyboard.stockCount)
        {
            LinearLayout item = this.softkeyboard.createStockItem(i);
            if (item != null) {
                items.add(item);
            }
            i += 1;
        }
        // pad the grid to a multiple of three columns
        i = items.size() % 3;
        // E.g. seven cells leave remainder 1 and get two blanks to make nine; eight cells get one
        // blank.
        if (i == 1)
        {
            items.add(this.softkeyboard.createBlankStockItem());
            items.add(this.softkeyboard.createBlankStockItem());
        }
        else if (i == 2)
        {
            items.add(this.softkeyboard.createBlankStockItem());
        }
        // Only the first run creates an adapter and attaches it to stockGrid; later runs swap its
        // items and notify it.
        if (this.softkeyboard.adapter == null)
        {
            this.softkeyboard.adapter = new MyStockSoftkeyboard.NinecaseAdapter(this.softkeyboard.activity, items);
            this.softkeyboard.stockGrid.setAdapter(this.softkeyboard.adapter);
            return;
        }
        this.softkeyboard.adapter.setItems(items);
        this.softkeyboard.adapter.notifyDataSetChanged();
    }
}
