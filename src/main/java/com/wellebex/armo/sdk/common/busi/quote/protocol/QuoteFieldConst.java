/*
 * Holds the numeric codes for quote answer fields as byte constants, plus two int flags. Each
 * FIELD_TYPE_n holds n, and each FIELD_TYPE_NEG_n holds -n, so a constant's name and value always
 * agree and renaming one means changing both. Because they are bytes, each code fits one entry of
 * a byte type list such as the one QuoteFieldAnsData copies out of an answer.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

/**
 * 返回数据字段集合
 *
 */
public class QuoteFieldConst {

    /**
     * Across all declarations, the positive codes cover every value from 0 to 122 except 16, 32
     * and 45. They are spread over several declarations and not kept in numeric order.
     */
    public static final byte FIELD_TYPE_0 = 0, FIELD_TYPE_81 = 81,
            FIELD_TYPE_82 = 82, FIELD_TYPE_83 = 83, FIELD_TYPE_84 = 84, FIELD_TYPE_85 = 85,
            FIELD_TYPE_86 = 86, FIELD_TYPE_87 = 87, FIELD_TYPE_88 = 88, FIELD_TYPE_89 = 89,
            FIELD_TYPE_90 = 90, FIELD_TYPE_91 = 91, FIELD_TYPE_92 = 92, FIELD_TYPE_93 = 93,
            FIELD_TYPE_94 = 94, FIELD_TYPE_95 = 95, FIELD_TYPE_96 = 96, FIELD_TYPE_97 = 97, FIELD_TYPE_98 = 98,
            FIELD_TYPE_99 = 99, FIELD_TYPE_100 = 100, FIELD_TYPE_101 = 101,FIELD_TYPE_102 = 102,
            FIELD_TYPE_103 = 103, FIELD_TYPE_104 = 104, FIELD_TYPE_105 = 105,FIELD_TYPE_106 = 106;

    /**
     * Kept apart from the run that starts at 2 in the next declaration.
     */
    public static final byte FIELD_TYPE_1 = 1;

    public static final byte FIELD_TYPE_2 = 2, FIELD_TYPE_3 = 3, FIELD_TYPE_4 = 4,
            FIELD_TYPE_5 = 5, FIELD_TYPE_6 = 6, FIELD_TYPE_7 = 7, FIELD_TYPE_8 = 8,
            FIELD_TYPE_9 = 9, FIELD_TYPE_10 = 10, FIELD_TYPE_11 = 11, FIELD_TYPE_12 = 12,
            FIELD_TYPE_13 = 13, FIELD_TYPE_14 = 14, FIELD_TYPE_15 = 15, FIELD_TYPE_17 = 17,
            FIELD_TYPE_18 = 18, FIELD_TYPE_19 = 19, FIELD_TYPE_20 = 20, FIELD_TYPE_21 = 21,
            FIELD_TYPE_22 = 22, FIELD_TYPE_23 = 23, FIELD_TYPE_24 = 24, FIELD_TYPE_25 = 25,
            FIELD_TYPE_26 = 26;

    /**
     * Negative codes run from -1 to -48 across three declarations. There is no constant for -19,
     * -23, -31 to -33, -36 to -38, -41 or -45. This declaration also carries the positive codes
     * 107 to 114.
     */
    public static final byte FIELD_TYPE_NEG_9 = -9, FIELD_TYPE_NEG_17 = -17
            ,FIELD_TYPE_NEG_10 = -10,FIELD_TYPE_NEG_11 = -11,FIELD_TYPE_NEG_12 =-12
            ,FIELD_TYPE_NEG_13 = -13,FIELD_TYPE_NEG_14 = -14,FIELD_TYPE_NEG_15 =-15
            ,FIELD_TYPE_NEG_16 = -16,FIELD_TYPE_NEG_18 = -18,FIELD_TYPE_NEG_20 =-20
            ,FIELD_TYPE_NEG_21 = -21,FIELD_TYPE_NEG_22 = -22,FIELD_TYPE_NEG_24 = -24
            ,FIELD_TYPE_NEG_25 = -25,FIELD_TYPE_NEG_26 = -26,FIELD_TYPE_NEG_27 = -27
            ,FIELD_TYPE_NEG_28 = -28,FIELD_TYPE_NEG_29 = -29,FIELD_TYPE_NEG_30 = -30
            ,FIELD_TYPE_NEG_46 = -46,FIELD_TYPE_NEG_47 = -47,FIELD_TYPE_NEG_35 = -35
            ,FIELD_TYPE_NEG_34 = -34,FIELD_TYPE_NEG_39 = -39,FIELD_TYPE_NEG_40 = -40,
            FIELD_TYPE_107 = 107,FIELD_TYPE_108 = 108,FIELD_TYPE_109 = 109,FIELD_TYPE_110 = 110,
            FIELD_TYPE_111 = 111,FIELD_TYPE_112 = 112,FIELD_TYPE_113 = 113,FIELD_TYPE_114 = 114;

    /**
     * Together with the declaration above, these give every negative code from -1 to -18 without a
     * gap.
     */
    public static final byte FIELD_TYPE_NEG_1 = -1, FIELD_TYPE_NEG_2 = -2, FIELD_TYPE_NEG_3 = -3,
            FIELD_TYPE_NEG_4 = -4, FIELD_TYPE_NEG_5 = -5, FIELD_TYPE_NEG_6 = -6,
            FIELD_TYPE_NEG_7 = -7, FIELD_TYPE_NEG_8 = -8;

    /**
     * Declared apart from the other negative codes; -45, which lies between them, has no constant.
     */
    public static final byte FIELD_TYPE_NEG_42 = -42, FIELD_TYPE_NEG_43 = -43,
            FIELD_TYPE_NEG_44 = -44, FIELD_TYPE_NEG_48 = -48;

    /**
     * The two flags are int rather than byte, so they sit outside the byte field code set even
     * though their values equal FIELD_TYPE_1 and FIELD_TYPE_2.
     */
    public static final int FIELD_FLAG_1 = 1;

    public static final int FIELD_FLAG_2 = 2;

    /**
     * 返回字段类型
     */
    public static final byte FIELD_TYPE_27 = 27,FIELD_TYPE_28 = 28,FIELD_TYPE_29 = 29,
            FIELD_TYPE_30 = 30,FIELD_TYPE_31 = 31,FIELD_TYPE_33 = 33,FIELD_TYPE_34 = 34,
            FIELD_TYPE_35 = 35,FIELD_TYPE_36 = 36,FIELD_TYPE_37 = 37,FIELD_TYPE_38 = 38,
            FIELD_TYPE_39 = 39,FIELD_TYPE_40 = 40,FIELD_TYPE_41 = 41,FIELD_TYPE_42 = 42,
            FIELD_TYPE_43 = 43,FIELD_TYPE_44 = 44,FIELD_TYPE_46 = 46,FIELD_TYPE_47 = 47,
            FIELD_TYPE_48 = 48,FIELD_TYPE_49 = 49,FIELD_TYPE_50 = 50,FIELD_TYPE_51 = 51,
            FIELD_TYPE_52 = 52,FIELD_TYPE_53 = 53,FIELD_TYPE_54 =  54, FIELD_TYPE_55 = 55,
            FIELD_TYPE_56 = 56,FIELD_TYPE_57 =  57,FIELD_TYPE_58 = 58,FIELD_TYPE_59 = 59,
            FIELD_TYPE_60 = 60,FIELD_TYPE_61 =  61,FIELD_TYPE_62 = 62,FIELD_TYPE_63 = 63,
            FIELD_TYPE_64 = 64,FIELD_TYPE_65 =  65,FIELD_TYPE_66 = 66,FIELD_TYPE_67 = 67,
            FIELD_TYPE_68 = 68,FIELD_TYPE_69 =  69,FIELD_TYPE_70 = 70,FIELD_TYPE_71 = 71,
            FIELD_TYPE_72 = 72,FIELD_TYPE_73 =  73,FIELD_TYPE_74 = 74,FIELD_TYPE_75 = 75,
            FIELD_TYPE_76 = 76,FIELD_TYPE_77 =  77,FIELD_TYPE_78 = 78,FIELD_TYPE_79 = 79,
            FIELD_TYPE_80 = 80;

    /**
     * The codes 115 to 122 are declared one per line and out of order, with 122 before 118. All of
     * them stay below the signed byte maximum of 127.
     */
    public static final byte FIELD_TYPE_115 = 115;

    public static final byte FIELD_TYPE_116 = 116;

    public static final byte FIELD_TYPE_117 = 117;

    public static final byte FIELD_TYPE_122 = 122;

    public static final byte FIELD_TYPE_118 = 118;

    public static final byte FIELD_TYPE_119 = 119;

    public static final byte FIELD_TYPE_120 = 120;

    public static final byte FIELD_TYPE_121 = 121;


}
