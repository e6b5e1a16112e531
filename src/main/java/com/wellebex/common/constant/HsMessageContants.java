/*
 * Holds the numeric message codes and one version string that other code refers to by name. There
 * are no methods and no state beyond these compile-time constants. Each int field is a static
 * final set from a literal, so the Java compiler copies its value into every class that reads it.
 * A changed number here therefore reaches callers only once they are recompiled too. Many values
 * appear under several names, and those names cannot be told apart at run time because only the
 * int travels.
 */
package com.wellebex.common.constant;

/**
 * 消息常量
 */
public class HsMessageContants {
	/**
	 * MsgCode3 and MsgCode3Alias1 are both 3, as are MsgCode3Alias2 and MsgCode3Alias3 further
	 * down. Naming two of them as case labels in one switch is a duplicate-label compile error.
	 */
	public static final int MsgCode3 = 3;
	public static final int MsgCode3Alias1 = 3;
	/**
	 * Value 0 has seven names in this class, MsgCode0 and Alias1 through Alias6, and value 1 has
	 * ten, MsgCode1 and Alias1 through Alias9. A usage search on one name finds only part of the
	 * code that sends or tests that number.
	 */
	public static final int MsgCode0 = 0;
	public static final int MsgCode1 = 1;
	/**
	 * Value 2 has eight names, MsgCode2 and Alias1 through Alias7. Renumbering one of them leaves
	 * the rest at 2, so code comparing against a sibling name would stop matching.
	 */
	public static final int MsgCode2 = 2;
	public static final int MsgCode5 = 5;
	public static final int MsgCode7 = 7;
	public static final int MsgCode8 = 8;
	/**
	 * 20016 and 20017 are declared again below as MsgCode20016Alias1 and MsgCode20017Alias1 with
	 * the same values, and either name compiles to the same literal.
	 */
	public static final int MsgCode20016 = 20016;
	public static final int MsgCode20017 = 20017;
	public static final int MsgCode100 = 100;
	public static final int MsgCode52 = 52;
	public static final int MsgCode21 = 21;
	public static final int MsgCode22 = 22;
	public static final int MsgCode23 = 23;
	/**
	 * The run from 20001 to 20010 has no name for 20004, so a range check from 20001 to 20010
	 * would also accept a number this class does not define.
	 */
	public static final int MsgCode20001 = 20001;
	public static final int MsgCode20002 = 20002;
	public static final int MsgCode20003 = 20003;
	public static final int MsgCode96 = 96;
	public static final int MsgCode108 = 108;
	public static final int MsgCode20005 = 20005;
	public static final int MsgCode20006 = 20006;
	public static final int MsgCode20007 = 20007;
	public static final int MsgCode20008 = 20008;
	public static final int MsgCode20009 = 20009;
	public static final int MsgCode20010 = 20010;
	/** 版本号 */
	public static final String versionString = "1.0.0.1";
	public static final int MsgCode20070 = 20070;
	public static final int MsgCode20071 = 20071;
	public static final int MsgCode167 = 167;
	public static final int MsgCode20023 = 20023;
	public static final int MsgCode20024 = 20024;
	public static final int MsgCode20025 = 20025;
	public static final int MsgCode20026 = 20026;
	public static final int MsgCode20027 = 20027;
	public static final int MsgCode140 = 140;
	public static final int MsgCode20028 = 20028;
	public static final int MsgCode20029 = 20029;
	public static final int MsgCode61 = 61;
	public static final int MsgCode1Alias1 = 1;
	public static final int MsgCode2Alias1 = 2;
	public static final int MsgCode20030 = 20030;
	public static final int MsgCode48 = 48;
	public static final int MsgCode20031 = 20031;
	public static final int MsgCode20032 = 20032;
	public static final int MsgCode10178 = 10178;
	public static final int MsgCode10135 = 10135;
	public static final int MsgCode10018 = 10018;
	public static final int MsgCode31 = 31;
	public static final int MsgCode332 = 332;
	public static final int MsgCode333 = 333;
	public static final int MsgCode10204 = 10204;
	public static final int MsgCode49 = 49;
	public static final int MsgCode20011 = 20011;
	/**
	 * MsgCode0Alias1 through MsgCode10 form a gap-free run from 0 to 10, one name per value within
	 * the run, though each value also has names elsewhere.
	 */
	public static final int MsgCode0Alias1 = 0;
	public static final int MsgCode1Alias2 = 1;
	public static final int MsgCode2Alias2 = 2;
	public static final int MsgCode3Alias2 = 3;
	public static final int MsgCode4 = 4;
	public static final int MsgCode5Alias1 = 5;
	public static final int MsgCode6 = 6;
	public static final int MsgCode7Alias1 = 7;
	public static final int MsgCode8Alias1 = 8;
	public static final int MsgCode9 = 9;
	public static final int MsgCode10 = 10;
	/**
	 * 16001 sits alone between the small run above and the 200xx codes below; its position in the
	 * file has no effect on its value.
	 */
	public static final int MsgCode16001 = 16001;
	public static final int MsgCode20012 = 20012;
	public static final int MsgCode20013 = 20013;
	public static final int MsgCode20014 = 20014;
	public static final int MsgCode20015 = 20015;
	public static final int MsgCode20016Alias1 = 20016;
	public static final int MsgCode20017Alias1 = 20017;
	public static final int MsgCode20018 = 20018;
	public static final int MsgCode20019 = 20019;
	public static final int MsgCode230 = 230;
	public static final int MsgCode75 = 75;
	public static final int MsgCode20020 = 20020;
	public static final int MsgCode20021 = 20021;
	public static final int MsgCode20022 = 20022;
	/**
	 * This is the third name for 0 and is interchangeable with MsgCode0 and the other 0 aliases.
	 */
	public static final int MsgCode0Alias2 = 0;
	public static final int MsgCode20042 = 20042;
	public static final int MsgCode20043 = 20043;
	public static final int MsgCode20044 = 20044;
	/**
	 * MsgCode1Alias3 through MsgCode16 run from 1 to 16 with no gaps. Value 13 from this run
	 * appears again as MsgCode13Alias1.
	 */
	public static final int MsgCode1Alias3 = 1;
	public static final int MsgCode2Alias3 = 2;
	public static final int MsgCode3Alias3 = 3;
	public static final int MsgCode4Alias1 = 4;
	public static final int MsgCode5Alias2 = 5;
	public static final int MsgCode6Alias1 = 6;
	public static final int MsgCode7Alias2 = 7;
	public static final int MsgCode8Alias2 = 8;
	public static final int MsgCode9Alias1 = 9;
	public static final int MsgCode10Alias1 = 10;
	public static final int MsgCode11 = 11;
	public static final int MsgCode12 = 12;
	public static final int MsgCode13 = 13;
	public static final int MsgCode14 = 14;
	public static final int MsgCode15 = 15;
	public static final int MsgCode16 = 16;
	public static final int MsgCode20046 = 20046;
	/**
	 * This pair repeats 1 and 2 once more, as the fifth names for each.
	 */
	public static final int MsgCode1Alias4 = 1;
	public static final int MsgCode2Alias4 = 2;
	public static final int MsgCode20047 = 20047;
	public static final int MsgCode20048 = 20048;
	public static final int MsgCode20049 = 20049;
	public static final int MsgCode20050 = 20050;
	public static final int MsgCode50 = 50;
	/**
	 * 8503 and 8504 are split by 387 in declaration order. Since every field is a constant
	 * expression, reordering declarations changes no value.
	 */
	public static final int MsgCode8503 = 8503;
	public static final int MsgCode387 = 387;
	public static final int MsgCode8504 = 8504;
	public static final int MsgCode30 = 30;
	public static final int MsgCode20033 = 20033;
	public static final int MsgCode20034 = 20034;
	public static final int MsgCode10043 = 10043;
	public static final int MsgCode10044 = 10044;
	public static final int MsgCode10039 = 10039;
	public static final int MsgCode10040 = 10040;
	public static final int MsgCode10068 = 10068;
	public static final int MsgCode10069 = 10069;
	public static final int MsgCode44 = 44;
	public static final int MsgCode39 = 39;
	public static final int MsgCode73 = 73;
	public static final int MsgCode20067 = 20067;
	public static final int MsgCode38 = 38;
	public static final int MsgCode20035 = 20035;
	public static final int MsgCode20036 = 20036;
	public static final int MsgCode20037 = 20037;
	public static final int MsgCode20038 = 20038;
	public static final int MsgCode20039 = 20039;
	public static final int MsgCode20040 = 20040;
	public static final int MsgCode20041 = 20041;
	public static final int MsgCode212 = 212;
	public static final int MsgCode1001 = 1001;
	public static final int MsgCode34 = 34;
	public static final int MsgCode46 = 46;
	public static final int MsgCode95 = 95;
	public static final int MsgCode27 = 27;
	public static final int MsgCode28 = 28;
	public static final int MsgCode122 = 122;
	public static final int MsgCode123 = 123;
	public static final int MsgCode97 = 97;
	public static final int MsgCode99 = 99;
	public static final int MsgCode101 = 101;
	public static final int MsgCode102 = 102;
	/**
	 * This is yet another 0 and 1 pair inside the 1xx codes; a value of 0 or 1 read back from a
	 * message cannot show which pair produced it.
	 */
	public static final int MsgCode0Alias3 = 0;
	public static final int MsgCode1Alias5 = 1;
	public static final int MsgCode103 = 103;
	public static final int MsgCode104 = 104;
	public static final int MsgCode105 = 105;
	public static final int MsgCode106 = 106;
	public static final int MsgCode107 = 107;
	public static final int MsgCode109 = 109;
	public static final int MsgCode72 = 72;
	public static final int MsgCode71 = 71;
	public static final int MsgCode110 = 110;
	public static final int MsgCode91 = 91;
	public static final int MsgCode111 = 111;
	public static final int MsgCode112 = 112;
	public static final int MsgCode94 = 94;
	public static final int MsgCode20051 = 20051;
	public static final int MsgCode20052 = 20052;
	public static final int MsgCode20053 = 20053;
	public static final int MsgCode20055 = 20055;
	public static final int MsgCode20056 = 20056;
	public static final int MsgCode20057 = 20057;
	public static final int MsgCode20058 = 20058;
	public static final int MsgCode55 = 55;
	/**
	 * MsgCode55 and MsgCode55Alias1 are adjacent and both equal 55.
	 */
	public static final int MsgCode55Alias1 = 55;
	public static final int MsgCode10067 = 10067;
	public static final int MsgCode20059 = 20059;
	public static final int MsgCode20060 = 20060;
	public static final int MsgCode20061 = 20061;
	public static final int MsgCode0Alias4 = 0;
	public static final int MsgCode1Alias6 = 1;
	public static final int MsgCode2Alias5 = 2;
	public static final int MsgCode20062 = 20062;
	public static final int MsgCode20063 = 20063;
	public static final int MsgCode20064 = 20064;
	public static final int MsgCode30065 = 30065;
	/**
	 * This repeats 13 from MsgCode13 in the 1 to 16 run above.
	 */
	public static final int MsgCode13Alias1 = 13;
	/**
	 * This 0, 1, 2 trio matches MsgCode0Alias4, MsgCode1Alias6 and MsgCode2Alias5 just above it
	 * value for value.
	 */
	public static final int MsgCode0Alias5 = 0;
	public static final int MsgCode1Alias7 = 1;
	public static final int MsgCode2Alias6 = 2;
	/**
	 * 50002 is above 32767, so narrowing it to a signed short gives 50002 - 65536 = -15534. 55084
	 * and 55110 below wrap the same way, to -10452 and -10426.
	 */
	public static final int MsgCode50002 = 50002;
	public static final int MsgCode20066 = 20066;
	public static final int MsgCode1002 = 1002;
	public static final int MsgCode45 = 45;
	public static final int MsgCode113 = 113;
	public static final int MsgCode114 = 114;
	public static final int MsgCode115 = 115;
	public static final int MsgCode124 = 124;
	public static final int MsgCode125 = 125;
	public static final int MsgCode126 = 126;
	public static final int MsgCode1009 = 1009;
	public static final int MsgCode1010 = 1010;
	public static final int MsgCode128 = 128;
	public static final int MsgCode10014 = 10014;
	public static final int MsgCode20068 = 20068;
	public static final int MsgCode20069 = 20069;
	/**
	 * 55110 is the largest value declared in this class. All the int codes fit within 0 to 65535.
	 */
	public static final int MsgCode55110 = 55110;
	public static final int MsgCode20100 = 20100;
	public static final int MsgCode55084 = 55084;
	public static final int MsgCode20101 = 20101;
	public static final int MsgCode20102 = 20102;
	public static final int MsgCode20103 = 20103;
	public static final int MsgCode20104 = 20104;
	public static final int MsgCode20105 = 20105;
	public static final int MsgCode20106 = 20106;
	public static final int MsgCode20107 = 20107;
	public static final int MsgCode20110 = 20110;
	/**
	 * The four-digit codes from 1003 to 8001 come in runs grouped by thousands. Inside the 6000s,
	 * 6006 has no name while 6007 does, so these too cannot be walked as a gap-free range.
	 */
	public static final int MsgCode1003 = 1003;
	public static final int MsgCode1004 = 1004;
	public static final int MsgCode1006 = 1006;
	public static final int MsgCode2001 = 2001;
	public static final int MsgCode2002 = 2002;
	public static final int MsgCode2003 = 2003;
	public static final int MsgCode2008 = 2008;
	public static final int MsgCode3001 = 3001;
	public static final int MsgCode3002 = 3002;
	public static final int MsgCode4001 = 4001;
	public static final int MsgCode5001 = 5001;
	public static final int MsgCode6001 = 6001;
	public static final int MsgCode6002 = 6002;
	public static final int MsgCode6003 = 6003;
	public static final int MsgCode6004 = 6004;
	public static final int MsgCode6005 = 6005;
	public static final int MsgCode8001 = 8001;
	public static final int MsgCode6007 = 6007;
	/**
	 * The closing group maps 1, 0, 1, 2. MsgCode1Alias8 and MsgCode1Alias9 are both 1 and bring
	 * the count of names for value 1 to ten.
	 */
	public static final int MsgCode1Alias8 = 1;
	public static final int MsgCode0Alias6 = 0;
	public static final int MsgCode1Alias9 = 1;
	public static final int MsgCode2Alias7 = 2;
}
