/*
 * Tags a packet with the getfundarchivendbg op, built fresh or from received bytes. A caller sets
 * the page and id ints in the dataset, then reads code, pages, subtitle, title, content and date
 * back from it. FundArchivendbgPacket uses the same op, but it sets only page and reads id as an
 * int.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivendbgByIdPacket extends FundArchivePacket
{

  public FundArchivendbgByIdPacket(byte[] buff)
  {
    super(buff);
    setOp("getfundarchivendbg");
  }

  public FundArchivendbgByIdPacket()
  {
    setOp("getfundarchivendbg");
  }

	/**
	 * <DD>名称:	page
	 * <br>描述:
	 */
  public void setPage(int page)
  {
    // Both setters do nothing when the dataset is null, so any value set on such a packet is lost.
    if (dataset != null)
      dataset.setInt("page", page);
  }

	/**
	 * <DD>名称:	id
	 * <br>描述:
	 */
  public void setId(int id)
  {
    if (dataset != null)
      dataset.setInt("id", id);
  }

	/**
	 * <DD>名称:	code
	 * <br>描述:
	 */
  public String getCode()
  {
    if (dataset != null)
      return dataset.getString("code");
    else
      return "";
  }


	/**
	 * <DD>名称:	pages
	 * <br>描述:
	 */
  public int getPages()
  {
    // When no dataset exists, int fields fall back to 0 and string fields to an empty string.
    if (dataset != null)
      return dataset.getInt("pages");
    else
      return 0;
  }


	/**
	 * <DD>名称:	subtitle
	 * <br>描述:
	 */
  public String getSubtitle()
  {
    // The text getters below all follow the same empty-string fallback.
    if (dataset != null)
      return dataset.getString("subtitle");
    else
      return "";
  }


	/**
	 * <DD>名称:	title
	 * <br>描述:
	 */
  public String getTitle()
  {
    if (dataset != null)
      return dataset.getString("title");
    else
      return "";
  }


	/**
	 * <DD>名称:	content
	 * <br>描述:
	 */
  public String getContent()
  {
    if (dataset != null)
      return dataset.getString("content");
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
