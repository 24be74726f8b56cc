/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding, and exchanges ciphertext as
 * unwrapped Base64. Both directions build their cipher through the same helper, so the key and IV
 * derivation always match.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 中台报文的 DES 加解密（DES/CBC/PKCS5Padding，密钥的前 8 个字节同时作为向量，Base64 文本）
 */
public class DES {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 加密
     *
     * @param text 明文
     * @param key  密钥（至少 8 个字符）
     * @return Base64 密文
     */
    public static String encryptDES(String text, String key) throws Exception {
        // The UTF-8 plaintext bytes are padded to a multiple of 8 before encryption.
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param text Base64 密文
     * @param key  密钥
     * @return 明文
     */
    public static String decryptDES(String text, String key) throws Exception {
        // Malformed Base64 or bad padding raises an exception here, and it propagates to the
        // caller.
        byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(data, UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // A key shorter than 8 UTF-8 bytes makes both the DESKeySpec and the IV range throw, and
        // bytes after the eighth have no effect on the cipher.
        byte[] keyBytes = key.getBytes(UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes, 0, 8));
        return cipher;
    }
}
