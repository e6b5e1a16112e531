package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/** Reply of the quote login by user: on success the market list (types, precisions, sessions) is
 * requested, whose reply starts the heartbeat; a failed login is logged. */
class H5DataCenterUserLoginResponse implements INetworkResponse {
    final H5DataCenterSessionEventListener event;

    H5DataCenterUserLoginResponse(H5DataCenterSessionEventListener event) {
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
