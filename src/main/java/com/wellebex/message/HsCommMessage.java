package com.wellebex.message;

/** An H5 message: a header and a body record of fields. */
public class HsCommMessage {
    private HsProtoHeader header;
    private final HsCommRecord body = new HsCommRecord();

    public HsCommMessage(int packetType, int functionId, int flag) {
        header = new HsProtoHeader();
        header.setPacketType(packetType);
        header.setFunctionId(functionId);
        header.setFlag((short) flag);
    }

    public HsProtoHeader getHeader() {
        return header;
    }

    public void setHeader(HsProtoHeader header) {
        this.header = header;
    }

    public int getFunctionId() {
        return header.getFunctionId();
    }

    public HsCommRecord getBody() {
        return body;
    }
}
