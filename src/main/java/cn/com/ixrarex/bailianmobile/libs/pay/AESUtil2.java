/*
 * Wraps raw key bytes as an AES key and runs a JCA Cipher in encrypt or decrypt mode over the
 * whole array in one doFinal call. The byte-array overloads go through toKey and then take the
 * same steps as the Key overloads. The two-argument overloads fix the transformation to
 * DEFAULT_CIPHER_ALGORITHM. Each call gets its own Cipher, so calls share no cipher state.
 */
package cn.com.ixrarex.bailianmobile.libs.pay;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil2 {
    private static final String ARITHMETIC_AES = "AES";
    /**
     * With no padding, doFinal throws IllegalBlockSizeException unless the input length is a
     * multiple of 16, so callers must pad first.
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/NoPadding";

    /**
     * 转换密钥
     *
     * @param key 二进制密钥
     * @return Key 密钥
     */
    private static Key toKey(byte[] key) {
        // 实例化AES密钥材料
        SecretKeySpec secretKey = new SecretKeySpec(key, ARITHMETIC_AES);
        // The key length is not checked here; Cipher.init rejects AES keys that are not 16, 24 or
        // 32 bytes long.
        return secretKey;
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return byte[] 加密数据
     */
    public static byte[] encrypt(byte[] data, byte[] key,String cipherAlgorithm) throws Exception {
        Key secretKey = toKey(key);
        // 实例化
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);

        // 初始化，设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // 执行加密操作
        return cipher.doFinal(data);
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @param secretKey  密钥
     * @return byte[] 加密数据
     */
    public static byte[] encrypt(byte[] data, Key secretKey,String cipherAlgorithm) throws Exception {
        // 实例化
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);

        // 初始化，设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // 执行加密操作
        return cipher.doFinal(data);
    }
    /**
     * 加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return byte[] 加密数据
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return encrypt(data,key,DEFAULT_CIPHER_ALGORITHM);
    }
    /**
     * 解密
     *
     * @param data 待解密数据
     * @param secretKey  密钥
     * @return byte[] 解密数据
     */
    public static byte[] decrypt(byte[] data, Key secretKey,String cipherAlgorithm) throws Exception {


        // 实例化
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);

        // 初始化，设置为解密模式
        cipher.init(Cipher.DECRYPT_MODE, secretKey);

        // 执行解密操作
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {

        Key secretKey = toKey(key);
        return decrypt(data,secretKey,DEFAULT_CIPHER_ALGORITHM);
    }
    /**
     * Works like the two-argument form but takes the transformation from the caller; the key is
     * still built as plain AES.
     */
    public static byte[] decrypt(byte[] data, byte[] key,String cipherAlgorithm) throws Exception {
        Key secretKey = toKey(key);
        return decrypt(data,secretKey,cipherAlgorithm);
    }

}
