/*
 * Tags a packet with the getfundarchivedxjg op, built fresh or from received bytes, and reads the
 * value field of its dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivedxjgPacket extends FundArchivePacket
{

  public FundArchivedxjgPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivedxjg");
  }

  public FundArchivedxjgPacket()
  {
    setOp("getfundarchivedxjg");
  }

	/**
	 * 名称:	value<br>描述:
	 */
  public String getValue()
  {
    // Returns an empty string when no dataset is attached.
    if (dataset != null)
      return dataset.getString("value");
    else
      return "";
  }

}
