/*
 * Builds the packet for function 818264, which sends broker, cert, inst and version values in one
 * dataset row and reads broker details, the broker id and the version back. The no-argument
 * constructor stores the version "1.1.0" whenever no non-empty version is present yet. Getters
 * replace a null dataset or a null or empty value with "", except the version, which falls back to
 * "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBrokerDetailPacket extends MdbPacket {
    public final static int MDB_BROKER_DETAIL_FUNC_ID = 818264;

    /**
      * 反序列用的构造函数。
      * @param buf 构成本对象的字节列表。
      */
    public MdbBrokerDetailPacket(byte[] buf) {
        // After base parsing, the function id is forced to 818264 so the packet reports this type.
        super(buf);
        setFunctionId(MDB_BROKER_DETAIL_FUNC_ID);
    }

    /**
      * 构造函数。
      */
    public MdbBrokerDetailPacket() {
        super(MDB_BROKER_DETAIL_FUNC_ID);
        // This runs before any setter, so the version write is what appends the dataset's first
        // row, and later setters find that row already present.
        setVersion(getVersion());
    }

    public void setBrokerId(String brokerId) {
        if (dataset != null) {
            dataset.addColumn("broker_id");
            int rows = dataset.getRowCount();
            // A row is appended only when the dataset is empty, so these setters reuse the row
            // created by the constructor's version write.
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

    public String getBrokerDetails() {
        if (dataset == null) {
            return "";
        }

        // The emptiness check uses tmp, and the returned string is a fresh read of broker_details.
        String tmp = (String) dataset.getString("broker_details");
        if (tmp != null && tmp.length() > 0) {
            return dataset.getString("broker_details");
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
     * "1.1.0" is both the value the constructor stores and the fallback returned when nothing
     * non-empty is stored.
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
