/*
 * Task posted to the UI handler when the risk query fails or its reply cannot be read; it finishes
 * the login with TradeLoginProcess.pendingEvent.
 */
package com.wellebex.trade.login;

class TradeLoginProcessRiskQueryErrorTask implements Runnable {
    final TradeLoginProcessRiskQueryCallback parent;

    TradeLoginProcessRiskQueryErrorTask(TradeLoginProcessRiskQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
    }
}
