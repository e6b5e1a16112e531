/*
 * Binds a watch-list group name into a list row and highlights the row whose name equals the group
 * currently held by the popup window.
 */
package com.wellebex.quote.holder;

import android.view.View;

import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

@RLayout(layoutName = "mystock_group_list_item_layout")
public class MyStockGroupListViewHolder extends RViewHolder<String> {
    private View itemView;
    private AutofitTextView groupNameView;

    public MyStockGroupListViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        groupNameView = (AutofitTextView) itemView.findViewById(R.id.group_name);
    }

    @Override
    public void bindData() {
        SkinManager.getInstance().applySkin(itemView);
        // The name is compared with equals on data, so data must be non-null.
        groupNameView.setText(data);
        // This runs after applySkin, so on the matching row the alert color is the last text color
        // set.
        if (data.equals(MyStockGroupListPopWindow.currentGroupName)) {
            groupNameView.setTextColor(ColorUtils.getAlertColor());
        }
    }
}
