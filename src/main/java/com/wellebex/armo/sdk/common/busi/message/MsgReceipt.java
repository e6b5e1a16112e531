/*
 * Builds the packet with function id 731009 on MsgSubPacket. Four setters write string columns
 * into the single first row, creating it when the dataset is empty and doing nothing when the
 * dataset is null. The error_info and error_no getters read values back, with "" used only for an
 * absent dataset.
 */
package com.wellebex.armo.sdk.common.busi.message;

public class MsgReceipt extends MsgSubPacket
{
  public static final int packetId = 731009;

  public MsgReceipt(byte[] pMsg) {
    super(pMsg);
    // The parent handles pMsg first, and then the function id is set to 731009.
    setFunctionId(731009);
  }
  public MsgReceipt() { super(731009); }

  public void setPushCtype(String push_ctype)
  {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_ctype");
    // The row is appended only once, so the later setters write into that same row.
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_ctype", push_ctype);
  }
  public void setPushMsgId(String push_msg_id) {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_msg_id");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    this.dataset.updateString("push_msg_id", push_msg_id);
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
   * Overrides the parent. The stored value is returned directly, so a present dataset may still
   * yield null.
   */
  @Override
  public String getErrorInfo() {
    if (this.dataset != null) {
      return this.dataset.getString("error_info");
    }
    return "";
  }
  /**
   * Uses the same rule for error_no: "" without a dataset, otherwise the raw stored value.
   */
  public String getErrorNo()
  {
    if (this.dataset != null) {
      return this.dataset.getString("error_no");
    }
    return "";
  }
}
