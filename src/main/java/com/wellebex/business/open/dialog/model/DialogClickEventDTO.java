/*
 * Holds the data of a dialog click event, which fastjson maps from and to the snake_case keys
 * client_jump_url, login_auth_type and icon_name.
 */
package com.wellebex.business.open.dialog.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 弹窗点击事件数据
 */

public class DialogClickEventDTO {

    public String getClientJumpUrl() {
        return clientJumpUrl;
    }

    public void setClientJumpUrl(String clientJumpUrl) {
        this.clientJumpUrl = clientJumpUrl;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @JSONField(name = "client_jump_url")
    private String clientJumpUrl;

    /**
     * The JSON key login_auth_type differs from the field name, so parsed input and serialized
     * output both use the key, not authType.
     */
    @JSONField(name = "login_auth_type")
    private String authType;

    @JSONField(name = "icon_name")
    private String iconName;

}
