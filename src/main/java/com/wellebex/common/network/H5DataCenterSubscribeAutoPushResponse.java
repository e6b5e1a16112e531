package com.wellebex.common.network;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

/** Reply to a push subscription (4001): the data itself comes through the push listener; a failure is logged. */
class H5DataCenterSubscribeAutoPushResponse implements INetworkResponse {
    final H5DataCenter center;

    H5DataCenterSubscribeAutoPushResponse(H5DataCenter center) {
        this.center = center;
    }

    @Override
    public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
        if (err != IH5Session.MessageErrors.MSG_SUCCESS) {
            center.logMessage("订阅推送失败: " + err);
        }
    }
}
