/*
 * Under the same getfundarchivezcpz op as FundArchivezcpzjbrqPacket, this lets a caller write
 * reportdate into the dataset and read back its value field.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivezcpzxxPacket extends FundArchivePacket
{

  public FundArchivezcpzxxPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivezcpz");
  }

  public FundArchivezcpzxxPacket()
  {
    setOp("getfundarchivezcpz");
  }

	/**
	 * <DD>名称:	reportdate
	 * <br>描述:
	 */
  public void setReportDate(String reportdate)
  {
    // When there is no dataset, the date is dropped without any error.
    if (dataset != null)
      dataset.setString("reportdate", reportdate);
  }

	/**
	 * 名称:	value<br>描述:
	 */
  public String getValue()
  {
    if (dataset != null)
      return dataset.getString("value");
    else
      return "";
  }

}
