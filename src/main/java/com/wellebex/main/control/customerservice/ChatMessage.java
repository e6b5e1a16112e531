package com.wellebex.main.control.customerservice;

import java.util.List;

/**
 * 客服聊天的一条消息：左(客服)或右(用户)，头像、名称、头衔、时间、内容与可选的快捷选项
 */
public class ChatMessage {
    private int type;
    private int userImage;
    private String userName;
    private long time;
    private boolean timeHidden;
    private String userTitle;
    private List<String> options;
    private String content;

    /**
     * The order differs from the fields: userTitle comes before time and timeHidden. The options
     * list is kept as given, not copied.
     */
    public ChatMessage(int type, int userImage, String userName, String userTitle, long time, boolean timeHidden, String content, List<String> options) {
        this.type = type;
        this.userImage = userImage;
        this.userName = userName;
        this.userTitle = userTitle;
        this.time = time;
        this.timeHidden = timeHidden;
        this.content = content;
        this.options = options;
    }

    public int getType() {
        return type;
    }

    public int getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public long getTime() {
        return time;
    }

    public boolean isTimeHidden() {
        return timeHidden;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content is the only field that can change after construction.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A null list and an empty list both mean no quick options.
     */
    public boolean hasOptions() {
        return options != null && !options.isEmpty();
    }
}
