/*
 * Carries the request and reply fields for function id 10415 in the inherited dataset. Seven
 * setters each add their column, append a row only if none exists, and write a string. Two getters
 * read init_date and serial_no, returning an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 金融证券转换</p>
 */
public class FinanceSecuExchange extends TradePacket {
	
	//功能号
    public final static int functionId = 10415;
    
    /**
     * The superclass handles the buffer before the function id is set.
     */
    public FinanceSecuExchange(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }

    public FinanceSecuExchange() {
        super(functionId);
    }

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
     * amount is carried as a String, so no numeric check or rounding happens here.
     */
    public void setAmount(String value) {
        if (dataset != null) {
        	dataset.addColumn("amount");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("amount", value);
		}
	}

    public void setExceedflag(String value) {
        if (dataset != null) {
        	dataset.addColumn("exceedflag");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("exceedflag", value);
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
     * switch_prod_code goes into the same row as prod_code, because only the first setter call on
     * an empty dataset appends a row.
     */
    public void setSwitchProdCode(String value) {
        if (dataset != null) {
        	dataset.addColumn("switch_prod_code");
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("switch_prod_code", value);
		}
	}

    /**
     * No setter in this class writes init_date or serial_no, so these two getters only ever return
     * values present in the dataset as it stands.
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
   
}
