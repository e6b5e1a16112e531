package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/** Reply of the quote login by auth id: on success the market list (types, precisions, sessions) is
 * requested, whose reply starts the heartbeat; a failed login is logged. */
class H5DataCenterAuthIdLoginResponse implements INetworkResponse {
    final H5DataCenterSessionEventListener event;

    H5DataCenterAuthIdLoginResponse(H5DataCenterSessionEventListener event) {
        this.event = event;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
        if (err == IH5Session.MessageErrors.MSG_SUCCESS) {
            event.center.requestOptionalMarkets();
        } else {
            event.center.logMessage("行情登录失败: " + err);
        }
    }
}
