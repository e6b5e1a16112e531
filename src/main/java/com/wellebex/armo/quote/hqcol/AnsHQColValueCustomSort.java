/*
 * Decodes the answer to a custom-sort hqcol query from a byte array. A DataHead is read at the
 * offset, and 16 bytes later come a 4-byte serial, a 4-byte column count, a 2-byte row count,
 * colCount 8-byte HqColField descriptors, and then codeSize PData rows. The descriptors are
 * decoded first and passed to each PData so it can read its values, and each row's own size moves
 * the cursor on. Unlike AnsHQColValueSort, no padding after the descriptors is skipped.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title:自定义请求包应答
 * </p>
 * <p>
 * Description: hqcol协议, 自定义请求包查询的应答解包类
 * </p>
 */
public class AnsHQColValueCustomSort extends AnswerData {
    // 请求时的id
    private int serial;
    // 请求列数(返回包中有几列)
    private int colCount;
    // 返回的代码个数
    private short codeSize;
    // 有效字段描述
    private HqColField[] columns;
    private final int maxColumns = 32;
    private List<PData> values = new ArrayList<PData>();

    /**
     * @param buf
     *        byte[] 报文
     * @param offset
     *        int 偏移量
     * @throws Exception
     */
    public AnsHQColValueCustomSort(byte[] buf, int offset) throws Exception {
        dataHead = new DataHead(buf, offset);
        // The body is taken to start 16 bytes after the offset, directly past the head that
        // DataHead reads.
        parse(buf, 16 + offset);
    }

    public AnsHQColValueCustomSort(byte[] buf) throws Exception {
        this(buf, 0);
    }

    /**
     * 解析包头之后的应答数据
     */
    protected void parse(byte[] buf, int offset) throws Exception {
        int i = offset;
        serial = ByteArrayTool.byteArrayToInt(buf, i);
        i += 4;
        colCount = ByteArrayTool.byteArrayToInt(buf, i);
        i += 4;
        codeSize = ByteArrayTool.byteArrayToShort(buf, i);
        i += 2;
        // Rejects negative counts and counts whose descriptors would run past the end of buf,
        // before the array is allocated. The product is computed as long so that a huge colCount
        // cannot overflow int. Example: with 100 bytes left, colCount 13 needs 104 bytes and
        // throws.
        if (colCount < 0 || (long) colCount * HqColField.byteSize > (long) buf.length - i) {
            throw new Exception("invalid colCount: " + colCount);
        }
        // 服务端只返回colCount个有效字段
        columns = new HqColField[colCount];
        // 取有效字段到一个array中
        for (int j = 0; j < colCount; j++) {
            HqColField hcf = new HqColField(buf, i);
            i += HqColField.byteSize;
            columns[j] = hcf;
        }
        // 取出validate字段的值
        for (int j = 0; j < codeSize; j++) {
            PData pd = new PData(buf, i, columns);
            // Rows vary in length, so each start depends on the previous row's getSize and rows
            // must be read strictly in order.
            i += pd.getSize();
            values.add(pd);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("colCount=");
        sb.append(colCount);
        sb.append(" codeSize=");
        sb.append(codeSize);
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

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public short getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(short codeSize) {
        this.codeSize = codeSize;
    }

    public List<PData> getValues() {
        return values;
    }

    public void setValues(List<PData> values) {
        this.values = values;
    }

    public HqColField[] getColumns() {
        return columns;
    }

    public void setColumns(HqColField[] columns) {
        this.columns = columns;
    }
}
