package com.wellebex.trade.login;

/**
 * Finishes login on the UI thread after the HTTP risk query fails on the network.
 */
class TradeLoginProcessRiskQueryFailureTask implements Runnable {
    final TradeLoginProcessRiskQueryCallback parent;

    TradeLoginProcessRiskQueryFailureTask(TradeLoginProcessRiskQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
    }
}
