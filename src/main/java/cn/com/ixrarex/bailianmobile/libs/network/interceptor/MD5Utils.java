/*
 * Computes MD5 digests of UTF-8 text as lowercase hex, with a 16-character variant cut from the
 * full digest.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * 32 位小写 MD5
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null argument into the text "null", so null input is hashed
            // instead of throwing.
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending, and each byte gives
                // exactly two digits, so the result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5，bits 为 16 时取 32 位结果的中间 16 位
     */
    public static String string2MD5(String text, int bits) {
        String md5 = md5(text);
        // Characters 8 through 23 are the middle 16; any bits value other than 16 returns all 32.
        return bits == 16 ? md5.substring(8, 24) : md5;
    }
}
