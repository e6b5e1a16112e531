package com.wellebex.trade.eventbus;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.PageForwardData;
import com.wellebex.common.utils.ForwardUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the events other modules address to "trade_module". A "forward_trade" event opens the
 * trade page it carries (ForwardUtils.postForwardEvent), so the login check runs in this module.
 */
public class TradeEventBusHandler {

    /**
     * Runs on the main thread because forwarding opens a page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        // Every module's events reach this subscriber; only those for this module are handled.
        if (!"trade_module".equals(action.getModule())) {
            return;
        }
        if ("forward_trade".equals(action.getAction())) {
            PageForwardData data = action.getPageData();
            // An event without page data or a context is dropped silently.
            if (data != null && data.getContext() != null) {
                ForwardUtils.forward(data.getContext(), data.getActivityId(), data.getIntent());
            }
        }
    }
}
