/*
 * Lists futures orders (委托) in an inflated layout. Each query, whether passed to setQuery or
 * decoded from a network reply in handleMessage, is walked row by row into EntrustModel items. A
 * TAdapter shows those items through a shared EntrustQueryViewHolder. The Handler forwards
 * messages to handleMessage on the looper of the thread that built the view. Subclasses such as
 * the deal view override getLayoutId, applyTheme and updateList, and inherit the fields, inflation
 * and reply handling.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.home.adapter.TAdapter;
import com.wellebex.trade.home.model.EntrustModel;
import com.wellebex.trade.home.model.TModel;
import com.wellebex.trade.utils.TradeTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托查询
 * 
 * 
 */
public class FutureTradeEntrustView extends LinearLayout {
	/**
	 * Holds the last query shown, which is also handed to the view holder so rows can read it.
	 */
	protected TradeQuery query;

	protected ListView listView;
	protected TAdapter adapter;
	/**
	 * Created on first use and reused for every later adapter.
	 */
	protected TViewHolder viewHolder;
	protected List<TModel> models;
	protected Context context;

	
	public FutureTradeEntrustView(Context context) {
		super(context);
		// The context is stored before initView, which inflates with it.
		this.context = context;
		initView();
	}
	
	protected void applyTheme(){
		findViewById(R.id.entrust_title).setBackgroundColor(ColorUtils.getButtonTextColor());
		setBackgroundColor(ColorUtils.getBadgeColor());
		listView.setBackgroundColor(ColorUtils.getBadgeColor());
		((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv6)).setBackgroundColor(ColorUtils.getCardTextColor());
		((TextView)findViewById(R.id.tv7)).setBackgroundColor(ColorUtils.getCardTextColor());
		
		((TextView)findViewById(R.id.tv0)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv1)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv2)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv3)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv4)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv5)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv6)).setTextColor(ColorUtils.getNavColor());
		((TextView)findViewById(R.id.tv7)).setTextColor(ColorUtils.getNavColor());
		
		listView.setDivider(new ColorDrawable(ColorUtils.getHeaderTextColorAlt()));
		listView.setDividerHeight(1);
		
		listView.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		
	}

	protected int getLayoutId() {
		return R.layout.future_trade_entrust_view_new;
	}

	/**
	 * getLayoutId is dispatched to the subclass here, even though the subclass constructor has not
	 * run yet.
	 */
	private void initView() {
		inflate(context, getLayoutId(), this);
		// 委托查询
		listView = (ListView) findViewById(R.id.listview);
		listView.setTextFilterEnabled(false);

		// Focus is requested both normally and from touch, so the list takes focus in either input
		// mode.
		listView.requestFocus();
		listView.requestFocusFromTouch();

	}
	
	/**
	 * Built with the no-argument constructor, so messages run on the looper of the thread that
	 * constructs the view.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			FutureTradeEntrustView.this.handleMessage(msg);
		}
	};

	protected void handleMessage(Message msg) {
		INetworkEvent event = (INetworkEvent) msg.obj;
		// A non-zero return code shows the error info as a toast with a fixed suffix and leaves
		// the list unchanged.
		if (event.getReturnCode() != 0) {
			TradeTools.showToast(event.getErrorInfo() + "TradeEntrast");
		} else {
			
			int function = event.getFunctionId();
			byte[] data = event.getMessageBody();
			// A reply with no body is dropped.
			if(data == null){
				return ;
			}
			
			switch (function) {
			// Only these two function ids rebuild the list, and any other reply is ignored.
			case 1504:
			case 1506:
				query = new TradeQuery(data);
				updateList(query);
			}
		}
	}

	public static ArrayList<Integer> getIdList() {
		return null;
	}

	public void setQuery(TradeQuery q) {
		// A null query is ignored, so the current list stays on screen.
		if (q == null)
			return;
		this.query = q;
		updateList(query);
	}

	protected void updateList(TradeQuery query) {

		// A fresh model list is made per refresh, so the previous list object is left untouched.
		models = new ArrayList<TModel>();

		if (query.getRowCount() > 0) {
			for (int i = 0; i < query.getRecordCount(); i++) {
				query.setPosition(i);

				EntrustModel model = new EntrustModel();
				model.setContractName(query.getInfoByParam("contract_code"));
				model.setStatus(query.getInfoByParam("entrust_status"));
				model.setFuturesDirection(query.getInfoByParam("futures_direction"));
				model.setEntrustPrice(query.getInfoByParam("futu_entrust_price"));
				model.setEntrustAmount(query.getInfoByParam("entrust_amount"));
				model.setDealAmount(query.getInfoByParam("business_amount"));
				model.setWithdrawAmount(query.getInfoByParam("cancel_amount"));
				model.setEntrustTime(query.getInfoByParam("entrust_time"));
				model.setEntrustBs(query.getInfoByParam("entrust_bs"));
				model.setHedge_type(query.getInfoByParam("hedge_type"));

				models.add(model);

			}
			// The cast holds for this class, because the deal view overrides this method and uses
			// its own holder type.
			if (viewHolder == null)
				viewHolder = new EntrustQueryViewHolder();
			((EntrustQueryViewHolder)viewHolder).setQuery(query);
			adapter = new TAdapter(context, models, viewHolder);
			listView.setAdapter(adapter);
		} else {
			// An empty result removes the adapter from the list but leaves the old one in the
			// field.
			listView.setAdapter(null);
		}

	}
}
