package com.wellebex.common.model;

/**
 * What H5DataCenter posts to a request's Handler: the result data and the caller's param (its
 * key or tag). The typed getters hand the data back as the type of the given container.
 */
public class DataCenterMessage {
    private Object data;
    /**
     * This one field backs both getKey and getTag.
     */
    private Object param;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public Object getKey() {
        return param;
    }

    public Object getTag() {
        return param;
    }

    /** The data as the type of hint; hint itself when there is no data of that type. */
    @SuppressWarnings("unchecked")
    public <T> T getData(T hint) {
        // Null data gives the hint back. A List hint accepts any List data whatever its element
        // type. A null hint returns the data unchecked.
        if (data == null || (hint != null && !hint.getClass().isInstance(data)
                && !(hint instanceof java.util.List && data instanceof java.util.List))) {
            return hint;
        }
        return (T) data;
    }

    public <T> T getList(T hint) {
        // The getters below are the same lookup under the names their callers use.
        return getData(hint);
    }

    public <T> T getDataList(T hint) {
        return getData(hint);
    }

    public <T> T getRealtimeList(T hint) {
        return getData(hint);
    }

    public <T> T getRealtimes(T hint) {
        return getData(hint);
    }

    public <T> T updateStockList(T hint) {
        return getData(hint);
    }
}
