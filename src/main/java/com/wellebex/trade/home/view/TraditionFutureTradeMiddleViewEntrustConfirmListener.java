/*
 * Confirms a pending futures order. A click hides the shared trade dialog and sends the packet
 * captured at construction, and the reply is routed to the middle view's request handler.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.view.FutureTradeDialog;

class TraditionFutureTradeMiddleViewEntrustConfirmListener
  implements View.OnClickListener
{
  final TraditionFutureTradeMiddleView middleView;
  final FutsEntrustConfirmPacket packet;

  TraditionFutureTradeMiddleViewEntrustConfirmListener(TraditionFutureTradeMiddleView view, FutsEntrustConfirmPacket packet)
  {
    this.middleView = view;
    this.packet = packet;
  }

  @Override
  public void onClick(View view)
  {
    FutureTradeDialog.getInstance().hide();
    RequestAPI.sendEntrustConfirm(this.packet, this.middleView.requestHandler);
  }
}
