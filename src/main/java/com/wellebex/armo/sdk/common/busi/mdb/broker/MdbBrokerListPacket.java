/*
 * Builds the packet for function 818263, which takes application, identity, position, request
 * count and version values and reads broker columns back. Setters share one dataset row: each adds
 * its column and appends a row only when none exists. Getters give "" for a null dataset or a null
 * or empty value. The exceptions are getVersion, which falls back to "1.1.0", and getBrokerItn and
 * getOrderNo, which fall back to "0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBrokerListPacket extends MdbPacket {
    public final static int MDB_BROKER_LIST_FUNC_ID = 818263;

    /**
      * 构造函数。
      */
    public MdbBrokerListPacket() {
        super(MDB_BROKER_LIST_FUNC_ID);
        // getVersion yields "1.1.0" when no non-empty version is stored yet, and setVersion writes
        // it, creating the first row that later setters reuse.
        setVersion(getVersion());
    }
    
    /**
     * Hands the bytes only to MdbPacket, which sets operation type 200. Unlike the other buffer
     * constructors in these packets, this one sets no function id itself, so the id is whatever
     * the base classes leave after parsing.
     */
    public MdbBrokerListPacket(byte[] buf) {
        super(buf);
    }

	public void setAppType(String AppType) {
		if (dataset != null) {
			dataset.addColumn("app_type");
			int rows = dataset.getRowCount();
			// The row is appended only while the dataset is empty, so every setter in this class
			// writes into one shared row.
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


    /**
     * The value is stored under position_str, the same column getPositionStr reads, so a position
     * set here can be read back from this packet.
     */
    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            dataset.updateString("position_str", positionStr);
        }
    }


    /**
     * The request count is kept as a string, with no numeric parsing or bound applied here.
     */
    public void setRequestNum(String requestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            int rows = dataset.getRowCount();
            if (rows == 0) {
                 dataset.appendRow();        // 加一行数据
            }
            dataset.updateString("request_num", requestNum);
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

    public String getBrokerId() {
        if (dataset == null) {
            return "";
        }

        // The non-empty test uses tmp, and the returned value is a second read of broker_id. The
        // same pattern holds in every getter below.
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

    public String getPositionStr() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("position_str");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Falls back to "1.1.0", the same default the no-argument constructor stores.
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


    /**
     * Falls back to "0" rather than "". For example, a null dataset, or a broker_itn that is null
     * or "", yields "0", which Integer.parseInt reads as 0.
     */
    public String getBrokerItn() {
        if (dataset == null) {
            return "0";
        }

        String tmp = (String) dataset.getString("broker_itn");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_itn");
        } else {
            return "0";
        }
    }


    public String getBrokerPy() {
        if (dataset == null) {
            return "";
        }

        String tmp = (String) dataset.getString("broker_py");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_py");
        } else {
            return "";
        }
    }


    /**
     * Uses the same "0" fallback as getBrokerItn, for a null dataset and for null or empty values.
     */
    public String getOrderNo() {
        if (dataset == null) {
            return "0";
        }

        String tmp = (String) dataset.getString("order_no");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("order_no");
        } else {
            return "0";
        }
    }
}
