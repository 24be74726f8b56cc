/*
 * Encrypts text with AES in CBC mode and returns it as single-line Base64.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC 加密（卡号、密码、手机号），key 与 iv 各 16 位，结果 Base64
 */
public class PCAESUtil {

    public static String encrypt(String key, String content, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and iv are taken as UTF-8 bytes, so the iv must be 16 bytes and the key length picks
        // the AES size; PKCS5 padding turns 11 bytes of content into 16.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
