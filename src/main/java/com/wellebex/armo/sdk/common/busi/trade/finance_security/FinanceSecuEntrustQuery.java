/*
 * Builds the request and reads the reply for function id 10452 on top of TradePacket, keeping
 * every value in the inherited dataset. Nine setters share one pattern: add the column, append a
 * row only if the dataset has none, then write the string into it. The getters read named columns
 * back. Every setter and getter first checks dataset for null: a setter then does nothing and a
 * getter returns an empty string. All values stay strings, so nothing here parses amounts, prices
 * or dates.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 金融证券委托查询</p>
 */
public class FinanceSecuEntrustQuery extends TradePacket {
	
	//功能号
    public final static int functionId = 10452;
    
    /**
     * The buffer goes to the superclass constructor first, and setFunctionId runs only after that.
     * The id is therefore applied after the superclass has handled the buffer.
     */
    public FinanceSecuEntrustQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * Passes the function id straight to the superclass constructor. Whether dataset is non-null
     * afterwards is decided there, and every setter below silently does nothing if it is null.
     */
    public FinanceSecuEntrustQuery() {
        super(functionId);
    }

    /**
     * Worked trace on an empty dataset: setAllotNo("A") adds allot_no, finds zero rows, appends
     * one and writes A. A following setProdCode("P") adds prod_code, sees one row, appends nothing
     * and writes P, so both values share that row.
     */
    public void setAllotNo(String value) {
        if (dataset != null) {
        	dataset.addColumn("allot_no");
            // A row is appended only when none exists, so successive setters never add a second
            // row and updateString is never called on a dataset with no rows.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            // Calling the same setter again writes into the existing row instead of appending
            // another.
            dataset.updateString("allot_no", value);
		}
	}

    /**
     * Same add-column, ensure-row, write pattern as setAllotNo, applied to en_entrust_status.
     */
    public void setEnEntrustStatus(String value) {
        if (dataset != null) {
        	dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("en_entrust_status", value);
		}
	}

    /**
     * position_str is also read back by getPositionStr under the same column name, so a value
     * taken from a reply can be passed in here unchanged.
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
     * query_mode and query_type are sent as plain strings, and no value is checked or restricted
     * here.
     */
    public void setQueryMode(String value) {
        if (dataset != null) {
        	dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
		}
	}

    public void setQueryType(String value) {
        if (dataset != null) {
        	dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("query_type", value);
		}
	}

    /**
     * request_num is taken as a String, not a number, so formatting the count is left to the
     * caller.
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

    /**
     * Last input setter; secum_account is also read by getSecumAccount from the same column.
     */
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
     * Getters return an empty string only when dataset is null. Otherwise the result is whatever
     * dataset.getString gives for the column, so an empty string alone does not show whether the
     * packet has a dataset.
     */
    public String getAcceptNo() {
        if (dataset != null) {
            return dataset.getString("accept_no");
        }
        return "";
    }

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
     * Overrides the TradePacket accessor so the client id comes from the client_id column of this
     * packet's dataset, with the same empty-string fallback.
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
     * Like getClientId, overrides the inherited accessor and reads fund_account from the dataset.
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
     * Reads the same position_str column that setPositionStr writes.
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
     * Reads prodta_no, the column setProdtaNo writes.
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
     * withdraw_flag is read only; no setter in this class writes it.
     */
    public String getWithdrawFlag() {
        if (dataset != null) {
            return dataset.getString("withdraw_flag");
        }
        return "";
    }

    public String getWithdrawStatus() {
        if (dataset != null) {
            return dataset.getString("withdraw_status");
        }
        return "";
    }

}
