/*
 * Holds integer constants for combined hqcol data: quote field numbers 10082 to 10120, two
 * parameter limits, and a range from 80000 to 80999 with eight values derived from its start.
 * Every field is public static but not final, so any code can reassign them and the change is seen
 * everywhere. The derived range values are computed once when the class initializes, so later
 * changes to rangeStart do not move them.
 */
package com.wellebex.armo.quote.hqcol;

/**
 * <p>
 * Title:HqColConstants
 * </p>
 * <p>
 * Description: 组合数据需要的常量
 * </p>
 */
public class HqColConstants {
    // 行情字段编号
    public static int quoteColumn10108 = 10108;
    public static int quoteColumn10109 = 10109;
    public static int quoteColumn10110 = 10110;
    public static int quoteColumn10111 = 10111;
    public static int quoteColumn10112 = 10112;
    public static int quoteColumn10113 = 10113;
    public static int quoteColumn10114 = 10114;
    public static int quoteColumn10115 = 10115;
    public static int quoteColumn10116 = 10116;
    public static int quoteColumn10117 = 10117;
    public static int quoteColumn10119 = 10119;
    /**
     * Declaration order has no effect; 10118 is listed after 10119 but both are independent
     * values.
     */
    public static int quoteColumn10118 = 10118;
    public static int quoteColumn10120 = 10120;
    public static int paramLimit6 = 6;
    public static int paramLimit9 = 9;

    /**
     * The bounds are inclusive-looking markers; the eight offsets below all fall well inside them.
     */
    public static int rangeStart = 80000; // 区间开始值
    public static int rangeEnd = 80999; // 区间结束值
    /**
     * Each offset is rangeStart plus n, so rangeOffset1 is 80001 and rangeOffset8 is 80008 with
     * the default start.
     */
    public static int rangeOffset1 = rangeStart + 1; // 区间值1
    public static int rangeOffset2 = rangeStart + 2; // 区间值2
    public static int rangeOffset3 = rangeStart + 3; // 区间值3
    public static int rangeOffset4 = rangeStart + 4; // 区间值4
    public static int rangeOffset5 = rangeStart + 5; // 区间值5
    public static int rangeOffset6 = rangeStart + 6; // 区间值6
    public static int rangeOffset7 = rangeStart + 7; // 区间值7
    public static int rangeOffset8 = rangeStart + 8; // 区间值8

    /**
     * The second block of field numbers runs without gaps from 10082 through 10107, just below the
     * block that starts at 10108.
     */
    public static int quoteColumn10082 = 10082;
    public static int quoteColumn10083 = 10083;
    public static int quoteColumn10084 = 10084;
    public static int quoteColumn10085 = 10085;
    public static int quoteColumn10086 = 10086;
    public static int quoteColumn10087 = 10087;
    public static int quoteColumn10088 = 10088;
    public static int quoteColumn10089 = 10089;
    public static int quoteColumn10090 = 10090;
    public static int quoteColumn10091 = 10091;
    public static int quoteColumn10092 = 10092;
    public static int quoteColumn10093 = 10093;
    public static int quoteColumn10094 = 10094;
    public static int quoteColumn10095 = 10095;
    public static int quoteColumn10096 = 10096;
    public static int quoteColumn10097 = 10097;
    public static int quoteColumn10098 = 10098;
    public static int quoteColumn10099 = 10099;
    public static int quoteColumn10100 = 10100;
    public static int quoteColumn10101 = 10101;
    public static int quoteColumn10102 = 10102;
    public static int quoteColumn10103 = 10103;
    public static int quoteColumn10104 = 10104;
    public static int quoteColumn10105 = 10105;
    public static int quoteColumn10106 = 10106;
    public static int quoteColumn10107 = 10107;
}
