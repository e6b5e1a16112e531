/*
 * Maps the top level of the open-page control file with fastjson, linking snake_case JSON keys to
 * the fields. Missing int keys read as 0, which turns off rotation and the skip button.
 */
package com.wellebex.main.ad.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OpenPageDTO {

    /** 控制头 */
    private String flag;

    /** 子条目 */
    private OpenPageItemsDTO column;

    /** 随机规则 */
    @JSONField(name = "shuffling_rule")
    private int shufflingRule;

    /** 倒计时 */
    @JSONField(name = "countdown_seconds")
    private int countDownSeconds;

    /** 跳过按钮开关 */
    @JSONField(name = "skip_button")
    private int skipButton;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Null when the JSON has no column object; the service then clears the stored config.
     */
    public OpenPageItemsDTO getColumn() {
        return column;
    }

    public void setColumn(OpenPageItemsDTO column) {
        this.column = column;
    }

    /**
     * A value of 1 selects sorted rotation in AdvertiseConfigService, and any other value selects
     * a random item.
     */
    public int getShufflingRule() {
        return shufflingRule;
    }

    public void setShufflingRule(int shufflingRule) {
        this.shufflingRule = shufflingRule;
    }

    /**
     * Copied as-is into the model's countdown, with no range check.
     */
    public int getCountDownSeconds() {
        return countDownSeconds;
    }

    public void setCountDownSeconds(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    /**
     * Only 1 turns the skip button on.
     */
    public int getSkipButton() {
        return skipButton;
    }

    public void setSkipButton(int skipButton) {
        this.skipButton = skipButton;
    }

    @Override
    public String toString() {
        return "OpenPageDTO{" +
                "flag='" + flag + '\'' +
                ", column=" + column +
                ", shufflingRule=" + shufflingRule +
                ", countDownSeconds=" + countDownSeconds +
                ", skipButton=" + skipButton +
                '}';
    }
}
