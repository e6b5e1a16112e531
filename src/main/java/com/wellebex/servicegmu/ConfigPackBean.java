package com.wellebex.servicegmu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A config pack of the gmu config gateway: its version, zip url, optional validity period
 * (confLifeTimeSwitch 1 with start and end times in ms) and how it is applied (update strategy).
 */
public class ConfigPackBean {

    private final JSONObject mJson;
    private int updateStrategy;

    public ConfigPackBean(JSONObject object) {
        // A null object becomes an empty one, so the string getters return "" rather than failing.
        mJson = object == null ? new JSONObject() : object;
        // 0 when the gateway gives no updateStrategy.
        updateStrategy = mJson.optInt("updateStrategy", 0);
    }

    public String getGmuConfVersion() {
        return mJson.optString("gmuConfVersion");
    }

    public String getUrl() {
        return mJson.optString("url");
    }

    public String getStartTime() {
        return mJson.optString("startTime");
    }

    public String getEndTime() {
        return mJson.optString("endTime");
    }

    public int getUpdateStrategy() {
        return updateStrategy;
    }

    public void setUpdateStrategy(int updateStrategy) {
        // Changes only this field and leaves mJson as it was. toJSON merges the two.
        this.updateStrategy = updateStrategy;
    }

    /** The gateway's fields with the update strategy in force. */
    public JSONObject toJSON() {
        try {
            // Copied by re-parsing, so the put below leaves mJson unchanged.
            JSONObject copy = new JSONObject(mJson.toString());
            copy.put("updateStrategy", updateStrategy);
            return copy;
        } catch (JSONException e) {
            // On failure the gateway object itself is returned, without the strategy override.
            return mJson;
        }
    }
}
