/*
 * Shows the futures deal (成交) list. A TradeQuery reaches it either through showDeals or through
 * the inherited handler for the parent's two function ids. Each row of that query is turned into a
 * DealModel, and the list is bound to the inherited list view through a TAdapter with a
 * DealQueryViewHolder. It reuses the parent's fields, constructor and message handling, and
 * supplies its own layout and a five-column header theme.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.home.adapter.TAdapter;
import com.wellebex.trade.home.model.DealModel;
import com.wellebex.trade.home.model.TModel;

import java.util.ArrayList;

/**
 * 成交查询
 * 
 */
public class FutureTradeDealView extends FutureTradeEntrustView {
	@Override
	protected int getLayoutId() {
		// This is called from the parent constructor before this class's own initialisation, so it
		// must return a constant and read no instance fields.
		return R.layout.future_trade_deal_view_new;
	}

	public FutureTradeDealView(Context context) {
		super(context);
	}
	
	@Override
	protected void applyTheme(){
		// The constructor does not call this. It looks up the header cells tv0 to tv4 by id, so it
		// only works after the layout is inflated.
		setBackgroundColor(ColorUtils.getBadgeColor());
		findViewById(R.id.listview).setBackgroundColor(ColorUtils.getBadgeColor());
		findViewById(R.id.deal_title).setBackgroundColor(ColorUtils.getButtonTextColor());
		((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getCardTextColor());		
		
		((TextView)findViewById(R.id.tv0)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv1)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv2)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv3)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv4)).setTextColor(ColorUtils.getNavColor());		
		
		listView.setDivider(new ColorDrawable(ColorUtils.getHeaderTextColorAlt()));
		listView.setDividerHeight(1);
		
		// Returning false leaves every touch to the list's own scrolling and click handling.
		listView.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	/**
	 * 刷新成交查询
	 * 
	 * @param q
	 */
	public void showDeals(TradeQuery q) {
		// A null query empties the list but keeps the previous query in the field.
		if (q == null) {
			listView.setAdapter(null);
			return;
		}
		query = q;
		updateList(query);
	}
	
	@Override
	protected void updateList(TradeQuery query) {
		// The model list is kept across refreshes and cleared, where the parent builds a new one
		// each time.
		if (models == null)
			models = new ArrayList<TModel>();
		else
			models.clear();

		if (query.getRowCount() > 0) {
			for (int i = 0; i < query.getRecordCount(); i++) {
				// Moving the query's cursor makes getInfoByParam read row i, and each row yields
				// one DealModel.
				query.setPosition(i);

				DealModel model = new DealModel();
				model.setContractName(query.getInfoByParam("contract_code"));
				model.setFuturesDirection(query.getInfoByParam("futures_direction"));
				model.setDealPrice(query.getInfoByParam("futu_business_price"));
				model.setDealAmount(query.getInfoByParam("business_amount"));
				model.setEntrustTime(query.getInfoByParam("business_time"));
				model.setEntrustBs(query.getInfoByParam("entrust_bs"));
				model.setHedgeType(query.getInfoByParam("hedge_type"));

				models.add(model);
			}
			if (viewHolder == null)
				viewHolder = new DealQueryViewHolder();
			adapter = new TAdapter(context, models, viewHolder);
			listView.setAdapter(adapter);
		} else {
			// With no rows the list is emptied, yet an adapter over the now empty models is still
			// built and stored in the field.
			if (viewHolder == null)
				viewHolder = new DealQueryViewHolder();
			adapter = new TAdapter(context, models, viewHolder);
			listView.setAdapter(null);
		}
	}
}
