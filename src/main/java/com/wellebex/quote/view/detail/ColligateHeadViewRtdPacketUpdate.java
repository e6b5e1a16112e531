/*
 * Applies a pushed real-time packet to the header. The packet's last price becomes the stock's new
 * price only when the packet contains the stock's code. After that come the stock update, the
 * real-time refresh and the packet dispatch, in that order.
 */
package com.wellebex.quote.view.detail;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

class ColligateHeadViewRtdPacketUpdate implements Runnable {
    final QuoteRtdAutoPacket packet;
    final ColligateHeadView headView;

    ColligateHeadViewRtdPacketUpdate(ColligateHeadView headView, QuoteRtdAutoPacket packet) {
        this.headView = headView;
        this.packet = packet;
    }

    @Override
    public void run() {
        if (this.packet.containsCode(this.headView.stock.getCodeInfo())) {
            this.headView.stock.setNewPrice(this.packet.getLastPrice());
        }

        // This runs whether or not the code matched.
        this.headView.stock.setAnyPersent(null);
        this.headView.postStockUpdate(this.headView.stock);
        // The cast needs the packet to also be a QuoteRealTimePacket at runtime.
        this.headView.refreshRealTime((QuoteRealTimePacket) this.packet);
        this.headView.dispatchPacket(this.packet);
    }
}
