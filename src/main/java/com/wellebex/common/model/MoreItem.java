package com.wellebex.common.model;

/**
 * One market entry of the market list: id, key and name, the market codes and type it requests.
 */
public class MoreItem {
    /**
     * Each field is null until set, and nothing checks the values.
     */
    private String id;
    private String key;
    private String name;
    /**
     * All codes are kept as one string, not split here.
     */
    private String codes;
    private String indexKey;
    /**
     * Stored as given, with no check against the market list.
     */
    private String marketCode;
    private String marketType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }
}
