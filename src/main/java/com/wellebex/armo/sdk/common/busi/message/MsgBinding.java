/*
 * Builds and reads the packet with function id 731001, a subclass of MsgSubPacket. Four setters
 * each put one string column into the dataset, adding a first row when there is none. Two getters
 * read error_info and error_no back, returning "" only when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.message;

public class MsgBinding extends MsgSubPacket
{
  public static final int packetId = 731001;

  public MsgBinding(byte[] pMsg) {
    super(pMsg);
    // The function id is set to 731001 after the parent has processed the bytes.
    setFunctionId(731001);
  }
  public MsgBinding() { super(731001); }

  public void setDeviceToken(String device_token)
  {
    // Returns without writing when there is no dataset. The other setters follow the same
    // add-column, ensure-row, update sequence.
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("device_token");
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
   * Overrides the parent's version. With a dataset present it returns whatever getString gives,
   * with no empty-string substitution for a null result.
   */
  @Override
  public String getErrorInfo() {
    if (this.dataset != null) {
      return this.dataset.getString("error_info");
    }
    return "";
  }
  /**
   * Same rule as getErrorInfo: "" when there is no dataset, otherwise the raw stored value.
   */
  public String getErrorNo()
  {
    if (this.dataset != null) {
      return this.dataset.getString("error_no");
    }
    return "";
  }
}
