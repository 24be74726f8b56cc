/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex text.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具
 */
public class CryptoUtil {

    /**
     * MD5 摘要，32 位小写十六进制
     */
    public static String genMD5Str(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes unsigned, so byte -1 prints as "ff" and
                // the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Checked exceptions are rethrown unchecked, so callers need no try block; a null
            // content fails earlier with NullPointerException.
            throw new IllegalStateException(e);
        }
    }
}
