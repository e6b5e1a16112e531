/*
 * Serves function id 10940 by writing query conditions into the inherited dataset and reading
 * result columns back by name. Its getters cover the same columns as FinanceSecuEntrustQuery
 * except withdraw_flag. Its setters take begin_date and end_date in place of en_entrust_status,
 * query_mode and query_type. Each setter adds its column, appends a row only when none exists, and
 * writes the value, so setters never create a second row. A null dataset turns setters into no-ops
 * and makes getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 金融证券历史委托查询</p>
 */
public class FinanceSecuHistoryEntrustQuery extends TradePacket {
	
	//功能号
    public final static int functionId = 10940;
    
    /**
     * The buffer reaches the superclass constructor before setFunctionId, so the id is applied
     * after the buffer has been handled.
     */
    public FinanceSecuHistoryEntrustQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * Passes the id to the superclass; any setter called later does nothing if dataset is still
     * null.
     */
    public FinanceSecuHistoryEntrustQuery() {
        super(functionId);
    }

    /**
     * Trace on an empty dataset: setAllotNo("A") adds allot_no, sees zero rows, appends one and
     * writes A. Any later setter finds one row and writes into it without appending.
     */
    public void setAllotNo(String value) {
        if (dataset != null) {
        	dataset.addColumn("allot_no");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("allot_no", value);
		}
	}

    /**
     * begin_date and end_date are plain strings; neither their format nor their order is checked.
     */
    public void setBeginDate(String value) {
        if (dataset != null) {
        	dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("begin_date", value);
		}
	}

    public void setEndDate(String value) {
        if (dataset != null) {
        	dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("end_date", value);
		}
	}

    /**
     * position_str is both written here and read by getPositionStr, so a value from a reply can be
     * sent back unchanged.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
        	dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("position_str", value);
		}
	}

    public void setProdCode(String value) {
        if (dataset != null) {
        	dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prod_code", value);
		}
    }

    public void setProdtaNo(String value) {
        if (dataset != null) {
        	dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
		}
	}

    /**
     * request_num is held as a String; no range or numeric check is applied.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
        	dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("request_num", value);
		}
	}

    public void setSecumAccount(String value) {
        if (dataset != null) {
        	dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("secum_account", value);
		}
	}

    /**
     * Each getter returns dataset.getString for its column, or an empty string only when dataset
     * is null.
     */
    public String getAcceptNo() {
        if (dataset != null) {
            return dataset.getString("accept_no");
        }
        return "";
    }

    /**
     * allot_no is the one column here that has both a setter and a getter besides position_str,
     * prod_code, prodta_no and secum_account.
     */
    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    public String getBonusType() {
        if (dataset != null) {
            return dataset.getString("bonus_type");
        }
        return "";
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    public String getBusinessFrozenAmount() {
        if (dataset != null) {
            return dataset.getString("business_frozen_amount");
        }
        return "";
    }

    public String getBusinessFrozenBalance() {
        if (dataset != null) {
            return dataset.getString("business_frozen_balance");
        }
        return "";
    }

    public String getBusinessUnfrozenBalance() {
        if (dataset != null) {
            return dataset.getString("business_unfrozen_balance");
        }
        return "";
    }

    /**
     * Overrides the TradePacket accessor to read client_id from this packet's dataset, with the
     * same empty-string fallback.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    public String getClientRisklevel() {
        if (dataset != null) {
            return dataset.getString("client_risklevel");
        }
        return "";
    }

    public String getCollectDate() {
        if (dataset != null) {
            return dataset.getString("collect_date");
        }
        return "";
    }

    public String getConfirmBalance() {
        if (dataset != null) {
            return dataset.getString("confirm_balance");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }
        return "";
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

    /**
     * Overrides the inherited accessor in the same way, reading fund_account.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getFundExceedFlag() {
        if (dataset != null) {
            return dataset.getString("fund_exceed_flag");
        }
        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    public String getOriginalReportNo() {
        if (dataset != null) {
            return dataset.getString("original_report_no");
        }
        return "";
    }

    public String getOtcfirmId() {
        if (dataset != null) {
            return dataset.getString("otcfirm_id");
        }
        return "";
    }

    /**
     * Reads the column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getPrecontDate() {
        if (dataset != null) {
            return dataset.getString("precont_date");
        }
        return "";
    }

    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    public String getProdriskFlag() {
        if (dataset != null) {
            return dataset.getString("prodrisk_flag");
        }
        return "";
    }

    public String getProdriskLevel() {
        if (dataset != null) {
            return dataset.getString("prodrisk_level");
        }
        return "";
    }

    /**
     * Reads prodta_no, the same column setProdtaNo writes.
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    public String getProdType() {
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }

    public String getProdTypeAss() {
        if (dataset != null) {
            return dataset.getString("prod_type_ass");
        }
        return "";
    }

    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        }
        return "";
    }

    public String getTradeAccount() {
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }

    public String getUnfrozenAmount() {
        if (dataset != null) {
            return dataset.getString("unfrozen_amount");
        }
        return "";
    }

    public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }

    /**
     * Last getter; withdraw_status is read only, and there is no withdraw_flag getter in this
     * class.
     */
    public String getWithdrawStatus() {
        if (dataset != null) {
            return dataset.getString("withdraw_status");
        }
        return "";
    }

}
