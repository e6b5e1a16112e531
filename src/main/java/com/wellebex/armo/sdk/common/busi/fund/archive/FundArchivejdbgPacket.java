/*
 * Tags a packet with the getfundarchivejdbg op, built fresh or from received bytes, and lets a
 * caller set a page number and read pages, id, title and date from the dataset. The id is read
 * here as an int, and FundArchivejdbgByIdPacket sets it as an int.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivejdbgPacket extends FundArchivePacket
{

  public FundArchivejdbgPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivejdbg");
  }

  public FundArchivejdbgPacket()
  {
    setOp("getfundarchivejdbg");
  }

	/**
	 * <DD>名称:	page
	 * <br>描述:
	 */
  public void setPage(int page)
  {
    // Does nothing when there is no dataset.
    if (dataset != null)
      dataset.setInt("page", page);
  }

	/**
	 * <DD>名称:	pages
	 * <br>描述:
	 */
  public int getPages()
  {
    // Returns 0 without any lookup when no dataset exists.
    if (dataset != null)
      return dataset.getInt("pages");
    else
      return 0;
  }


	/**
	 * <DD>名称:	id
	 * <br>描述:
	 */
  public int getId()
  {
    if (dataset != null)
      return dataset.getInt("id");
    else
      return 0;
  }


	/**
	 * <DD>名称:	title
	 * <br>描述:
	 */
  public String getTitle()
  {
    // Returns an empty string when there is no dataset.
    if (dataset != null)
      return dataset.getString("title");
    else
      return "";
  }


	/**
	 * <DD>名称:	date
	 * <br>描述:
	 */
  public String getDate()
  {
    if (dataset != null)
      return dataset.getString("date");
    else
      return "";
  }

}
