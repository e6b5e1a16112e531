/*
 * Holds the one splash ad chosen by AdvertiseConfigService, in the form AdvertiseConfig turns into
 * JSON and back. Fields are filled from the chosen control-file item and the control file's
 * top-level switches.
 */
package com.wellebex.main.ad;

public class AdvertiseConfigModel {

    /**
     * Set from the chosen item's open_page_id; on a later run this lets rotation move on from the
     * ad shown last.
     */
    private String uniCode;                 /**唯一标识*/
    /**
     * Taken from the directory name after "openpage" in the control file path, not from the JSON
     * body.
     */
    private String versionNum;              /**广告版本号*/
    /**
     * Holds the address returned by LightUtils.getRealUrl for the item's image, not the raw item
     * path.
     */
    private String imageUrl;                /**图片地址*/
    /**
     * Holds only the item's client_jump_url entry, or null when the item has none.
     */
    private String jumpAddress;             /**跳转原生界面或跳出页面，默认列表中开关标识是1的那一条*/
    private String imageName;               /**图片名称*/
    private boolean showSkip;               /**是否显示跳过按钮*/
    private int countDown;                  /**倒计时秒数*/

    /**
     * With these defaults the skip button stays hidden and the countdown is zero until the service
     * copies the control-file values in.
     */
    public AdvertiseConfigModel() {
        showSkip = false;
        countDown = 0;
    }

    public String getUniCode() {
        return uniCode;
    }

    public void setUniCode(String uniCode) {
        this.uniCode = uniCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpAddress() {
        return jumpAddress;
    }

    public void setJumpAddress(String jumpAddress) {
        this.jumpAddress = jumpAddress;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isShowSkip() {
        return showSkip;
    }

    public void setShowSkip(boolean showSkip) {
        this.showSkip = showSkip;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    @Override
    public String toString() {
        // Prints every field, including nulls, for logging.
        return "AdvertiseConfigModel{" +
                "uniCode='" + uniCode + '\'' +
                ", versionNum='" + versionNum + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", jumpAddress='" + jumpAddress + '\'' +
                ", imageName='" + imageName + '\'' +
                ", showSkip=" + showSkip +
                ", countDown=" + countDown +
                '}';
    }
}
