/*
 * Wraps function id 10943 as a TradePacket whose seven setters put query conditions into the
 * inherited dataset and whose getters read result columns by name. Each setter adds its column,
 * appends one row only when the dataset is empty, and writes the value there. A null dataset makes
 * setters do nothing and makes every getter return an empty string. Only position_str, prod_code,
 * prodta_no and secum_account are both set and read; the rest are inputs only or outputs only.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 金融证券历史成交查询</p>
 */
public class FinanceSecuHistoryDealQuery extends TradePacket {
	
	//功能号
    public final static int functionId = 10943;
    
    /**
     * The buffer is passed to the superclass constructor before setFunctionId runs, so the id
     * assignment follows whatever that constructor does with the buffer.
     */
    public FinanceSecuHistoryDealQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * Hands the id to the superclass; dataset must be non-null afterwards for any setter here to
     * take effect.
     */
    public FinanceSecuHistoryDealQuery() {
        super(functionId);
    }

    /**
     * Example on an empty dataset: setBeginDate(b) adds begin_date, appends the single row and
     * writes b. setEndDate(e) then adds end_date and writes e into that same row, since the row
     * count is already one. The order of the two dates is not checked.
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

    /**
     * end_date is written as given; its string format is not validated here.
     */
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
     * Writes position_str, which getPositionStr reads back from the same column name.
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
     * request_num is a String like every other input; the packet neither converts nor bounds it.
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
     * Like the other setters, this one only adds a column and overwrites a value; no setter here
     * ever removes or clears anything.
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
     * Each result getter returns dataset.getString for one fixed column, or an empty string when
     * dataset is null. The return value alone cannot tell a missing dataset from an empty field.
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getBusinessStatus() {
        if (dataset != null) {
            return dataset.getString("business_status");
        }
        return "";
    }

    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    public String getBusinessTimes() {
        if (dataset != null) {
            return dataset.getString("business_times");
        }
        return "";
    }

    public String getCompactId() {
        if (dataset != null) {
            return dataset.getString("compact_id");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * fare0 through fare3 and farex are five separate columns, each read as a string; nothing here
     * sums or parses them.
     */
    public String getFare0() {
        if (dataset != null) {
            return dataset.getString("fare0");
        }
        return "";
    }

    public String getFare1() {
        if (dataset != null) {
            return dataset.getString("fare1");
        }
        return "";
    }

    public String getFare2() {
        if (dataset != null) {
            return dataset.getString("fare2");
        }
        return "";
    }

    public String getFare3() {
        if (dataset != null) {
            return dataset.getString("fare3");
        }
        return "";
    }

    public String getFarex() {
        if (dataset != null) {
            return dataset.getString("farex");
        }
        return "";
    }

    /**
     * init_date is read only; no setter in this class writes it.
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getInvPromiseNo() {
        if (dataset != null) {
            return dataset.getString("inv_promise_no");
        }
        return "";
    }

    public String getOccurAmount() {
        if (dataset != null) {
            return dataset.getString("occur_amount");
        }
        return "";
    }

    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    public String getOppoStkaccount() {
        if (dataset != null) {
            return dataset.getString("oppo_stkaccount");
        }
        return "";
    }

    public String getOtcfirmId() {
        if (dataset != null) {
            return dataset.getString("otcfirm_id");
        }
        return "";
    }

    public String getOtherClientId() {
        if (dataset != null) {
            return dataset.getString("other_client_id");
        }
        return "";
    }

    public String getOtherTransaccount() {
        if (dataset != null) {
            return dataset.getString("other_transaccount");
        }
        return "";
    }

    /**
     * Reads back the column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getPostAmount() {
        if (dataset != null) {
            return dataset.getString("post_amount");
        }
        return "";
    }

    public String getPostBalance() {
        if (dataset != null) {
            return dataset.getString("post_balance");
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

    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
        }
        return "";
    }

    /**
     * prodta_no is shared with setProdtaNo, while prod_type, prod_type_ass and the later columns
     * are read only.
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

    public String getQuoteNo() {
        if (dataset != null) {
            return dataset.getString("quote_no");
        }
        return "";
    }

    /**
     * remark is returned exactly as dataset.getString yields it.
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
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

    /**
     * Last getter; like the rest it reads a single named column and does no further lookup or
     * conversion.
     */
    public String getTradeAccount() {
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }

}
