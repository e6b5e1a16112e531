package com.wellebex.quote.eventbus;

import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.event.EventAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the events other modules address to "quote_module". "init_drawline" (posted by the
 * trade login when a line-drawn order server is configured) initialises the line-drawn order
 * session.
 */
public class QuoteEventBusHandler {

    /**
     * MAIN delivers on the UI thread, so init runs there even when the event was posted from a
     * worker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(EventAction action) {
        // Every EventAction on the bus arrives here. Events for other modules are dropped before
        // the action is read.
        if (!"quote_module".equals(action.getModule())) {
            return;
        }
        if ("init_drawline".equals(action.getAction())) {
            DrawLineTradeUtils.init();
        }
    }
}
