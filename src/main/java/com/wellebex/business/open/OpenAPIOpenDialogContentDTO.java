package com.wellebex.business.open;

import com.wellebex.business.open.dialog.model.DialogClickEventDTO;

/**
 * Dialog body: type ("text", "url" or "image"), the content for that type and its click event.
 */
public class OpenAPIOpenDialogContentDTO {

    private String type;
    /**
     * content is read according to type, so changing one without the other changes how the body is
     * shown.
     */
    private String content;
    private DialogClickEventDTO event;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DialogClickEventDTO getEvent() {
        return event;
    }

    public void setEvent(DialogClickEventDTO event) {
        this.event = event;
    }
}
