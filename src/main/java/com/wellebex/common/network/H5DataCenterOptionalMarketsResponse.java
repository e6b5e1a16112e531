/*
 * Passes each reply to H5DataCenter.parseMarkets with the flag true and then calls
 * center.sendHeartbeat, so the heartbeat goes out after this reply's markets are parsed.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenterOptionalMarketsResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  
  H5DataCenterOptionalMarketsResponse(H5DataCenter center)
  {
    this.center = center;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    H5DataCenter.parseMarkets(this.center, message, true);
    this.center.sendHeartbeat();
  }
}
