/*
 * Builds and parses a fixed-layout request: a position int, eight int values, a code count short,
 * a reserved short, then 8 bytes per CodeInfo. Callers either fill it through addValue and addCode
 * and then call toByteArray, or rebuild it from bytes with the parsing constructor. getLength must
 * agree with the bytes that toByteArray writes.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class ReqHqColValue implements IQuoteRequest
{
  private final int slotCount = 8;
  private int position = 0;
  private int[] values = new int[8];
  private short codeCount = 0;
  private short extra;
  private List<CodeInfo> codes;

  public ReqHqColValue()
  {
  }

  public ReqHqColValue(byte[] data, int offset)
  {
    this.position = ByteArrayTool.byteArrayToInt(data, offset);
    offset += 4;
    for (int i = 0; i < this.values.length; ++i) {
      int j = ByteArrayTool.byteArrayToInt(data, offset);
      offset += 4;

      this.values[i] = j;
    }
    this.codeCount = ByteArrayTool.byteArrayToShort(data, offset);
    offset += 2;

    this.extra = ByteArrayTool.byteArrayToShort(data, offset);
    offset += 2;

    this.codes = new ArrayList();
    // Each code takes 8 bytes. A CodeInfo whose parse throws is printed and left out, and offset
    // is not advanced for it.
    for (int k = 0; k < this.codeCount; ++k) try {
        CodeInfo codeInfo = new CodeInfo(data, offset);
        this.codes.add(codeInfo);
        offset += 8;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
  }

  /**
   * Writes at position, then advances position up to 7. After eight calls position stays at 7, so
   * a ninth value replaces the eighth.
   */
  public void addValue(int value)
  {
    this.values[this.position] = value;
    if (this.position < 7)
      this.position += 1;
  }

  public void addCode(CodeInfo codeInfo) {
    if (this.codes == null) {
      this.codes = new ArrayList();
    }

    this.codes.add(codeInfo);
    // codeCount is kept equal to the list size because getLength and the serialized count both
    // read it.
    this.codeCount = (short)(this.codeCount + 1);
  }

  @Override
  public int getLength()
  {
    // The 40 bytes are 4 for position, 8×4 for values, 2 for codeCount and 2 reserved, so 3 codes
    // give 64 bytes.
    return 8 * this.codeCount + 40;
  }

  @Override
  public byte[] toByteArray()
  {
    byte[] result = new byte[getLength()];
    int i;
    System.arraycopy(ByteArrayTool.intToByteArray(this.position), 0, result, 0, 4);
    int j = 4;
    if (this.values != null) {
      for (i = 0; i < this.values.length; ++i) {
        System.arraycopy(ByteArrayTool.intToByteArray(this.values[i]), 0, result, j, 4);
        j += 4;
      }

    }

    System.arraycopy(ByteArrayTool.shortToByteArray(this.codeCount), 0, result, j, 2);
    j += 2;

    // the extra short is left as zero
    j += 2;

    if (this.codes != null) {
      for (i = 0; i <= this.codes.size() - 1; ++i) {
        System.arraycopy(this.codes.get(i).toByteArray(), 0, result, j, this.codes.get(i).getLength());
        j += this.codes.get(i).getLength();
      }
    }

    return result;
  }

  @Override
  public void check()
    throws Exception
  {
  }
}
