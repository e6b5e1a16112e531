package com.wellebex.main.control.messagecenter.model;

/**
 * 消息列表中的一条消息(read_flag 为 "1" 表示已读, is_top 为 "1" 表示置顶)
 */
public class MessageCerterData {
    private String title;
    private String digest;
    private String create_date;
    private String create_time;
    /**
     * Kept as the server's string. Callers compare it with a literal rather than parsing it.
     */
    private String is_read;
    private String push_msg_id;
    private String is_top;
    private String link;

    /**
     * Every value is stored as given, nulls included. There are no setters, so a change to the
     * read or top state needs a new instance.
     */
    public MessageCerterData(String title, String digest, String create_date, String create_time, String is_read, String push_msg_id, String is_top, String link) {
        this.title = title;
        this.digest = digest;
        this.create_date = create_date;
        this.create_time = create_time;
        this.is_read = is_read;
        this.push_msg_id = push_msg_id;
        this.is_top = is_top;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getPush_msg_id() {
        return push_msg_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getLink() {
        return link;
    }
}
