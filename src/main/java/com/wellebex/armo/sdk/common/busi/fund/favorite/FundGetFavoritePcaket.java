/*
 * Favorite packet with op getfundfavorite that only reads values. It reads fundcode, fundnameabbr,
 * investmentstylename, investadvisorname and reportdate as strings, plus four doubles. The string
 * getters fall back to an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;

public class FundGetFavoritePcaket extends FundFavoritePacket {

	public FundGetFavoritePcaket(byte[] buff) {
		super(buff);
		// The op key is written after super(buff) has run and FundFavoritePacket has set type
		// fundfavorite.
		setClientId("getfundfavorite");
	}

	public FundGetFavoritePcaket() {
		setClientId("getfundfavorite");
	}

	public String getFundCode() {
		if (dataset != null)
			return dataset.getString("fundcode");
		return "";
	}

	public String getFundNameAbbr() {
		if (dataset != null)
			return dataset.getString("fundnameabbr");
		return "";
	}

	public String getInvestmentStyleName() {
		if (dataset != null)
			return dataset.getString("investmentstylename");
		return "";
	}

	public String getInvestAdvisorName() {
		if (dataset != null)
			return dataset.getString("investadvisorname");
		return "";
	}

	public String getReportDate() {
		if (dataset != null)
			return dataset.getString("reportdate");
		return "";
	}

	/**
	 * The netvalue, totalnetvalue, dailypercent and dailyvalue getters return 0.0 without a
	 * dataset, so a caller cannot tell that case from a stored zero.
	 */
	public double getNetValue() {
		if (dataset != null)
			return dataset.getDouble("netvalue");
		return 0.0;
	}

	public double getTotalNetValue() {
		if (dataset != null)
			return dataset.getDouble("totalnetvalue");
		return 0.0;
	}

	public double getDailyPercent() {
		if (dataset != null)
			return dataset.getDouble("dailypercent");
		return 0.0;
	}

	public double getDailyValue() {
		if (dataset != null)
			return dataset.getDouble("dailyvalue");
		return 0.0;
	}
}
