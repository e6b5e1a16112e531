/*
 * Builds the packet for function 818265. Setters write the application, broker and identity fields
 * as strings into one dataset row, and getters read application and broker fields back with
 * fallbacks. The no-argument constructor writes a version into the dataset straight away. Getters
 * return "" for a null dataset or a null or empty value, except getVersion, which falls back to
 * "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBrokerAppPacket extends MdbPacket {
    public final static int MDB_BROKER_APP_FUNC_ID = 818265;

    /**
      * 反序列用的构造函数。
      * @param buf 构成本对象的字节列表。
      */
    public MdbBrokerAppPacket(byte[] buf) {
        // After the base class parses the buffer, the function id is set to 818265 whatever the
        // bytes carried.
        super(buf);
        setFunctionId(MDB_BROKER_APP_FUNC_ID);
    }

    /**
      * 构造函数。
      */
    public MdbBrokerAppPacket() {
        super(MDB_BROKER_APP_FUNC_ID);
        // The version is read before it is written. When no non-empty version is stored yet,
        // getVersion yields "1.1.0" and setVersion writes that value, creating the first row. With
        // a null dataset both calls do nothing.
        setVersion(getVersion());
    }

    public void setAppType(String AppType) {
		if (dataset != null) {
			dataset.addColumn("app_type");
			int rows = dataset.getRowCount();
			// Only the first setter to run on an empty dataset appends a row, and the later
			// setters append nothing.
			if (rows == 0) {
				 dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("app_type", AppType);
		}
	}

    public void setBrokerId(String brokerId) {
        if (dataset != null) {
            dataset.addColumn("broker_id");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            dataset.updateString("broker_id", brokerId);
        }
    }

    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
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
    
	public String getAppName() {
	    if (dataset == null) {
			return "";
		}

		// The non-empty test is made on tmp, and the returned value comes from a second read of
		// the same column.
		String tmp = (String) dataset.getString("app_name");
		if (tmp != null && tmp.length() > 0) {
			return dataset.getString("app_name");
		} else {
			return "";
		}
	}
	
	public String getAppNo() {
        if (dataset == null) {
            return "";
        }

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
	
	/**
	 * The fallback is "1.1.0" rather than "", and it applies both to a null dataset and to a null
	 * or empty stored value.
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
}
