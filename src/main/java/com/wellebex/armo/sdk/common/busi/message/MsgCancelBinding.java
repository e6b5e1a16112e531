/*
 * Builds and reads the packet with function id 731002 on MsgSubPacket. It has the same four string
 * columns as the 731001 packet. Each setter adds its column, creates the first row if the dataset
 * is empty, and stores the value. It skips everything when the dataset is null. The error getters
 * read error_info and error_no back.
 */
package com.wellebex.armo.sdk.common.busi.message;

public class MsgCancelBinding extends MsgSubPacket
{
  public static final int packetId = 731002;

  public MsgCancelBinding(byte[] pMsg) {
    super(pMsg);
    // The bytes are handled by the parent first. The function id is then set to 731002.
    setFunctionId(731002);
  }
  public MsgCancelBinding() { super(731002); }

  public void setDeviceToken(String device_token)
  {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("device_token");
    // A row is appended only for an empty dataset, so successive setters share one row.
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("device_token", device_token);
  }
  public void setPushCtype(String push_ctype) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_ctype");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_ctype", push_ctype);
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
   * Returns "" only when there is no dataset. A present dataset's value is returned as getString
   * gives it, without replacing null.
   */
  @Override
  public String getErrorInfo() {
    if (this.dataset != null) {
      return this.dataset.getString("error_info");
    }
    return "";
  }
  /**
   * Mirrors getErrorInfo for error_no, with the same "" fallback.
   */
  public String getErrorNo()
  {
    if (this.dataset != null) {
      return this.dataset.getString("error_no");
    }
    return "";
  }
}
