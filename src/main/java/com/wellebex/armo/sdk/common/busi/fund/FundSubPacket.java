/*
 * Builds a table packet tagged with operation 105 and function 210, either fresh or from received
 * bytes, and stores a fixed client id in its dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class FundSubPacket extends TablePacket {
  public FundSubPacket(byte[] buff) {
    super(buff);
    // On the byte-array path the ids are set only after the parent constructor has run on the
    // bytes.
    setOperationId(105);
    setFunctionId(210);
    setClientId("sampleclient");
  }

  public FundSubPacket() {
    super(105, 210);
    setClientId("sampleclient");
  }

  protected void setType(String type) {
    if (dataset != null) {
      dataset.setString("type", type);
    }
  }

  private void setClientId(String clientId) {
    if (dataset != null) {
      dataset.setString("clientid", clientId);
    }
  }
}
