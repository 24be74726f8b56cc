/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 text. The key is decoded with
 * Base64Codec and the text is converted to bytes in the given encoding. Those bytes are read in
 * 128-byte chunks, each chunk is encrypted separately with PKCS#1 padding, and the joined
 * ciphertexts are returned Base64-encoded. Checked and unchecked exceptions both propagate
 * unchanged through sneakyThrow.
 */
package com.galtaria.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 非对称密码算法(RSA)类
 * 使用此类提供的算法，对数据进行加密
 */
public final class RsaEncryptor {
	
	/**
	 * 使用公钥对指定数据进行加密
	 * @param data		待加密的数据
	 * @param publicKey 公开密钥
	 * @param encoding  编码方式
	 * @return 加密后的密文
	 */
	public static String encryptByPublicKey(String data, String publicKey, String encoding) {
		ByteArrayOutputStream out = null;
		String resultString = null;
		try {
	        byte[] keyBytes = Base64Codec.decode(publicKey);
	        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
	        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
	        PublicKey key = keyFactory.generatePublic(x509KeySpec);
	        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, key);
	        InputStream ins = new ByteArrayInputStream(data.getBytes(encoding));
	        out = new ByteArrayOutputStream();
	        // Each chunk gets its own doFinal, so a 300-byte input is encrypted as 128, 128 and 44
	        // bytes.
	        byte[] buf = new byte[128];
	        int bufl;
	        while ((bufl = ins.read(buf)) != -1) { 
	           byte[] block = null;
	           // A full read reuses buf; a short final read is copied to an exact-length array so
	           // no stale bytes from the previous chunk are encrypted.
	           if (buf.length == bufl) {
	               block = buf;
	           } else {
	               block = new byte[bufl];
	               for (int i = 0; i < bufl; i++) {
	                   block[i] = buf[i];
	               }
	           }
	           // doFinal resets the cipher to its initialised state, so the same cipher serves
	           // every chunk.
	           out.write(cipher.doFinal(block));
	        }
	        resultString = new String(Base64Codec.encode(out.toByteArray()));
		}catch (Throwable e) {
			throw sneakyThrow(e);
		}finally{
			if(out!=null){
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return resultString;
    }
	//利用java的泛型小伎俩抛出异常
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	    // Under erasure the cast to T is unchecked, so the original throwable is thrown as-is; the
	    // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
	    throw (T)t;  
	}
}
