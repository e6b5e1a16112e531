package com.wellebex.common.event;

import android.content.Intent;

import com.wellebex.common.model.PageForwardData;

/**
 * EventBus event: a named action (also read as its type) with optional data, module, page data
 * and intent.
 */
public class EventAction {
    private String action;
    private Object data;
    private String module;
    private PageForwardData pageData;
    private Intent intent;

    public EventAction() {
    }

    public EventAction(String action) {
        this.action = action;
    }

    /** An action addressed to one module (e.g. "trade_module"). */
    public EventAction(String module, String action) {
        this.module = module;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Type and action are one field. setAction, setType and setEventType all overwrite it.
     */
    public String getType() {
        return action;
    }

    public void setType(String type) {
        this.action = type;
    }

    public void setEventType(String type) {
        this.action = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public PageForwardData getPageData() {
        return pageData;
    }

    public void setPageData(PageForwardData pageData) {
        this.pageData = pageData;
    }

    public Intent getIntent() {
        return intent;
    }

    /** The intent is also the event's data (the fill notice's subscribers read getData). */
    public void setIntent(Intent intent) {
        // Replaces any data set before. A later setData changes the data but leaves getIntent as
        // it is.
        this.intent = intent;
        this.data = intent;
    }
}
