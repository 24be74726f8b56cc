/*
 * Builds an encrypted request body. The map is written as a flat JSON object of string values and
 * encrypted with a key from AesEncryptor.generateKey. That key is then encrypted by RsaEncryptor
 * under an embedded Base64 public key. Both ciphertexts are wrapped in a second JSON object under
 * "encryStr" and "encryKey". Any exception is printed and turns the result into an empty string.
 */
package com.galtaria.crypto;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求体加密类
 * 使用随机对称密钥加密请求体，并使用公钥加密该密钥
 */
public final class PayloadBuilder {

	/**
	 * Keys and values are escaped as JSON string content.
	 */
	private static String toJsonString(Map<String, String> map) {
		// Fields are written in the map's iteration order, so the HashMap used below fixes no
		// order for its two fields.
		Set<String> keys = map.keySet();
		StringBuilder json = new StringBuilder();
		json.append("{");
		for (String key : keys) {
			json.append("\"");
			json.append(escapeJson(key));
			json.append("\":");
			json.append("\"");
			json.append(escapeJson(map.get(key)));
			json.append("\",");
		}
		// 去掉json最后一个,字符（空 map 没有）
		if (!keys.isEmpty()) {
			// Removes the trailing comma; an empty map yields "{}".
			json.deleteCharAt(json.length() - 1);
		}
		json.append("}");
		return json.toString();
	}

	private static String escapeJson(String s) {
		// String.valueOf turns null into "null", so a null key or value is written as that text
		// inside quotes.
		String str = String.valueOf(s);
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static String buildEncryptedBody(Map<String, String> body) {
		// Holds the body ciphertext first and is then replaced by the final JSON.
		String signTid = "";
		try {
			// 生成对称密钥并加密请求体，再用公钥加密该密钥
			String secureKey = AesEncryptor.generateKey();
			String bodyParam = toJsonString(body);
			signTid = AesEncryptor.encrypt(bodyParam, secureKey);
			String rsatid = RsaEncryptor.encryptByPublicKey(secureKey,
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx2zk90WzGIzGjl7opxIFdoinxyp+pjvN1wC0OTrGk6o/c0RyrmQstu690IJPXu/6urLmB7/T2Iy/UUvSkqwzL7oX6D7llTjyR4MQjwvPVy7JZR2WYu1dvPgQn++/DVBuFDtfYW6pRlIi27iPxXyQ3ozAfHo5biR5nNelhu0lnVQIDAQAB",
					"UTF-8");

			Map<String, String> connectTidMap = new HashMap<String, String>();
			connectTidMap.put("encryStr", signTid);
			connectTidMap.put("encryKey", rsatid);
			signTid = toJsonString(connectTidMap);
		} catch (Exception e) {
			e.printStackTrace();
			// Resets the value so no partial result is returned after a failure.
			signTid = "";
		}
		return signTid;
	}
}
