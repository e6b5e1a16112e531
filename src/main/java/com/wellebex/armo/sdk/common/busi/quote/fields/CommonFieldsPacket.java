/*
 * Read-only view of one instrument's snapshot: its identity, its day prices both as numbers and as
 * formatted text, and its traded totals and settlement figures.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;

public interface CommonFieldsPacket {

	CodeInfo getCodeInfo();

	String getName();

	float getLowPrice();

	String getLowPriceText();

	float getOpenPrice();

	String getOpenPriceText();

	float getPreClosePrice();

	String getPreClosePriceText();

	float getHighPrice();

	String getHighPriceText();

	float getLastPrice();

	String getLastPriceText();

	float getVolume();

	float getTurnover();

	long getAmount();

	float getSettlementPrice();

	long getPositionCount();

	int getUnit();

}
