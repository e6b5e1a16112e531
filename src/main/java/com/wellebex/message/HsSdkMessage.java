package com.wellebex.message;

import com.wellebex.message.interfaces.INetworkResponse;

import java.io.IOException;

/**
 * A message inside a session: its envelope header (TYPE_DATA or TYPE_TIMEOUT), the H5 message (or
 * its body bytes as read), and for a request the reply callback, its argument, flag, timeout (ms),
 * send time and how often it was written.
 */
public class HsSdkMessage {
    public static final byte TYPE_DATA = 1;
    public static final byte TYPE_TIMEOUT = 2;

    public INetworkResponse response;
    public Object arg;
    public int flag;
    public long timeout;
    public int sendCount;
    private final HSMessageFoctory factory;
    private HsProtoHeader header;
    private byte[] content;
    private HsCommMessage commMessage;
    private long sendTime;

    public HsSdkMessage(HSMessageFoctory factory) {
        this.factory = factory;
    }

    public HsProtoHeader getHeader() {
        return header;
    }

    public void setHeader(HsProtoHeader header) {
        this.header = header;
    }

    public byte getType() {
        // The header must be set before this call.
        return header.getType();
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setCommMessage(HsCommMessage commMessage) {
        this.commMessage = commMessage;
    }

    /** The H5 message; one made from body bytes is read from them by the factory. */
    public HsCommMessage getCommMessage() {
        // Parsed on first use and then cached. On IOException the method returns null and leaves
        // commMessage unset, so a later call parses again.
        if (commMessage == null && content != null) {
            try {
                // Parses with the header set on this message, so setHeader must come first.
                commMessage = factory.parse(header, content);
            } catch (IOException e) {
                return null;
            }
        }
        return commMessage;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /** Writes after the first. */
    public long getRetryCount() {
        // sendCount 0 or 1 gives 0, and 3 gives 2.
        return Math.max(0, sendCount - 1);
    }

    /** The H5 message as it goes on the wire. */
    public byte[] toBytes() {
        // Encodes only the H5 message. The envelope header is not part of these bytes.
        return factory.toBytes(getCommMessage());
    }
}
