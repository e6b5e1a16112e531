/*
 * Base screen for trade query lists. Subclasses override loadData, which runs on every resume, and
 * replies arrive through mHandler. doHandler moves each reply onto the UI thread and sends it to
 * handleMessageData when its function id equals funcId, otherwise to the handleOtherData hook.
 * handleMessageData parses the reply into a TradeQuery and shows a server error by toast.
 * Otherwise it fills up to three two-part column headers, installs a DataSetTableAdapter of
 * SixInfoViewBsName rows, and toasts when no records came back. Tapping a row opens a reused
 * detail popup for the selected record.
 */
package com.wellebex.trade.query.base;

import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractListActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.query.view.TradeListItemDetailWindow;
import com.wellebex.trade.utils.TradeTools;

/**
 * 交易列表基类
 */
public abstract class TradeAbstractListActivity extends AbstractListActivity {

	/**
	 * Three header labels bound in onWellebexInitPage; setListTitles needs them in place.
	 */
	protected TextView[] titles;
	/** 当前查询功能号**/
    protected int funcId;
    
	protected ImageButton popButton;
	protected TradeQuery tradeQuery;
	/**
	 * Toast text for an empty result, and for an error reply that carries no error info.
	 */
	protected String mTosatMessage = "没有记录!";
	protected TradeListItemDetailWindow mTradeListItemDetailWindow;

	protected PopupWindow mPopupWindow;
	
	protected String mTitleResId;

	/**
	 * Each callback dismisses the progress dialog, so it closes on success, on error and on
	 * finish.
	 */
	protected HsHandler mHandler = new HsHandler() {
		@Override
		public void onResult(Message message) {
			dismissProgressDialog();
			TradeAbstractListActivity.this.doHandler(message);
			
		}
		@Override
		public void handleErrorEvent(INetworkEvent event) {
			handleErrorResult(event);
		}
		@Override
		public void onFinish() {
			dismissProgressDialog();
		}
	};

	protected void handleErrorResult(INetworkEvent event){
		dismissProgressDialog();
		if(!Tool.isEmpty((CharSequence) event.getErrorInfo()))
		TradeTools.showToast(event.getErrorInfo());
		
	}
	
	protected void doHandler(final Message msg) {
		INetworkEvent event = (INetworkEvent) msg.obj;
		// Captured as finals so the Runnable can use them on the UI thread; the local funcId
		// shadows the field, which is reached by its qualified name.
		final int funcId = event.getFunctionId();
		final byte[] data = event.getMessageBody();
		// Replies with no body are dropped.
		if (data != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(funcId == TradeAbstractListActivity.this.funcId){
						handleMessageData(data, funcId);
					}else{
						handleOtherData(data, funcId);
					}
				}
			});
		}
	}
	
	protected void handleMessageData(byte[] data,int funcId){
		tradeQuery = new TradeQuery(data);
		tradeQuery.setFunctionId(funcId);
		if (tradeQuery == null || tradeQuery.getDatasetAsObject() == null) {
			return;
		}
		// A non-empty error number other than "0" marks a failed query; the reply's own error text
		// is shown when present.
		if (!Tool.isEmpty((CharSequence) tradeQuery.getErrorNo()) && !"0".equals(tradeQuery.getErrorNo())) {
			if (!TextUtils.isEmpty(tradeQuery.getErrorInfo())) {
				TradeTools.showToast(tradeQuery.getErrorInfo());
			} else {
				TradeTools.showToast(mTosatMessage);
			}
			return;
		}
		
		setDefaultDataSet(tradeQuery);
		
		// An empty result still installs the adapter first, so old rows are replaced before the
		// toast.
		if (tradeQuery.getRecordCount() == 0 && !Tool.isEmpty((CharSequence) mTosatMessage)) {
			TradeTools.showToast(mTosatMessage);
		}
	}
	
	protected void handleOtherData(byte[] data,int funcId){
		
	}

	
	/**
	 * Builds a fresh adapter each time rather than updating the current one.
	 */
	protected void setDefaultDataSet(TradeQuery query) {
		setListTitles(query);
		DataSetTableAdapter<SixInfoViewBsName> adapter = new DataSetTableAdapter<SixInfoViewBsName>(getApplicationContext(),
				SixInfoViewBsName.class);
		adapter.setPacket(query);
		this.setListAdapter(adapter);
	}

	protected void setListTitles(TradeQuery tradeQuery2) {
		if(tradeQuery2 == null){
			return;
		}
		// Seven slots, but only the first six feed the three headers, two captions each.
		String[] titleCaption = { "", "", "", "", "", "", "" };
		int[] row2col = tradeQuery2.getColumn2RowIndexes();
		if (row2col == null) {
			TradeTools.showToast("标题信息返回异常");
		} else {
			// Copies captions in the order given by getColumn2RowIndexes, stopping at whichever
			// array is shorter.
			for (int i = 0; i < row2col.length && i < titleCaption.length; i++) {
				titleCaption[i] = tradeQuery2.getColumn2At(row2col[i]);
			}
			titles[0].setText(titleCaption[0] + "/" + titleCaption[1]);
			titles[1].setText(titleCaption[2] + "/" + titleCaption[3]);
			titles[2].setText(titleCaption[4] + "/" + titleCaption[5]);
			// Trims a trailing "/" left by an empty second caption, then hides the parent of the
			// first empty header and of every header after it. Captions Name, Code, Price, then
			// three empties give "Name/Code", "Price" and "/"; the third trims to "" and its
			// parent is hidden.
			boolean afterEmpty = false;
			for (int i = 0; i < titles.length; i++) {
				TextView views = titles[i];
				if(!afterEmpty){
					String value = views.getText().toString();
					if(value.length() - 1 == value.indexOf("/") ){
						views.setText(value.substring(0, value.indexOf("/")));
					}
				}
				if("".equals(views.getText().toString())){
					afterEmpty = true;
				}
				if(afterEmpty){
					ViewParent v = views.getParent();
					if(v != null){
						if(v instanceof View){
							((View) v).setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Only enabled DataSetTableView rows open the detail popup.
		if (v == null || !v.isEnabled() || !(v instanceof DataSetTableView)) {
			return;
		}
		super.onListItemClick(l, v, position, id);
		DataSetTableView dsView = (DataSetTableView) v;
		
		// The popup is created once and reused for later taps.
		if (mTradeListItemDetailWindow == null) {
			mTradeListItemDetailWindow = new TradeListItemDetailWindow(this);
			mTradeListItemDetailWindow.setFocusable(true);
			mTradeListItemDetailWindow.setOutsideTouchable(false);
		}
		// A configured screen title becomes the popup title with "详情" appended; otherwise a fixed
		// string resource is used.
		if (Tool.isEmpty(getCustomeTitle())) {
			mTradeListItemDetailWindow.setTitleRes(R.string.trade_query_detail_title);
		} else {
			mTradeListItemDetailWindow.setTitle(getCustomeTitle() + "详情");
		}
		// The record comes from the row view's selected packet, and the index passed is half the
		// list position, so position 5 gives 2.
		mTradeListItemDetailWindow.showItem((TradeQuery) dsView.getSelectedPacket(), position / 2);
		
		mTradeListItemDetailWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	

	
	
	@Override
	public CharSequence getCustomeTitle() {
		// A title configured for this activity id takes precedence over the inherited one.
		String customeName = HsConfiguration.getInstance().getTradeSysConfig().getActivityTitle(getActivityId());
		if(customeName != null){
			return customeName;
		}
		return super.getCustomeTitle();
	}
    
	
	@Override
	protected void onWellebexInitPage() {
		super.onWellebexInitPage();
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);
		
		// Header labels are bound here, before any reply reaches setListTitles.
		titles = new TextView[3];
		titles[0] = (TextView) findViewById(R.id.tablethlabel1);
		titles[1] = (TextView) findViewById(R.id.tablethlabel2);
		titles[2] = (TextView) findViewById(R.id.tablethlabel3);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Data is reloaded on every resume, not only on first creation.
		loadData();
	}
	
	/**
	 * Hook for subclasses to send their query; the base sends nothing and returns false.
	 */
	protected boolean loadData(){
		return false;
	}
	
	public void activityToViewRequest() {
		loadData();
	}

	protected final String getMainType() {
		String result = "";
		// Checks run in order, so a session reporting several types resolves to the first: futures
		// before margin before option, with "general" when none match.
		boolean comliance = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isFuturesType();
		boolean stock = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isMarginType();
		boolean option = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().isOptionType();
		if (comliance) {
			result = "futures";
		} else if (stock) {
			result = "margin";
		} else if (option) {
			result = "option";
		} else {
			result = "general";
		}
		return result;
	}
	
	/**
	 * Defaults for subclasses; the base offers no listener, button name or check listener.
	 */
	public View.OnClickListener getListener() {
		return null;
	}
	
	public String getButtonName() {
		return null;
	}

	public CompoundButton.OnCheckedChangeListener getCheckLinstener(){
		return null;
	}
}
