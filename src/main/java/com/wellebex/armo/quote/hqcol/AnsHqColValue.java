/*
 * Parses an hqcol value answer laid out as a 4-byte count, eight field descriptors, a 2-byte row
 * count and a 2-byte code size, followed by the rows. Construction fixes the head first, from a
 * supplied DataHead or by decoding the buffer at offset. Parse then starts 16 bytes later. All
 * rows share one columns array, and that array decides how wide each row is.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsHqColValue extends AnswerData {
    private int hqcolCount;
    private short codeSize;
    // 8个字段
    private final int maxColumns = 8;
    private HqColField[] columns = new HqColField[maxColumns];
    private List<PData> values;

    private short rowCount = 0;
    private byte[] rawData;

    /**
     * 使用已解析的包头构造, 包体从偏移offset+16处解包
     */
    public AnsHqColValue(DataHead dh, byte[] buf, int offset) throws Exception {
        this.rawData = buf;
        this.dataHead = dh;
        // The body begins 16 bytes after the start offset of the head.
        parse(buf, 16 + offset);
    }

    /**
     * @param buf
     *        byte[] 报文
     * @param offset
     *        int 偏移量
     * @throws Exception
     */
    public AnsHqColValue(byte[] buf, int offset) throws Exception {
        // Only the three-argument constructor keeps the buffer, so rawData stays null on this path
        // unless it is set later.
        dataHead = new DataHead(buf, offset);
        parse(buf, 16 + offset);
    }

    public AnsHqColValue(byte[] buf) throws Exception {
        this(buf, 0);
    }

    /**
     * 解析包头之后的应答数据
     */
    protected void parse(byte[] buf, int offset) throws Exception {
        int i = offset;
        hqcolCount = ByteArrayTool.byteArrayToInt(buf, i);
        i += 4;
        // 取有效字段到一个array中
        for (int j = 0; j < columns.length; j++) {
            HqColField hcf = new HqColField(buf, i);
            columns[j] = hcf;
            // The offset advances by a fixed descriptor size for each of the eight slots.
            i += HqColField.byteSize;
        }
        rowCount = ByteArrayTool.byteArrayToShort(buf, i);
        i += 2;
        // Row sizes do not depend on codeSize; they come only from the column lengths.
        codeSize = ByteArrayTool.byteArrayToShort(buf, i);
        i += 2;
        values = new ArrayList<PData>();
        for (int j = 0; j < rowCount; j++) {
            PData pd = new PData(buf, i, columns);
            // PData reports its own byte count, so one wrong column length shifts every later row
            // in the buffer.
            i += pd.getSize();
            values.add(pd);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("hqcolCount=");
        sb.append(hqcolCount);
        sb.append(" size=");
        sb.append(rowCount);
        sb.append("\n");
        for (HqColField hcf : columns) {
            sb.append("=");
            sb.append(hcf);
            sb.append("\n");
        }

        for (PData pd : this.values) {
            sb.append(pd);
            sb.append("\n");
        }

        return sb.toString();
    }

    @Override
    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public List<PData> getValues() {
        return values;
    }

}
