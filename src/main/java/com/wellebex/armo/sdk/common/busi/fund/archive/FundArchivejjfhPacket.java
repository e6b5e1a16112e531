/*
 * Tags a packet with the getfundarchivejjfh op, built fresh or from received bytes, and reads the
 * value field of its dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivejjfhPacket extends FundArchivePacket
{

  public FundArchivejjfhPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivejjfh");
  }

  public FundArchivejjfhPacket()
  {
    setOp("getfundarchivejjfh");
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
