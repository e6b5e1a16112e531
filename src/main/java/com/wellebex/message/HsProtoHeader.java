package com.wellebex.message;

import java.util.Map;
import java.util.TreeMap;

/**
 * Header of an H5 message: type (3 request, 4 push; a session's own envelope: HsSdkMessage.TYPE_*),
 * flag, function id, body length, and numbered fields (8: the session key).
 */
public class HsProtoHeader {
    private byte type;
    private int functionId;
    private short flag;
    private int bodyLength;
    /**
     * A TreeMap, so toBytes writes the fields in ascending id order.
     */
    private final Map<Integer, byte[]> fields = new TreeMap<Integer, byte[]>();

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(int bodyLength) {
        // Set by toBytes from the encoded body and by read from the stream.
        this.bodyLength = bodyLength;
    }

    public void setField(int id, byte[] value) {
        // A null value removes the field, so it is not written.
        if (value == null) {
            fields.remove(id);
        } else {
            fields.put(id, value);
        }
    }

    public Map<Integer, byte[]> getFields() {
        return fields;
    }
}
