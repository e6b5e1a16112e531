/*
 * An answer wrapper for function 214 that reads a video index and URL from the inherited dataSet,
 * giving 0 or "" when there is no dataSet. It defines no setters of its own.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsVideoUrlQuery extends MacsCommBiz {

	public final static int functionId = 214;

    public MacsVideoUrlQuery(byte[] spdata) {
        super(spdata);
        setFunctionId(214);
    }

    public MacsVideoUrlQuery() {
        super(214);
    }

    public long getVideoIdx() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("video_idx");
		}
		return 0L;
    }

    public String getVideoUrl() {
		if (this.dataSet != null) {
			return this.dataSet.getString("video_url");
		}
		return "";
    }

}
