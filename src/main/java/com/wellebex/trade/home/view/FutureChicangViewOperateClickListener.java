/*
 * Handles a tap on a row's operate control, whose tag holds a row index. A numeric tag collapses
 * that row, becomes the selected index and scrolls the list to it. Any non-null tag clears the
 * view's expanded flag, and a view with no tag is ignored.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.common.utils.Tool;

class FutureChicangViewOperateClickListener implements View.OnClickListener {
    final FutureChicangView chicangView;

    FutureChicangViewOperateClickListener(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            // Tool.isNumeric guards Integer.parseInt, which would throw NumberFormatException for
            // a tag such as "abc".
            if (Tool.isNumeric(view.getTag().toString())) {
                this.chicangView.setRowExpanded(Integer.parseInt(view.getTag().toString()), false);
            }

            this.chicangView.expanded = false;
            // The selection moves only when the tag is numeric.
            if (Tool.isNumeric(view.getTag().toString())) {
                this.chicangView.selectedIndex = Integer.parseInt(view.getTag().toString());
                this.chicangView.listView.setSelection(Integer.parseInt(view.getTag().toString()));
            }
        }

    }
}
