package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;

/** The outcome of a request sent and waited for (HsH5SessionBase.sendSync). */
public class HsSyncMessage {
    /**
     * Both fields are null until set.
     */
    private IH5Session.MessageErrors messageError;
    private HsCommMessage message;

    public IH5Session.MessageErrors getMessageError() {
        return messageError;
    }

    public void setMessageError(IH5Session.MessageErrors messageError) {
        this.messageError = messageError;
    }

    public void setMessage(HsCommMessage message) {
        this.message = message;
    }
}
