/*
 * Base for in-activity pages that are plain objects rather than fragments, keyed by pageId and
 * built from a Context and an argument Bundle. The constructor calls initViews, which must set
 * rootView; getRootView and findView depend on it. onResume, onPause and onStop report the page's
 * resume, pause and destroy to UserLogUtils by pageId. getType sorts the page by UiManager's
 * page-id sets. The other hooks default to doing nothing.
 */
package com.wellebex.business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.UserLogUtils;

/**
 * 视图基类
 * */
public abstract class BaseView implements View.OnClickListener, View.OnTouchListener {
	public Context context;
	protected ViewGroup rootView;
	protected String pageId;
	protected Bundle arguments;
	protected LayoutInflater inflater;
	/**
	 * Static, so one handler is shared by every view once setHandler is called.
	 */
	protected static Handler sHandler;

	public static void setHandler(Handler handler) {
		sHandler = handler;
	}

	public BaseView(Context context, String pageId, Bundle arguments) {
		super();
		this.context = context;
		this.pageId = pageId;
		this.arguments = arguments;
		this.inflater = LayoutInflater.from(context);
		// Runs before any subclass constructor body or field initializer, so initViews must not
		// rely on subclass fields.
		initViews();
	}

	protected abstract void initViews();

	protected abstract void initData();

	public View getRootView() {
		// Gives full-size RelativeLayout params only when the root has none yet.
		if (rootView.getLayoutParams() == null) {
			rootView.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		}
		return rootView;
	}

	public String getPageId() {
		return pageId;
	}

	/**
	 * 页面类型：交易页为 "trade"，详情页为 "detail"，其余为 "tab"（按 UiManager 的页面分组）
	 */
	public String getType() {
		UiManager uiManager = UiManager.getInstance();
		// Trade is checked first, so a pageId in both sets is reported as "trade".
		if (uiManager.getTradePageIds().contains(pageId)) {
			return "trade";
		}
		if (uiManager.getDetailPageIds().contains(pageId)) {
			return "detail";
		}
		return "tab";
	}

	protected View findView(int id) {
		return rootView.findViewById(id);
	}

	public void onResume() {
		logPageStart(false);
	}

	public void logPageStart(boolean bool) {
		UserLogUtils.getInstance().logPageResume(pageId);
	}

	public void onPause() {
		UserLogUtils.getInstance().logPagePause(pageId);
	}

	public void setArguments(Bundle arguments) {
		this.arguments = arguments;
	}

	public Bundle getArguments() {
		return arguments;
	}

	/**
	 * 当前页面对用户可见时 调用
	 */
	public void onShow() {
	}

	/**
	 * 当前页面对用户不可见时 调用
	 */
	public void onHide() {

	}
	
	
	
	public void onStop() {
		UserLogUtils.getInstance().logPageDestroy(pageId);
	}
	
	/**
	 * 刷新动作
	 */
	public void onRefresh() {}

	/** 页面回到前台时是否需要重新加载数据 */
	protected boolean needRefresh;

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	/**
	 * 重新加载页面数据，清除刷新标记；resume 为 true 时同时按恢复页面处理
	 */
	public void refresh(boolean resume) {
		// Cleared before onRefresh so that onRefresh may set it again.
		needRefresh = false;
		onRefresh();
		if (resume) {
			onResume();
		}
	}
	
	public boolean isScrollable(){
		return false;
	}
	
	@Override
	public void onClick(View view) {
	}
	
	public void onNewIntent(Intent intent){}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * 检查此页面是否有专有的返回动作
	 * */
	public boolean isHandlingBack() {
		return false;
	}
	
	/**
	 * 当前证券变化处理函数
	 * @param stock 当前证券
	 */
	public void onStockChanged(Stock stock) {
		
	}

	
	/**
	 * 页面数据变化处理函数
	 * @param data 期望刷新的数据
	 */
	public void onDataChanged(String data){
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch on views this listens to.
		return true;
	}
}
