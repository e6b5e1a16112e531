package com.wellebex.quote.adapter;

import android.view.View;

/**
 * Click handler of a row's "to top" button: moves that stock to the top of its group.
 */
class IconicAdapterClosure implements View.OnClickListener {
    final IconicAdapter adapter;
    final int position;

    IconicAdapterClosure(IconicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when this handler is created, so it refers to the row as it was when
        // bound.
        adapter.moveToTop(position);
    }
}
