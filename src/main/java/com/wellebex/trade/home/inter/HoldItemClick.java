/*
 * Reports a click on a holdings row with its view, index and isClear flag.
 */
package com.wellebex.trade.home.inter;

import android.view.View;

public interface HoldItemClick {
    public void onItemClick2(View v, int position, boolean isClear);
}
