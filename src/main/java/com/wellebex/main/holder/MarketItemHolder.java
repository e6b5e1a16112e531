/*
 * Binds one MoreItem to a text row in the market grid. The constructor looks up the name TextView
 * once, and each bindData applies the current skin to the row before writing the item's name.
 */
package com.wellebex.main.holder;

import android.view.View;
import android.widget.TextView;

import com.wellebex.common.model.MoreItem;
import com.wellebex.main.R;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * 主页——行情——子item
 */
@RLayout(value = "market_item_view")
public class MarketItemHolder extends RViewHolder<MoreItem> {
	
	private TextView nameText;
	
	private View itemView;
	
	public MarketItemHolder(View itemView) {
		super(itemView);
		this.itemView = itemView;
		nameText = (TextView) itemView.findViewById(R.id.tv_market_name);
	}

	@Override
	public void bindData() {
		SkinManager.getInstance().apply(itemView);
		nameText.setText(data.getName());
	}

}
