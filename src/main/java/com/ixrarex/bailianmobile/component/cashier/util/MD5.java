/*
 * Computes MD5 digests as 32-character lowercase hex strings, or null when the algorithm is
 * unavailable.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import java.security.MessageDigest;

/**
 * MD5 摘要，结果为小写十六进制
 */
public class MD5 {

    public static String encrypt(String str) throws Exception {
        return getMessageDigest(str.getBytes("UTF-8"));
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing as sign-extended values,
                // and %02x pads, so byte 10 becomes "0a" and -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
