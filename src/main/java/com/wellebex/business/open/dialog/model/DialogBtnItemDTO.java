package com.wellebex.business.open.dialog.model;

/**
 * 弹窗按钮数据：type 为 "btn"（文字按钮）或 "image"（图片弹窗的关闭图标）
 */

public class DialogBtnItemDTO {

    private String type;

    private String text;

    private String event;

    /**
     * position is a plain string with no default.
     */
    private String position;

    /**
     * Default single button: the text is "确定", while event and position stay null, so handlers see
     * a button with no event.
     */
    public static DialogBtnItemDTO createConfirmBtn() {
        DialogBtnItemDTO item = new DialogBtnItemDTO();
        item.setType("btn");
        item.setText("确定");
        return item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
