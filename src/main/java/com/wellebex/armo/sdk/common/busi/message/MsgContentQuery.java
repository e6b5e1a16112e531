/*
 * Builds the packet with function id 731004 on MsgSubPacket. It writes push_msg_id into the first
 * dataset row and reads msg_content back.
 */
package com.wellebex.armo.sdk.common.busi.message;

public class MsgContentQuery extends MsgSubPacket
{
  public static final int packetId = 731004;

  public MsgContentQuery(byte[] pMsg) {
    super(pMsg);
    setFunctionId(731004);
  }
  public MsgContentQuery() { super(731004); }

  public void setPushMsgId(String push_msg_id)
  {
    if (this.dataset == null) {
      return;
    }
    this.dataset.addColumn("push_msg_id");
    if (this.dataset.getRowCount() == 0) {
      this.dataset.appendRow();
    }
    // The value lands in the row appended above when the dataset was empty.
    this.dataset.updateString("push_msg_id", push_msg_id);
  }
  /**
   * Returns "" only when there is no dataset. Otherwise it passes through what getString returns.
   */
  public String getMsgContent() {
    if (this.dataset != null) {
      return this.dataset.getString("msg_content");
    }
    return "";
  }
}
