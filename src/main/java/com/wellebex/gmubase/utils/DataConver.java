/*
 * Converts between text, byte arrays, ints and strings of '0'/'1' digits, between ints and
 * big-endian 4-byte arrays, and from bytes to colon-separated hex, plus random int helpers. Text
 * goes to bytes as UTF-8 and each byte to eight binary digits, and the reverse pair undoes this.
 * intToByteArray and byteArrayToInt likewise reverse each other.
 */
package com.wellebex.gmubase.utils;

import java.math.BigInteger;
import java.util.Random;

public class DataConver {

    //文字转2进制字符串
    public static String textToBinaryString(String str) throws Exception {
        // Each UTF-8 byte becomes 8 binary digits, so "A" gives "01000001".
        String binStr = conver2HexStr(str.getBytes("UTF-8"));
        return binStr;
    }

    //2进制字符串转文字
    public static String binaryStringToText(String str) throws Exception {
        String text = new String(conver2HexToByte(str), "UTF-8");
        return text;
    }

    //integer转2进制字符串
    public static String intTobinaryString(int i) {
        // Pads to 32 digits, so 5 becomes 29 zeros followed by "101"; negative values already have
        // 32 two's-complement digits.
        String binStr = String.format("%32s" , Integer.toBinaryString(i)).replace(' ','0');
        return binStr;
    }

    //2进制字符串转integer
    public static int binaryStringToInt(String str) {
        // intValue keeps the low 32 bits, so a 32-digit string starting with 1 comes back
        // negative, matching intTobinaryString; any character other than 0 or 1 throws.
        int  i = new BigInteger(str,2).intValue();
        return i;
    }



    //数组转2进制字符串
    public static String conver2HexStr(byte[] b) {
        StringBuffer result = new StringBuffer();
        String sLast;
        for (int i = 0; i < b.length; i++) {
            //指定字符串长度, 左填0
            sLast = String.format("%8s", Integer.toString(b[i] & 0xFF, 2)).replace(' ' , '0');
            result.append(sLast);
        }
        return result.toString();
    }

    //2进制字符串转byte数组
    public static byte[] conver2HexToByte(String hex2Str) {
        // Length is divided by 8 and rounded down, so trailing digits that do not fill a byte are
        // ignored; groups above 127 wrap to negative bytes through byteValue.
        byte[] b = new byte[hex2Str.length() / 8];
        for (int i = 0; i < hex2Str.length() / 8; i++) {
            b[i] = Integer.valueOf(hex2Str.substring(i * 8, (i + 1) * 8), 2).byteValue();
        }
        return b;
    }

    //将4byte数组还原成1个int
    public static int byteArrayToInt(byte[] b) {
        int value= 0;
        for (int i = 0; i < 4; i++) {
            int shift= (4 - 1 - i) * 8;
            // Big-endian: b[0] is shifted 24 bits and b[3] is not shifted; the mask stops negative
            // bytes from sign-extending; the array needs at least four elements.
            value +=(b[i] & 0x000000FF) << shift;
        }
        return value;
    }

    //将integer转成4byte数组
    public static byte[] intToByteArray(int a) {
        return new byte[] {
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }

    //生成随机int
    public static int generateRandomInt() {
        Random r = new Random();
        int seed = r.nextInt();
        return seed;
    }

    //生成随机int 0 - nToPlus之间
    public static int generateRandomInt(int nToPlus) {
        Random r = new Random();
        // nToPlus must be positive; the result ranges from 0 up to nToPlus minus one.
        int seed = r.nextInt(nToPlus);
        return seed;
    }

    //生成随机int nToPlus1 - nToPlus2之间
    public static int generateRandomIntIntRange(int nToPlus1, int nToPlus2) {
        Random r = new Random();
        // Both ends are inclusive: 3 and 5 call nextInt(3) and add 3, giving 3, 4 or 5.
        int seed = r.nextInt((nToPlus2 - nToPlus1) + 1) + nToPlus1;
        return seed;
    }

    /**
     * @param data 需要转换的原始数据
     * @return 返回十六进制字符串，小写转换为大写，且每隔两个字符用:分割
     */
    public static String byte2HexFormatted(byte[] data) {
        StringBuilder buf = new StringBuilder(data.length * 2);

        for (int i = 0; i < data.length; i++) {
            // toHexString sign-extends a negative byte, so (byte)0x80 gives "ffffff80" and is cut
            // to its last two characters below; a lone digit such as "a" is padded to "0a".
            String s = Integer.toHexString(data[i]);
            int len = s.length();

            if (len == 1) {
                s = "0" + s;
            }

            if (len > 2) {
                s = s.substring(len - 2, len);
            }

            buf.append(s.toUpperCase());

            // Colons go only between bytes, so {0x0A, 0x80} becomes "0A:80".
            if (i < data.length - 1) {
                buf.append(':');
            }
        }

        return buf.toString();
    }
}
