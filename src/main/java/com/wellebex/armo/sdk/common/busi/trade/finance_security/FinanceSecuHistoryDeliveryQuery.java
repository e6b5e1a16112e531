/*
 * Handles function id 10941 through the inherited dataset: seven setters supply query conditions
 * and the getters read result columns by name. Each setter adds its column, appends a row only if
 * the dataset has none, and writes the string there, so these setters never add more than one row.
 * With a null dataset, setters do nothing and getters return an empty string. The setters match
 * those of FinanceSecuHistoryDealQuery, while the columns read differ, for example business_id,
 * report_time and seat_no.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 金融证券历史交割查询</p>
 */
public class FinanceSecuHistoryDeliveryQuery extends TradePacket {
	
	//功能号
    public final static int functionId = 10941;
    
    /**
     * The superclass processes the buffer before the function id is set.
     */
    public FinanceSecuHistoryDeliveryQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }

    public FinanceSecuHistoryDeliveryQuery() {
        super(functionId);
    }

    /**
     * On an empty dataset the first setter called, whichever it is, appends the one row; later
     * setters write into it. begin_date is not compared with end_date here.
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

    public void setPositionStr(String value) {
        if (dataset != null) {
        	dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("position_str", value);
		}
	}

    /**
     * prod_code is sent as given and is also read back by getProdCode under the same name.
     */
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
     * request_num stays a String and is not bounded or converted.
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
     * Getters read one named column each and fall back to an empty string only when dataset is
     * null, not when the column is absent or empty.
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    public String getBusinessId() {
        if (dataset != null) {
            return dataset.getString("business_id");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * fare0 to fare3 and farex are separate string columns, with no totalling or numeric parsing.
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

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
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

    /**
     * Reads the same column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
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

    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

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

    /**
     * report_time and seat_no are read only; no setter here writes them.
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * Last getter, reading the secum_account column that setSecumAccount writes.
     */
    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

}
