package com.wellebex.message;

import com.wellebex.message.fields.HsNoneItem;

/** An H5 message: a header and a body record of fields. */
public class HsCommMessage {
    public static final int FIELD_ERROR_NO = 20010, FIELD_ERROR_INFO = 20011;
    private HsProtoHeader header;
    private final HsCommRecord body = new HsCommRecord();

    public HsCommMessage(int packetType, int functionId, int flag) {
        header = new HsProtoHeader();
        // The type is kept in a byte and the flag in a short, so higher bits are dropped.
        header.setType((byte) packetType);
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

    /** 3 a request or its reply, 4 a push. */
    public int getMessageType() {
        return header.getType();
    }

    /** The reply's error number (field 20010); Integer.MIN_VALUE when it has none. */
    public long getErrorNo() {
        // Presence is checked first because getLong gives 0 for a missing field. That 0 could not
        // be told apart from an error number 0.
        return body.getItem(FIELD_ERROR_NO) == HsNoneItem.NONE ? Integer.MIN_VALUE : body.getLong(FIELD_ERROR_NO);
    }

    public String getErrorInfo() {
        // null when the reply has no field 20011.
        return body.getString(FIELD_ERROR_INFO);
    }
}
