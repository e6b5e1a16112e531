/*
 * Maps one ad entry of the control file from its snake_case keys. The service filters entries by
 * valid flag, orders or picks them, and copies the chosen one into AdvertiseConfigModel.
 */
package com.wellebex.main.ad.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class OpenPageItemDTO {

    /** 轻应用广告列表中每条元素的ID */
    @JSONField(name = "open_page_id")
    private String openPageId;

    /** 轻应用广告列表中每条元素的名称 */
    @JSONField(name = "open_page_name")
    private String openPageName;

    /** 轻应用启动图的图片地址 */
    @JSONField(name = "image_url")
    private String imageUrl;

    /** 轻应用启动图的客户端跳转信息 */
    @JSONField(name = "jump_address_android")
    private Map<String, String> jumpAddress;

    /** 广告展示的优先级顺序 从小到大 */
    @JSONField(name = "sort_num")
    private String sortNum;

    /** 轻应用广告启用标记 */
    @JSONField(name = "valid_flag")
    private String validFlag;

    /**
     * Becomes the model's uniCode and is matched against the previous run's id to continue
     * rotation.
     */
    public String getOpenPageId() {
        return openPageId;
    }

    public void setOpenPageId(String openPageId) {
        this.openPageId = openPageId;
    }

    public String getOpenPageName() {
        return openPageName;
    }

    public void setOpenPageName(String openPageName) {
        this.openPageName = openPageName;
    }

    /**
     * May carry a "res:" prefix, which the service strips before building the image address.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Entries whose flag is anything other than "1" are dropped before selection.
     */
    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * Kept as text, so the service orders it lexicographically, and a null value is treated as
     * "0".
     */
    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Returns only the "client_jump_url" entry of the jump_address_android map. It gives null when
     * the map is absent or has no such entry.
     */
    public String getJumpAddress() {
        return jumpAddress == null ? null : jumpAddress.get("client_jump_url");
    }

    public void setJumpAddress(Map<String, String> jumpAddress) {
        this.jumpAddress = jumpAddress;
    }

    @Override
    public String toString() {
        return "OpenPageItemDTO{" +
                "openPageId='" + openPageId + '\'' +
                ", openPageName='" + openPageName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", jumpAddress=" + jumpAddress +
                ", sortNum='" + sortNum + '\'' +
                ", validFlag='" + validFlag + '\'' +
                '}';
    }
}
