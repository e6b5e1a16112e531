package com.wellebex.trade.home.inter;

/**
 * Told by FutureTradeNetPresenter as its serial query queue progresses.
 */
public interface RequestQueueListener {
    /**
     * One queued query ("fund_query_packet", "hold_query_packet", "entrust_query_packet",
     * "deal_query_packet") has been answered and stored on the session.
     */
    boolean onPacketReceived(String queue);

    /**
     * The queue of a header refresh has run out.
     */
    void onQueueFinished();
}
