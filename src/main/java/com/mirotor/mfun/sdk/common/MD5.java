/*
 * Two helpers hash a string's bytes with MD5 and turn the 16-byte digest into hex text, returning
 * null if anything throws.
 */
package com.mirotor.mfun.sdk.common;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5 {
    public static String getMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes());
            BigInteger bigInt = new BigInteger(1, md5.digest());
            // Reads the digest as a positive number and prints it in lowercase base 16.
            return bigInt.toString(16);
        } catch (Exception e) {
            return null;
        }
    }

    public static String MD5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            // Two uppercase hex characters per digest byte, so 32 characters for MD5.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte widens to a signed int, and masking after the shift keeps only the high
                // nibble, e.g. byte 0xFF gives 15, 'F'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
