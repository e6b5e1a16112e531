/*
 * Builds and parses an hqcol sort request made of a 16-byte fixed head, then 8 bytes per CodeInfo,
 * then 4 bytes per field id. A caller either fills the request through the setters and add methods
 * and then calls toByteArray, or rebuilds one from received bytes with the two-argument
 * constructor, which reads the same layout. The head carries the count fields, and they drive the
 * encoding loops, so they must stay equal to the list sizes.
 */
package com.wellebex.armo.quote.hqcol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * hqcol排序请求
 */
public class ReqHQColValueSort implements IQuoteRequest{

  // 请求时的id
  private int requestId;
  // 请求排序字段
  private short sortField;
  // 请求排序方式
  private short sortMode;
  // 请求排序方向
  private byte sortDirection;
  // 请求排序标记
  private byte sortFlag;
  // 请求code个数
  private short codeInfoCount = 0;
  // 请求字段个数
  private int fieldIdCount = 0;
  // code数组
  private List<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
  // 字段数组
  private List<Integer> fieldIds = new ArrayList<Integer>();
  
  /**
   * 构造函数
   */
  public ReqHQColValueSort(){    
  }

  /**
   * 构造函数
   * @param buf byte[] 报文
   * @param offset int 偏移量
   * @throws Exception
   */
  public ReqHQColValueSort(byte[] buf, int offset) throws Exception {
    // Head layout by offset: requestId at 0 (4 bytes), sortField at 4 and sortMode at 6 (2 bytes
    // each), sortDirection at 8 and sortFlag at 9 (1 byte each), codeInfoCount at 10 (2 bytes) and
    // fieldIdCount at 12 (4 bytes).
    int i = offset;
    requestId = ByteArrayTool.byteArrayToInt(buf, i);
    i += 4;
    sortField = ByteArrayTool.byteArrayToShort(buf, i);
    i += 2;
    sortMode = ByteArrayTool.byteArrayToShort(buf, i);
    i += 2;
    sortDirection = buf[i];
    i += 1;
    sortFlag = buf[i];
    i += 1;
    codeInfoCount = ByteArrayTool.byteArrayToShort(buf, i);
    i += 2;
    fieldIdCount = ByteArrayTool.byteArrayToInt(buf, i);
    i += 4;

    // Codes are read before field ids, in the same order toByteArray writes them; a zero or
    // negative count reads none.
    for (int j = 0; j < codeInfoCount; j++) {
      codeInfos.add(new CodeInfo(buf, i));
      i += 8;
    }
    for (int j = 0; j < fieldIdCount; j++) {
      fieldIds.add(ByteArrayTool.byteArrayToInt(buf, i));
      i += 4;
    }
  }

  /**
   * 获取length
   * @return int
   */
  @Override
  public int getLength() {
    // The two 8s together make the 16-byte head. For 3 codes and 2 field ids, the length is 24 +
    // 16 + 8 = 48.
    return codeInfos.size() * 8 +  8 + 8 + fieldIds.size() * 4;
  }

  /**
   * 添加字段id
   * @param fieldId int
   */
  public void addFieldId( int fieldId) {
    // Incrementing the count together with the list keeps the loop bound in toByteArray equal to
    // the list size.
    this.fieldIds.add(fieldId);
    fieldIdCount++;
  }

  /**
   * 添加代码
   */
  public void addCodeInfo(CodeInfo codeInfo) {
	  // Keeps codeInfoCount in step with the list, as addFieldId does for field ids.
	  codeInfos.add(codeInfo);
	  codeInfoCount++;
  }

  /**
   * 获取发送的byte数组
   * @return byte[]
   */
  @Override
  public byte[] toByteArray() {

    // The buffer is sized from the list sizes, but the loops below run up to the count fields, so
    // the two must agree. If they differ, the copies either run past the buffer or leave trailing
    // zero bytes.
    byte[] buf = new byte[getLength()];
    System.arraycopy(ByteArrayTool.intToByteArray(requestId), 0, buf, 0, 4);
    System.arraycopy(ByteArrayTool.shortToByteArray(sortField), 0, buf, 4, 2);
    System.arraycopy(ByteArrayTool.shortToByteArray(sortMode), 0, buf, 6, 2);
    buf[8] = sortDirection;
    buf[9] = sortFlag;
    System.arraycopy(ByteArrayTool.shortToByteArray(codeInfoCount), 0, buf, 10, 2);
    System.arraycopy(ByteArrayTool.intToByteArray(fieldIdCount), 0, buf, 12, 4);
    // The variable data starts right after the 16-byte head.
    int k = 16;
    for (int i = 0; i < codeInfoCount; i++) {
      CodeInfo codeInfo = codeInfos.get(i);
      System.arraycopy(codeInfo.toByteArray(), 0, buf, k, 8);
      k += 8;
    }
    for (int i = 0; i < fieldIdCount; i++) {
        System.arraycopy(ByteArrayTool.intToByteArray(fieldIds.get(i)), 0, buf, k, 4);
        k += 4;
    }

    return buf;
  }
  @Override
  public void check() throws Exception {

  }
  /**
   * @return Returns the sortDirection.
   */
  public byte getSortDirection() {
    return sortDirection;
  }
  /**
   * @param sortDirection The sortDirection to set.
   */
  public void setSortDirection(byte sortDirection) {
    this.sortDirection = sortDirection;
  }
  /**
   * @return Returns the sortField.
   */
  public short getSortField() {
    return sortField;
  }
  /**
   * @param sortField The sortField to set.
   */
  public void setSortField(short sortField) {
    this.sortField = sortField;
  }
  /**
   * @return Returns the sortFlag.
   */
  public byte getSortFlag() {
    return sortFlag;
  }
  /**
   * @param sortFlag The sortFlag to set.
   */
  public void setSortFlag(byte sortFlag) {
    this.sortFlag = sortFlag;
  }
  /**
   * @return Returns the sortMode.
   */
  public short getSortMode() {
    return sortMode;
  }
  /**
   * @param sortMode The sortMode to set.
   */
  public void setSortMode(short sortMode) {
    this.sortMode = sortMode;
  }
  /**
   * @return Returns the requestId.
   */
  public int getRequestId() {
    return requestId;
  }
  /**
   * @param requestId The requestId to set.
   */
  public void setRequestId(int requestId) {
    this.requestId = requestId;
  }

  /**
   * @return Returns the codeInfoCount.
   */
  public short getCodeInfoCount() {
    return codeInfoCount;
  }

  /**
   * @return Returns the codeInfos.
   */
  public List<CodeInfo> getCodeInfos() {
    return codeInfos;
  }
  /**
   * @param codeInfos The codeInfos to set.
   */
  public void setCodeInfos(List<CodeInfo> codeInfos) {
    this.codeInfos = codeInfos;
    // The count is narrowed to short to fit its 2-byte slot in the head.
    this.codeInfoCount = (short) codeInfos.size();
  }
  /**
   * @return Returns the fieldIdCount.
   */
  public int getFieldIdCount() {
    return fieldIdCount;
  }
  /**
   * @param fieldIdCount The fieldIdCount to set.
   */
  public void setFieldIdCount(int fieldIdCount) {
    // Sets only the count; the fieldIds list is left as it is.
    this.fieldIdCount = fieldIdCount;
  }
  /**
   * @return Returns the fieldIds.
   */
  public List<Integer> getFieldIds() {
    return fieldIds;
  }
  /**
   * @param fieldIds The fieldIds to set.
   */
  public void setFieldIds(List<Integer> fieldIds) {
    // Replaces the list without touching fieldIdCount, so setFieldIdCount must be given the new
    // size before toByteArray is called.
    this.fieldIds = fieldIds;
  }
}
