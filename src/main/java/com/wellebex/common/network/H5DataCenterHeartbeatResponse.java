/*
 * Passes each reply it receives to H5DataCenter.parseMarkets for its center with the flag true; it
 * ignores the error argument and sends no callback.
 */
package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenterHeartbeatResponse
  implements INetworkResponse
{
  final H5DataCenter center;
  
  H5DataCenterHeartbeatResponse(H5DataCenter center)
  {
    this.center = center;
  }
  
  @Override
  public void onResponse(IH5Session.MessageErrors err, HsCommMessage message)
  {
    H5DataCenter.parseMarkets(this.center, message, true);
  }
}
