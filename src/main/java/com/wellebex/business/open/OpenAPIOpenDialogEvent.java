/*
 * Pairs an event name with a dialog description that is parsed from an org.json object when the
 * event is constructed.
 */
package com.wellebex.business.open;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

public class OpenAPIOpenDialogEvent {

    private String eventName;
    private OpenAPIOpenDialogDTO dialog;

    /**
     * The org.json object is turned into text and fastjson binds that text to the DTO, so its keys
     * must match the DTO's property names. Dialog must not be null, because toString is called on
     * it.
     */
    public OpenAPIOpenDialogEvent(String eventName, JSONObject dialog) {
        this.eventName = eventName;
        this.dialog = JSON.parseObject(dialog.toString(), OpenAPIOpenDialogDTO.class);
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public OpenAPIOpenDialogDTO getDialog() {
        return dialog;
    }

    public void setDialog(OpenAPIOpenDialogDTO dialog) {
        this.dialog = dialog;
    }
}
