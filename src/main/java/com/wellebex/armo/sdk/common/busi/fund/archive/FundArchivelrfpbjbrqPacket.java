/*
 * Tags a packet with the getfundarchivelrfpb op, built fresh or from received bytes, and gives
 * read-only access to the displayname, reportdate and reporttype fields of its dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivelrfpbjbrqPacket extends FundArchivePacket
{

  public FundArchivelrfpbjbrqPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivelrfpb");
  }

  public FundArchivelrfpbjbrqPacket()
  {
    // The parent's no-argument constructor runs implicitly before the op is set.
    setOp("getfundarchivelrfpb");
  }

	/**
	 * <DD>名称:	displayname
	 * <br>描述:
	 */
  public String getDisplayName()
  {
    // When there is no dataset, this returns an empty string and does no lookup.
    if (dataset != null)
      return dataset.getString("displayname");
    else
      return "";
  }


	/**
	 * <DD>名称:	reportdate
	 * <br>描述:
	 */
  public String getReportDate()
  {
    if (dataset != null)
      return dataset.getString("reportdate");
    else
      return "";
  }


	/**
	 * <DD>名称:	reporttype
	 * <br>描述:
	 */
  public String getReportType()
  {
    if (dataset != null)
      return dataset.getString("reporttype");
    else
      return "";
  }

}
