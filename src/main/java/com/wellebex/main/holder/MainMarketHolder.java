/*
 * Shows a two-column grid of MoreItem entries inside a FunctionItem view holder and turns a tap on
 * an entry into an EventBus event. The constructor sets up the RecyclerView once with the
 * decoration and a two-span GridLayoutManager. bindData applies the skin, builds a fresh adapter
 * over the bound item's list and registers this holder for clicks. onItemClick reads the tapped
 * entry's id from that same list and posts it as a main_drawer_click_event.
 */
package com.wellebex.main.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.model.MoreItem;
import com.wellebex.main.R;
import com.wellebex.main.view.MainMarketItemDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页——行情
 */
@RLayout(value = "main_market_view")
public class MainMarketHolder extends RViewHolder<FunctionItem> implements OnItemClickListener{
	
	private RecyclerView recyclerView;
	private RAdapter<MoreItem> adapter2;
	private List<MoreItem> items;
	
	/**
	 * Every entry maps to MarketItemHolder, since isForViewType accepts all items and
	 * getHolderClass ignores the view type.
	 */
	RAdapterDelegate<MoreItem> delegate = new RAdapterDelegate<MoreItem>() {
		
		@Override
		public Class<? extends RViewHolder> getHolderClass(int viewType) {
			return MarketItemHolder.class;
		}
		@Override
		public boolean isForViewType(MoreItem item, int position) {
			return true;
		}
	};
	
	private View rootView2;

	public MainMarketHolder(View rootView) {
		super(rootView);
		rootView2 = rootView;
		recyclerView = (RecyclerView)rootView.findViewById(R.id.market_detail);
		recyclerView.addItemDecoration(new MainMarketItemDecoration(context));
		recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
	}

	@Override
	public void bindData() {
		SkinManager.getInstance().apply(rootView2);
		items = data.getMoreItems();
		// A new adapter is built on every bind, replacing the previous one and its listener; items
		// is kept so onItemClick indexes the same list the adapter shows.
		adapter2 = new RAdapter<MoreItem>(context, items, delegate);
		recyclerView.setAdapter(adapter2);
		adapter2.setOnItemClickListener(this);
	}
 
	@Override
	public void onItemClick(View view, int position) {
		// position indexes items directly, so it must fall within the list set by the last
		// bindData.
		String id = items.get(position).getId();
		EventAction action = new EventAction();
		action.setAction("main_drawer_click_event");
		action.setData((Object) id);
        EventBus.getDefault().post(action);
	}

}
