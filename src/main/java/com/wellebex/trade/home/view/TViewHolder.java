package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.home.model.TModel;

/**
 * Row holder used by TAdapter: getLayoutId gives the row layout, bindViews looks up its views
 * once, bind fills them from one model.
 */
public abstract class TViewHolder {

	public abstract int getLayoutId();

	/**
	 * This is called once per row view, before any bind.
	 */
	public abstract void bindViews(View parent);

	/**
	 * This may run many times on the same views.
	 */
	public abstract void bind(TModel t);
}
