/*
 * Signs a payment string: "a=1" with key k hashes "a=1&key=k", then uppercases the result.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

/**
 * 支付报文签名：待签名串加商户密钥的 MD5，大写
 */
public class PCSign {

    public static String sign(String source, String key) throws Exception {
        return MD5.encrypt(source + "&key=" + key).toUpperCase();
    }
}
