package com.wellebex.main.control.messagecenter.model;

/**
 * 消息中心首页一行：某一消息类型的最新一条消息与未读数
 */
public class MessageCerterqueryLastMsgDate {
    private String msg_type;
    private String msg_type_name;
    private String push_msg_title;
    private String create_date;
    private String create_time;
    private String unread_num;
    private String img_url;

    /**
     * Values are stored as given. unread_num stays a string, so any code that sums counts must
     * parse it and skip text that is not a number.
     */
    public MessageCerterqueryLastMsgDate(String msg_type, String msg_type_name, String push_msg_title, String create_date, String create_time, String unread_num, String img_url) {
        this.msg_type = msg_type;
        this.msg_type_name = msg_type_name;
        this.push_msg_title = push_msg_title;
        this.create_date = create_date;
        this.create_time = create_time;
        this.unread_num = unread_num;
        this.img_url = img_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public String getPush_msg_title() {
        return push_msg_title;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * This is the only setter, so the unread count can change in place while the other values stay
     * as they were built.
     */
    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
