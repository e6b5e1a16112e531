/*
 * Builds the packet for function 818267. It sends application, identity and version values in one
 * dataset row and exposes a wide set of broker parameter columns through getters. The no-argument
 * constructor stores the version "1.1.0" when no non-empty version is present yet, and that write
 * creates the row the other setters then share. Each getter returns its stored value only when
 * that value is non-null and non-empty. Otherwise it returns a fixed fallback, also used for a
 * null dataset: "" for most columns, "1.1.0" for the version, "8" for trade_type and "1" for
 * is_centralized.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBrokerParamFullPacket extends MdbPacket {
    public final static int MDB_BROKER_PARAM_FULL_FUNC_ID = 818267;

    /**
      * 反序列用的构造函数。
      * @param buf 构成本对象的字节列表。
      */
    public MdbBrokerParamFullPacket(byte[] buf) {
        // After base parsing, the function id is forced to 818267 whatever the buffer carried.
        super(buf);
        setFunctionId(MDB_BROKER_PARAM_FULL_FUNC_ID);
    }

    /**
      * 构造函数。
      */
    public MdbBrokerParamFullPacket() {
        super(MDB_BROKER_PARAM_FULL_FUNC_ID);
        // Reading before writing means a new packet stores the fallback version "1.1.0". With a
        // null dataset both calls do nothing.
        setVersion(getVersion());
    }

    public void setAppType(String AppType) {
		if (dataset != null) {
			dataset.addColumn("app_type");
			int rows = dataset.getRowCount();
			// A row is appended only while the dataset is empty, so all the setters in this class
			// fill the same single row.
			if (rows == 0) {
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("app_type", AppType);
		}
	}

    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            // Like every setter here, it writes the string as given with no format check, and with
            // a null dataset it does nothing.
            dataset.updateString("cert_id", certId);
        }
    }

    public void setInstId(String instId) {
        if (dataset != null) {
            dataset.addColumn("inst_id");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            dataset.updateString("inst_id", instId);
        }
    }

    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            dataset.updateString("version", version);
        }
    }

    public String getAppNo() {
        if (dataset == null) {
            return "";
        }

        // The emptiness test uses tmp, and the return value is a second getString call on the same
        // column. Every getter in this class follows this pattern.
        String tmp = (String) dataset.getString("app_no");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("app_no");
        } else {
            return "";
        }
    }

    public String getAppType() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("app_type");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("app_type");
        } else {
            return "";
        }
    }

    public String getAuthProductType() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("auth_product_type");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("auth_product_type");
        } else {
            return "";
        }
    }

    public String getBrokerId() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("broker_id");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_id");
        } else {
            return "";
        }
    }

    public String getBrokerIntr() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("broker_intr");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_intr");
        } else {
            return "";
        }
    }

    public String getBrokerName() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("broker_name");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_name");
        } else {
            return "";
        }
    }

    public String getCompId() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("comp_id");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("comp_id");
        } else {
            return "";
        }
    }

    public String getExchangeType() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("exchange_type");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }

    public String getInputContent() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("input_content");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("input_content");
        } else {
            return "";
        }
    }

    /**
     * The fallback "1.1.0" matches the value the no-argument constructor stores.
     */
    public String getVersion() {
        if (dataset == null) {
            return "1.1.0";
        }

        String tmp = (String) dataset.getString("version");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("version");
        } else {
            return "1.1.0";
        }
    }

    public String getMacsAddress() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("macs_address");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("macs_address");
        } else {
            return "";
        }
    }
    
    /**
     * Falls back to "8" instead of "". For example, a null dataset or a trade_type that is null or
     * "" yields "8", while a stored "2" is returned unchanged.
     */
    public String getTradeType() {
    	if (dataset == null) {
            return "8";
        }

        String tmp = (String) dataset.getString("trade_type");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("trade_type");
        } else {
            return "8";
        }
    }
    
    /**
     * The logo address is returned as stored, with no check of its form.
     */
    public String getBrokerLogoAddress() {
    	if (dataset == null) {
    		return "";
    	}
    	
    	String tmp = (String) dataset.getString("broker_logo_address");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_logo_address");
        } else {
            return "";
        }
    }
    
    /**
     * Falls back to "1". A null dataset or an empty is_centralized column yields "1", so this
     * getter never returns "".
     */
    public String getIsCentralized() {
    	if (dataset == null) {
            return "1";
        }

        String tmp = (String) dataset.getString("is_centralized");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("is_centralized");
        } else {
            return "1";
        }
    }
    
    /**
     * The three user_param getters give "" when the dataset is null or the value is null or empty,
     * so a caller cannot tell an unset parameter from an empty one.
     */
    public String getUserParam1() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("user_param1");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("user_param1");
        } else {
            return "";
        }
    }

    public String getUserParam2() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("user_param2");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("user_param2");
        } else {
            return "";
        }
    }
    
    public String getUserParam3() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("user_param3");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("user_param3");
        } else {
            return "";
        }
    }
}
