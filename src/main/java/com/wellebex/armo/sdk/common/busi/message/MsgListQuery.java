/*
 * Builds and reads the packet with function id 730003, a subclass of MsgSubPacket. Setters write
 * filter values into one dataset row, adding the column, then a first row if none exists, then the
 * value. Seven of them store strings, while start and limit go through updateInt. Getters read
 * string result columns plus an integer total count. Each getter falls back to "" or 0 only when
 * the dataset is absent.
 */
package com.wellebex.armo.sdk.common.busi.message;

public class MsgListQuery extends MsgSubPacket
{
  /**
   * This id starts with 730, unlike the 731 ids of the neighbouring packets. The constructors
   * repeat it literally, so all three must change together.
   */
  public static final int packetId = 730003;

  public MsgListQuery(byte[] pMsg) {
    super(pMsg);
    // The function id is set to 730003 once the parent has processed the bytes.
    setFunctionId(730003);
  }
  public MsgListQuery() { super(730003); }

  /**
   * The date is stored as given, with no format check, and the same is true of end_date. Like
   * every setter here, it returns without effect when the dataset is null.
   */
  public void setBeginDate(String begin_date)
  {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("begin_date");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("begin_date", begin_date);
  }
  public void setEndDate(String end_date) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("end_date");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("end_date", end_date);
  }
  /**
   * Unlike the string setters, this writes through updateInt, so the column receives an int.
   * setStart follows the same pattern.
   */
  public void setLimit(int limit) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("limit");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    // A negative or zero limit is passed through unchanged.
    this.dataset.updateInt("limit", limit);
  }
  public void setPushMsgTitle(String push_msg_title) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_msg_title");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_msg_title", push_msg_title);
  }
  public void setPushReceiptStatus(String push_receipt_status) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_receipt_status");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_receipt_status", push_receipt_status);
  }
  public void setPushType(String push_type) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_type");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_type", push_type);
  }
  public void setPushUserId(String push_user_id) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_user_id");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_user_id", push_user_id);
  }
  public void setStart(int start) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("start");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    // start is written as an int with no range check, exactly as supplied.
    this.dataset.updateInt("start", start);
  }
  public void setTerminalId(String terminal_id) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("terminal_id");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("terminal_id", terminal_id);
  }
  /**
   * Each string getter returns "" only when there is no dataset. When a dataset exists, the value
   * comes from getString unchanged.
   */
  public String getCreateDate() {
    if (this.dataset != null) {
      return this.dataset.getString("create_date");
    }
    return "";
  }
  public String getCreateTime() {
    if (this.dataset != null) {
      return this.dataset.getString("create_time");
    }
    return "";
  }
  public String getPushExpireTime() {
    if (this.dataset != null) {
      return this.dataset.getString("push_expire_time");
    }
    return "";
  }
  public String getPushExtend() {
    if (this.dataset != null) {
      return this.dataset.getString("push_extend");
    }
    return "";
  }
  public String getPushMsgDigest() {
    if (this.dataset != null) {
      return this.dataset.getString("push_msg_digest");
    }
    return "";
  }
  public String getPushMsgId() {
    if (this.dataset != null) {
      return this.dataset.getString("push_msg_id");
    }
    return "";
  }
  public String getPushMsgKind() {
    if (this.dataset != null) {
      return this.dataset.getString("push_msg_kind");
    }
    return "";
  }
  public String getPushMsgTitle() {
    if (this.dataset != null) {
      return this.dataset.getString("push_msg_title");
    }
    return "";
  }
  public String getPushReceiptStatus() {
    if (this.dataset != null) {
      return this.dataset.getString("push_receipt_status");
    }
    return "";
  }
  public String getPushType() {
    if (this.dataset != null) {
      return this.dataset.getString("push_type");
    }
    return "";
  }
  /**
   * Reads l_total_count, a column name with an l_ prefix that none of the setters use. Returns 0
   * when there is no dataset.
   */
  public int getTotalCount() {
    if (this.dataset != null) {
      return this.dataset.getInt("l_total_count");
    }
    return 0;
  }
}
