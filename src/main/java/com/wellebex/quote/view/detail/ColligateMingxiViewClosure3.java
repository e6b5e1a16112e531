package com.wellebex.quote.view.detail;

import com.wellebex.common.model.Realtime;
import com.wellebex.quote.adapter.MingxiAdapter;

/**
 * Runs on the UI thread: hands the pushed quote to the tick list's adapter and redraws the list.
 */
class ColligateMingxiViewClosure3 implements Runnable {
	final ColligateMingxiView view;
	final Realtime realtime;

	ColligateMingxiViewClosure3(ColligateMingxiView view, Realtime realtime) {
		this.view = view;
		this.realtime = realtime;
	}

	@Override
	public void run() {
		MingxiAdapter adapter = (MingxiAdapter) view.mingxiList.getAdapter();
		// With no adapter set yet, the quote is dropped. notifyDataSetChanged redraws every row.
		if (adapter != null) {
			adapter.onRealtime(realtime);
			adapter.notifyDataSetChanged();
		}
	}
}
