/*
 * Decodes one hqcol row: an 8-byte CodeInfo followed by one value per field descriptor, in
 * descriptor order. Fields of 1, 2, 4 or 8 bytes are read as signed numbers into values, and their
 * bytes are copied into rawValues. Any other non-negative length is treated as text: values gets
 * -1 and rawValues gets the bytes up to the first zero. Both lists share their indexes with the
 * fields array, which is how the lookup methods find a field's slot. getSize tells the enclosing
 * answer where the next row begins.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title:PData
 * </p>
 * <p>
 * Description: hqcol协议中对应返回的插值字段的值信息
 * </p>
 */
public class PData {
    
    private HqColField[] fields;
    /**
     * The number put into values for every text field, so that value positions still line up with
     * field positions.
     */
    private int defaultValue = -1;
    private CodeInfo codeInfo;
    private List<Long> values = new ArrayList<Long>();
    private List<byte[]> rawValues = new ArrayList<byte[]>();
    /**
     * Sums the widths of all fields read, not counting the 8-byte code.
     */
    private int totalLength = 0;
    
    public PData(byte[] buf, int offset, HqColField[] fields) {
        int i = offset;

        try {
            this.fields = fields;
            this.codeInfo = new CodeInfo(buf, i);
            // 占用8byte
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The offset moves past the code even if CodeInfo failed to parse, which leaves codeInfo
        // null but keeps the following fields aligned.
        i += 8;

        for (HqColField field : fields) {
            if (field.getLength() == 1) {
                byte b = buf[i];
                // A Java byte is signed, so 0xFF is stored as -1, not 255.
                values.add((long) b);
                rawValues.add(new byte[] { b });
                i += 1;
                // 计算得到data的总长度
                totalLength += field.getLength();
            } else if (field.getLength() == 2) {
                // short的时候
                long tmp = ByteArrayTool.byteArrayToShort(buf, i);

                values.add(tmp);
                byte[] b = new byte[2];
                System.arraycopy(buf, i, b, 0, 2);
                rawValues.add(b);
                i += 2;
                totalLength += field.getLength();
            } else if (field.getLength() == 4) {
                // int的时候
                long tmp = ByteArrayTool.byteArrayToInt(buf, i);
                values.add(tmp);
                byte[] b = new byte[4];
                System.arraycopy(buf, i, b, 0, 4);
                rawValues.add(b);
                // 移动偏移量
                i += 4;
                // 计算得到data的总长度
                totalLength += field.getLength();
            } else if (field.getLength() == 8) {
                // long的时候
                long tmp = ByteArrayTool.byteArrayToLong(buf, i);
                values.add(tmp);
                byte[] b = new byte[8];
                System.arraycopy(buf, i, b, 0, 8);
                rawValues.add(b);
                // 移动偏移量
                i += 8;
                // 计算得到data的总长度
                totalLength += field.getLength();
            } else if (field.getLength() >= 0) {
                // 其他长度按字符串处理, 数值列表中放入默认值
                values.add((long) defaultValue);
                // Lengths other than 1, 2, 4 and 8 land here. A length of 0 gives an empty raw
                // value and does not move the offset.
                byte[] b = new byte[field.getLength()];
                System.arraycopy(buf, i, b, 0, field.getLength());

                // 遇到0字节时截断
                int idx = indexOfByte(b, (byte) 0);
                // A 6-byte field holding 'A','B',0,0,0,0 is stored as the two bytes 'A','B'; if
                // there is no zero byte, the whole field is kept.
                byte[] str;
                if (idx >= 0) {
                    str = new byte[idx];
                    System.arraycopy(b, 0, str, 0, idx);
                } else {
                    str = new byte[field.getLength()];
                    System.arraycopy(b, 0, str, 0, field.getLength());
                }

                rawValues.add(str);
                i += field.getLength();

                // 计算得到data的总长度
                totalLength += field.getLength();
            }
        }// outer for
    }
    
    /**
     * Returns the index of the first occurrence of b, or -1 when b is absent, including for an
     * empty array.
     */
    public int indexOfByte(byte[] arraySource, byte b) {
        for (int i = 0; i < arraySource.length; i++) {
            if (arraySource[i] == b) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * 此方法用于获取PData当前的总长度。
     * 
     * @return int
     */
    public int getSize() {
        // 字段总长度 + codeInfo的大小(8)
        return totalLength + 8;
    }
    
    public CodeInfo getCodeInfo() {
        return codeInfo;
    }
    
    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("codeinfo=" + codeInfo + " fieldsize=");
        for (Long l : values) {
            sb.append(l);
            sb.append(",");
        }
        return sb.toString();
    }
    
    /**
     * Scans fields for the first one with a matching id and decodes its raw bytes as GBK, even
     * when the field is numeric. Returns null when no field matches.
     */
    public String getStringValue(int fieldId) {
        for (int i = 0; i < this.fields.length; i++) {
            if (this.fields[i].getFieldId() == fieldId) {
                String re = null;
                try {
                    re = new String(this.rawValues.get(i),"GBK");
                } catch (UnsupportedEncodingException e) {
                    re = null;
                }
                return re;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no field carries the id. A text field at scale 0 also yields -1, since
     * values holds -1 for it.
     */
    public long getNumericValue(int fieldId) { 
        for (int i = 0; i < this.fields.length; i++) {
            if (this.fields[i].getFieldId() == fieldId) {
                // Divides by 10 to the power of the field's scale using integer division, which
                // drops the fraction: 12345 with scale 2 gives 123, and -12345 gives -123.
                return values.get(i) / ((int)Math.pow(10, this.fields[i].getScale()));
            }
        }
        return -1;
    }
    
    public List<Long> getValues() {
        return values;
    }
    
    public List<byte[]> getRawValues() {
        return rawValues;
    }
    
    /**
     * Replacing this list changes what getStringValue returns, because lookups index into it by
     * field position.
     */
    public void setRawValues(List<byte[]> rawValues) {
        this.rawValues = rawValues;
    }
}
