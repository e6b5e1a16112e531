/*
 * Serializable holder for one offline H5 package entry, built from a gateway JSON object or
 * through setters and written back with toJSON.
 */
package com.wellebex.servicegmu;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线包更新信息
 */
public class OfflinePackBean implements Serializable {

    private String h5AppId;
    private String url;
    private String version;
    private String network;
    private String type;
    private String failbackUrl;
    /**
     * Set from the reply key "update_strategy": only the string "1" makes it true, and a missing
     * key defaults to "0", which gives false.
     */
    private boolean isSync;
    private String virtualDomain;
    /**
     * Not read by the JSON constructor; it is only set through setRecentVer and written out by
     * toJSON.
     */
    private String recentVer; //离线包指定安装版本
    
    private String h5pkg_Type;
    /**
     * Filled only through setJsApiPermission; neither the JSON constructor nor toJSON touches it.
     */
    private List<String>  jsApiPermission;
    
    private String source_Url; //源地址
    private String diffUrl; //差分包地址

    public OfflinePackBean() {
    }

    /** From one pack of the deploy gateway's reply (same keys as the full pack update reads). */
    public OfflinePackBean(JSONObject object) {
        // optString returns an empty string for missing keys, so every String field read here is
        // non-null after this constructor.
        h5AppId = object.optString("h5AppId");
        url = object.optString("url");
        version = object.optString("version");
        network = object.optString("network");
        type = object.optString("type");
        failbackUrl = object.optString("failbackUrl");
        isSync = "1".equals(object.optString("update_strategy", "0"));
        virtualDomain = object.optString("virtualDomain");
        h5pkg_Type = object.optString("h5pkg_type");
        source_Url = object.optString("source_url");
        diffUrl = object.optString("diffUrl");
    }
    public String getH5AppId() {
        return h5AppId;
    }

    public void setH5AppId(String h5AppId) {
        this.h5AppId = h5AppId;
    }

    public String getVirtualDomain() {
        return virtualDomain;
    }

    public void setVirtualDomain(String virtualDomain) {
        this.virtualDomain = virtualDomain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFailbackUrl() {
        return failbackUrl;
    }

    public void setFailbackUrl(String failbackUrl) {
        this.failbackUrl = failbackUrl;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public String getRecentVer() {
        return recentVer;
    }

    public void setRecentVer(String recentVer) {
        this.recentVer = recentVer;
    }

    /**
     * Writes keys that differ from those the constructor reads: "isSync" and "recentVer" are
     * included, while "h5pkg_type", "source_url" and "diffUrl" are left out. Passing the result
     * back to the constructor therefore resets isSync to false and empties those three fields.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put("h5AppId", h5AppId);
            object.put("url", url);
            object.put("version", version);
            object.put("network", network);
            object.put("type", type);
            object.put("failbackUrl", failbackUrl);
            object.put("isSync", isSync);
            object.put("virtualDomain", virtualDomain);
            object.put("recentVer", recentVer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

	public String getH5pkg_Type() {
		return h5pkg_Type;
	}

	public void setH5pkg_Type(String h5pkg_Type) {
		this.h5pkg_Type = h5pkg_Type;
	}

	public List<String> getJsApiPermission() {
		return jsApiPermission;
	}

	public void setJsApiPermission(List<String> jsApiPermission) {
		this.jsApiPermission = jsApiPermission;
	}

	public String getSource_Url() {
		return source_Url;
	}

	public void setSource_Url(String source_Url) {
		this.source_Url = source_Url;
	}

	public String getDiffUrl() {
		return diffUrl;
	}

	public void setDiffUrl(String diffUrl) {
		this.diffUrl = diffUrl;
	}
	
}
