/*
 * Converts bytes to lowercase hex, and parses the stored hex key constant into raw bytes.
 */
package cn.com.ixrarex.bailianmobile.libs.pay;

/**
 * 字节工具
 */
public class ByteUtil {

    /**
     * 积点卡密码加密用的 AES-128 密钥（十六进制）
     */
    private static final String KEY = "3A7F19C2D4E85B06A1F2C3D4E5F60718";

    /**
     * 字节转十六进制字符串（小写）
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Emits the high nibble and then the low one, so a byte of -1 becomes "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] getKey() {
        // Each pair of hex characters forms one byte, so the 32-character constant gives a 16-byte
        // array.
        byte[] key = new byte[KEY.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(KEY.substring(2 * i, 2 * i + 2), 16);
        }
        return key;
    }
}
