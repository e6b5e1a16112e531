/*
 * Decodes one column descriptor of the hqcol answer from 8 bytes at the given offset: a 4-byte
 * field id, a 2-byte length and a 2-byte scale, read in that order with ByteArrayTool.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * <p>
 * Title:行情数据列字段(这个类是服务端返回的一些固定的格式)
 * </p>
 * <p>
 * Description: hqcol协议中对应返回的插值字段列描述信息
 * </p>
 */
public class HqColField {
    /**
     * Both answer parsers step through descriptors by this amount. It is public static but not
     * final, so changing it would shift every parse.
     */
    public static int byteSize = 8;
    private int fieldId;
    private short length;
    private short scale;
    public HqColField(byte[] buf, int offset) {
        int i = offset;
        fieldId = ByteArrayTool.byteArrayToInt(buf, i);
        i += 4;
        length = ByteArrayTool.byteArrayToShort(buf, i);
        i += 2;
        // No advance follows because scale is the last item, and callers add byteSize themselves.
        scale = ByteArrayTool.byteArrayToShort(buf, i);
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public short getLength() {
        return length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public short getScale() {
        return scale;
    }

    public void setScale(short scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return fieldId + "==" + length + "==" + scale;
    }

}
