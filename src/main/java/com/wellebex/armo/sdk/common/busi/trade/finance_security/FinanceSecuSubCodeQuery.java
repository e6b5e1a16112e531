/*
 * Builds a trade packet tagged with function id 10070 and reads its reply, keeping every field in
 * the inherited dataset. Request values go in through the set methods: each one adds its column,
 * creates the first row if there is none and writes the string there. Reply values come out
 * through the get methods, each of which reads one named column. Every accessor first checks that
 * dataset is non-null; if it is null, setters do nothing and getters return an empty string.
 * Setters and getters only meet on columns both name, such as prod_code or position_str, and most
 * getters read columns that no setter here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubCodeQuery extends  TradePacket
{
	/**
	 * The no-argument constructor passes this id to the superclass, and the byte-array constructor
	 * forces it onto packets built from bytes.
	 */
	public static final int FUNCTION_ID = 10070;

	/**
	 * Wraps received bytes. Java requires the superclass to build the packet from them first, and
	 * only after that is the function id set.
	 */
	public FinanceSecuSubCodeQuery(byte[] abyte0)
	{
		super(abyte0);
		// This runs after super(abyte0), so FUNCTION_ID replaces any function id the superclass
		// assigned while reading the bytes.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Creates an empty outgoing packet. The superclass receives FUNCTION_ID directly, so no
	 * separate setFunctionId call is needed.
	 */
	public FinanceSecuSubCodeQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * Every set method below follows the same pattern. If a dataset exists, the column is added, a
	 * row is appended only when the row count is 0, and the string is written under the column
	 * name. Example: on a fresh packet, setAssessLevel("1") sees 0 rows, appends one and writes
	 * "1". A following setProdCode sees 1 row and writes into it, so all request fields land in
	 * one row instead of one row each.
	 */
	public void setAssessLevel(String s) {
		// Without a dataset the value is dropped silently, and no exception tells the caller the
		// field was not set.
		if (dataset != null) {
			dataset.addColumn("assess_level");
			// This guard keeps successive setters from appending extra rows. Without it, the
			// request would be spread over several rows.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("assess_level", s);
		}
	}

	/**
	 * Writes en_prodrisk_level, which no getter here reads; getProdriskLevel reads the different
	 * column prodrisk_level.
	 */
	public void setEnProdriskLevel(String s) {
		if (dataset != null) {
			dataset.addColumn("en_prodrisk_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prodrisk_level", s);
		}
	}

	/**
	 * Writes en_prod_status, which no getter here reads; getProdStatus reads prod_status instead.
	 */
	public void setEnProdStatus(String s) {
		if (dataset != null) {
			dataset.addColumn("en_prod_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prod_status", s);
		}
	}

	/**
	 * money_type is written here and read back by getMoneyType, one of the few columns used in
	 * both directions.
	 */
	public void setMoneyType(String s) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", s);
		}
	}

	/**
	 * Writes position_str, the same column getPositionStr reads, so a string taken from one reply
	 * packet can be set unchanged on a new request.
	 */
	public void setPositionStr(String s) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	public void setProdCode(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", s);
		}
	}

	public void setProdInternalCode(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_internal_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_internal_code", s);
		}
	}

	public void setProdtaNo(String s) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}
	}

	public void setProdType(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", s);
		}
	}

	public void setProdTypeAss(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_type_ass");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type_ass", s);
		}
	}

	/**
	 * request_num is only written in this class; there is no matching getter.
	 */
	public void setRequestNum(String s) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	public void setStraddleType(String s) {
		if (dataset != null) {
			dataset.addColumn("straddle_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("straddle_type", s);
		}
	}

	/**
	 * Every get method below follows the same pattern. If a dataset exists it returns
	 * dataset.getString for its column, otherwise an empty string, so callers cannot tell a
	 * missing dataset from an empty value.
	 */
	public String getAllotLimitshare() {
		if (dataset != null)
			return dataset.getString("allot_limitshare");
		else
			return "";
	}

	/**
	 * Reads allot_limitshare2, a separate column from allot_limitshare; neither getter falls back
	 * on the other.
	 */
	public String getAllotLimitshare2() {
		if (dataset != null)
			return dataset.getString("allot_limitshare2");
		else
			return "";
	}

	/**
	 * Reads the same column setAssessLevel writes, so on a packet built locally it returns the
	 * request value just set.
	 */
	public String getAssessLevel() {
		if (dataset != null)
			return dataset.getString("assess_level");
		else
			return "";
	}

	public String getEnAllowBusin() {
		if (dataset != null)
			return dataset.getString("en_allow_busin");
		else
			return "";
	}

	public String getInvestKind() {
		if (dataset != null)
			return dataset.getString("invest_kind");
		else
			return "";
	}

	public String getInvestType() {
		if (dataset != null)
			return dataset.getString("invest_type");
		else
			return "";
	}

	public String getIpoBeginDate() {
		if (dataset != null)
			return dataset.getString("ipo_begin_date");
		else
			return "";
	}

	public String getIpoEndDate() {
		if (dataset != null)
			return dataset.getString("ipo_end_date");
		else
			return "";
	}

	public String getIssuePrice() {
		if (dataset != null)
			return dataset.getString("issue_price");
		else
			return "";
	}

	public String getMatchCode() {
		if (dataset != null)
			return dataset.getString("match_code");
		else
			return "";
	}

	public String getMaxAllotratio() {
		if (dataset != null)
			return dataset.getString("max_allotratio");
		else
			return "";
	}

	public String getMaxPdshare() {
		if (dataset != null)
			return dataset.getString("max_pdshare");
		else
			return "";
	}

	public String getMaxSubscribeNum() {
		if (dataset != null)
			return dataset.getString("max_subscribe_num");
		else
			return "";
	}

	public String getMinShare() {
		if (dataset != null)
			return dataset.getString("min_share");
		else
			return "";
	}

	public String getMinShare2() {
		if (dataset != null)
			return dataset.getString("min_share2");
		else
			return "";
	}

	public String getMinsize() {
		if (dataset != null)
			return dataset.getString("minsize");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getNav() {
		if (dataset != null)
			return dataset.getString("nav");
		else
			return "";
	}

	public String getOpenShare() {
		if (dataset != null)
			return dataset.getString("open_share");
		else
			return "";
	}

	public String getOrgAppendBalance() {
		if (dataset != null)
			return dataset.getString("org_append_balance");
		else
			return "";
	}

	public String getOrgAppendBalance2() {
		if (dataset != null)
			return dataset.getString("org_append_balance2");
		else
			return "";
	}

	public String getOrgLowlimitBalance() {
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance");
		else
			return "";
	}

	public String getOrgLowlimitBalance2() {
		if (dataset != null)
			return dataset.getString("org_lowlimit_balance2");
		else
			return "";
	}

	public String getParValue() {
		if (dataset != null)
			return dataset.getString("par_value");
		else
			return "";
	}

	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getProdaliasName() {
		if (dataset != null)
			return dataset.getString("prodalias_name");
		else
			return "";
	}

	public String getProdBeginDate() {
		if (dataset != null)
			return dataset.getString("prod_begin_date");
		else
			return "";
	}

	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdcodeCtrlstr() {
		if (dataset != null)
			return dataset.getString("prodcode_ctrlstr");
		else
			return "";
	}

	public String getProdcodeType() {
		if (dataset != null)
			return dataset.getString("prodcode_type");
		else
			return "";
	}

	public String getProdcompanyName() {
		if (dataset != null)
			return dataset.getString("prodcompany_name");
		else
			return "";
	}

	public String getProdEndDate() {
		if (dataset != null)
			return dataset.getString("prod_end_date");
		else
			return "";
	}

	public String getProdInterest() {
		if (dataset != null)
			return dataset.getString("prod_interest");
		else
			return "";
	}

	public String getProdInternalCode() {
		if (dataset != null)
			return dataset.getString("prod_internal_code");
		else
			return "";
	}

	public String getProdManager() {
		if (dataset != null)
			return dataset.getString("prod_manager");
		else
			return "";
	}

	public String getProdMaxBala() {
		if (dataset != null)
			return dataset.getString("prod_max_bala");
		else
			return "";
	}

	public String getProdMinBala() {
		if (dataset != null)
			return dataset.getString("prod_min_bala");
		else
			return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	public String getProdpreRatio() {
		if (dataset != null)
			return dataset.getString("prodpre_ratio");
		else
			return "";
	}

	public String getProdPutPrice() {
		if (dataset != null)
			return dataset.getString("prod_put_price");
		else
			return "";
	}

	/**
	 * Reads prodrisk_level, not the en_prodrisk_level column that setEnProdriskLevel writes.
	 */
	public String getProdriskLevel() {
		if (dataset != null)
			return dataset.getString("prodrisk_level");
		else
			return "";
	}

	public String getProdspellCode() {
		if (dataset != null)
			return dataset.getString("prodspell_code");
		else
			return "";
	}

	public String getProdSponsor() {
		if (dataset != null)
			return dataset.getString("prod_sponsor");
		else
			return "";
	}

	/**
	 * Reads prod_status, not the en_prod_status column that setEnProdStatus writes.
	 */
	public String getProdStatus() {
		if (dataset != null)
			return dataset.getString("prod_status");
		else
			return "";
	}

	public String getProdsubRate() {
		if (dataset != null)
			return dataset.getString("prodsub_rate");
		else
			return "";
	}

	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getProdTerm() {
		if (dataset != null)
			return dataset.getString("prod_term");
		else
			return "";
	}

	public String getProdTrustee() {
		if (dataset != null)
			return dataset.getString("prod_trustee");
		else
			return "";
	}

	public String getProdType() {
		if (dataset != null)
			return dataset.getString("prod_type");
		else
			return "";
	}

	public String getProdTypeAss() {
		if (dataset != null)
			return dataset.getString("prod_type_ass");
		else
			return "";
	}

	public String getPromBeginDate() {
		if (dataset != null)
			return dataset.getString("prom_begin_date");
		else
			return "";
	}

	public String getPromEndDate() {
		if (dataset != null)
			return dataset.getString("prom_end_date");
		else
			return "";
	}

	public String getPromfareRate() {
		if (dataset != null)
			return dataset.getString("promfare_rate");
		else
			return "";
	}

	public String getPromScale() {
		if (dataset != null)
			return dataset.getString("prom_scale");
		else
			return "";
	}

	public String getRedemptionUnit() {
		if (dataset != null)
			return dataset.getString("redemption_unit");
		else
			return "";
	}

	public String getSevenIncomeRatio() {
		if (dataset != null)
			return dataset.getString("seven_income_ratio");
		else
			return "";
	}

	public String getStraddleType() {
		if (dataset != null)
			return dataset.getString("straddle_type");
		else
			return "";
	}

	public String getSubUnit() {
		if (dataset != null)
			return dataset.getString("sub_unit");
		else
			return "";
	}

	public String getTrusteeBank() {
		if (dataset != null)
			return dataset.getString("trustee_bank");
		else
			return "";
	}
	/**
	 * A braced form of the same null check. It behaves like the other getters and returns an empty
	 * string when there is no dataset.
	 */
	public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        } else {
            return "";
        }
    }
}
