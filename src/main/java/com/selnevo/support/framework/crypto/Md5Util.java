/*
 * Computes MD5 digests as lowercase hex strings, either from raw bytes or from a string encoded
 * with the platform's default charset. doubleMd5 hashes the hex text of the first hash.
 */
package com.selnevo.support.framework.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5相关的加密算法
 */
public class Md5Util {
    /**
     * 获取普通String的md5
     */
    public static String md5String(String input) {
        // getBytes uses the default charset, so hashes of non-ASCII text depend on it.
        return md5Hex(input.getBytes());
    }

    /**
     * 获取双重md5
     */
    public static String doubleMd5(String input) {
        return md5String(md5String(input));
    }

    /**
     * 获取二进制的md5
     */
    public static String md5Hex(byte[] file) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Returns null if no MD5 provider is available.
            return null;
        }
        byte[] md5bytes = messageDigest.digest(file);
        StringBuilder sb = new StringBuilder(2 * md5bytes.length);
        for (byte b : md5bytes) {
            int bt = b & 0xff;
            // Pads bytes below 0x10 with a leading zero, for example 0x0a becomes "0a", so 16
            // bytes always give 32 characters.
            if (bt < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(bt));
        }
        return sb.toString();
    }
}
