package com.wellebex.quote.view.detail;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.quote.adapter.MingxiAdapter;

/**
 * Runs on the UI thread: hands the pushed quote to the tick list's adapter and redraws the list.
 */
class ColligateMingxiViewClosure2 implements Runnable {
	final ColligateMingxiView view;
	final QuoteRealTimePacket packet;

	ColligateMingxiViewClosure2(ColligateMingxiView view, QuoteRealTimePacket packet) {
		this.view = view;
		this.packet = packet;
	}

	@Override
	public void run() {
		MingxiAdapter adapter = (MingxiAdapter) view.mingxiList.getAdapter();
		// With no adapter set yet, the packet is dropped. notifyDataSetChanged redraws every row.
		if (adapter != null) {
			adapter.onRealtimePacket(packet);
			adapter.notifyDataSetChanged();
		}
	}
}
