package com.wellebex.trade.login;

/**
 * Finishes login on the UI thread after the HTTP risk query fails on the network.
 */
class TradeLoginProcess$7$1 implements Runnable {
    final TradeLoginProcess$7 parent;

    TradeLoginProcess$7$1(TradeLoginProcess$7 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // This uses the event stored in pendingEvent, so a failed risk query does not block the
        // login.
        TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
    }
}
