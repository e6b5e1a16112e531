package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/**
 * Response handler that hands the reply to the center with flag true and then sends the next
 * heartbeat, so heartbeats keep going one reply at a time.
 */
class H5DataCenterOptionalMarketsResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  
  H5DataCenterOptionalMarketsResponse(H5DataCenter paramH5DataCenter)
  {
    this.center = paramH5DataCenter;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    H5DataCenter.access$12100(this.center, paramHsCommMessage, true);
    this.center.sendHeartbeat();
  }
}
