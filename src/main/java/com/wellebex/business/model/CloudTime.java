package com.wellebex.business.model;

/**
 * 时间拆分结果：时、分及两位数字符串
 */
public class CloudTime {
    public int hour;
    public int minute;
    /**
     * Two-digit forms of hour and minute, for example 9 as "09".
     */
    public String hourStr;
    public String minuteStr;
}
