/*
 * Converts between bytes and standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding)
 * through two lookup tables filled once in the static block. encode packs each 3 bytes into four
 * 6-bit values and pads a 1- or 2-byte tail. decode drops whitespace, requires a multiple of 4
 * characters, decodes every group but the last directly, then handles padding in the last group.
 * Bad input makes decode return null instead of throwing.
 */
package com.galtaria.crypto;

/**
 * Base64编码解码类
 */
public final class Base64Codec {
    /**
     * Maps a 6-bit value 0–63 to its output character.
     */
    private final static char[] ENCODE_TABLE = new char[64];

    /**
     * Indexed by ASCII code; -1 marks characters outside the alphabet, '=' included, and
     * isValidBase64Char keeps indexes below 128.
     */
    private final static byte[] DECODE_TABLE = new byte[128];

    // 编码表与解码表初始化
    static {
        // Everything starts as -1 so any character not set below reads as invalid.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            // For example 'C' (67) minus 'A' (65) gives 2.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            // Lowercase follows uppercase: 'a' is 26 and 'z' is 51.
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            // Digits take 52–61, so '7' is 59.
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /* 
     * 判断给定的字符是否是Base64字符
     */
    private static boolean isValidBase64Char(char c) {
        // The range test runs first so the table lookup never goes past index 127.
        return (c < 128) && (DECODE_TABLE[c] != -1);
    }

    /**
     * 判断给定的字符是否是填充字符 =
     */
    private static boolean isPadding(char c) {
        return c == '=';
    }

    /*
     * 对给定数据进行Base64编码
     * 若传入参数data为null，则返回null;
     * 若传入参数data长度为0，则返回""
     * 其它情况则返回对data进行Base64编码后的字符串
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        // Counts bits; the value is 0 only for an empty array.
        int dataLenth = data.length * 8;

        if (dataLenth == 0) {
            return "";
        }

        // The remainder can only be 0, 8 or 16, meaning 0, 1 or 2 bytes are left after the full
        // 3-byte groups.
        int fewerThan24bits = dataLenth % 24;
        int num24bits = dataLenth / 24;

        // Any leftover bytes add one padded group of 4: 5 bytes are 40 bits, so one full group
        // plus remainder 16, giving 8 characters.
        int resultCharsCount = (fewerThan24bits != 0) ? (num24bits + 1) * 4
                : num24bits * 4;

        char[] resultChars = new char[resultCharsCount];

        int x = 0;
        int y = 0;
        byte temp1 = 0;
        byte temp2 = 0;
        byte temp3 = 0;
        byte temp4 = 0;
        byte temp5 = 0;
        byte temp6 = 0;
        byte temp7 = 0;
        byte temp8 = 0;

        for (int i = 0; i < num24bits; i++) {
            temp1 = data[x++];
            temp2 = data[x++];
            temp3 = data[x++];

            // temp4 keeps the low 4 bits of the second byte for the third output value, and temp5
            // keeps the low 2 bits of the first byte for the second.
            temp4 = (byte) (temp2 & 0x0F);
            temp5 = (byte) (temp1 & 0x03);
            // A negative byte is sign-extended before the shift, so XOR with 0xC0 clears the two
            // copied sign bits. For example 0x80 gives -32 after the shift, and XOR then yields
            // 0x20, the byte's top six bits.
            temp6 = (byte) (((temp1 & 0x80) == 0) ? temp1 >> 2
                    : (temp1 >> 2) ^ 0xC0);
            // Same sign correction for the top four bits of the second byte.
            temp7 = (byte) (((temp2 & 0x80) == 0) ? temp2 >> 4
                    : (temp2 >> 4) ^ 0xF0);
            // Same sign correction for the top two bits of the third byte.
            temp8 = (byte) (((temp3 & 0x80) == 0) ? temp3 >> 6
                    : (temp3 >> 6) ^ 0xFC);

            // Example: "Man" is 0x4D 0x61 0x6E, which gives 19, 22, 5, 46 and so "TWFu".
            resultChars[y++] = ENCODE_TABLE[temp6];
            resultChars[y++] = ENCODE_TABLE[temp7 | (temp5 << 4)];
            resultChars[y++] = ENCODE_TABLE[(temp4 << 2) | temp8];
            resultChars[y++] = ENCODE_TABLE[temp3 & 0x3F];
        }

        // dealwith the left 8 bits
        if (fewerThan24bits == 8) {
            // One leftover byte gives two characters plus "==": 0x4D gives 19 and (01 << 4) = 16,
            // so "TQ==".
            temp1 = data[x++];
            temp5 = (byte) (temp1 & 0x03);
            temp6 = (byte) (((temp1 & 0x80) == 0) ? temp1 >> 2
                    : (temp1 >> 2) ^ 0xC0);
            resultChars[y++] = ENCODE_TABLE[temp6];
            resultChars[y++] = ENCODE_TABLE[temp5 << 4];
            resultChars[y++] = '=';
            resultChars[y++] = '=';
        }

        // deal with left 16 bit
        else if (fewerThan24bits == 16) {
            // Two leftover bytes give three characters plus one '=': "Ma" (0x4D 0x61) becomes
            // "TWE=".
            temp1 = data[x++];
            temp2 = data[x++];
            temp4 = (byte) (temp2 & 0x0F);
            temp5 = (byte) (temp1 & 0x03);
            temp6 = (byte) (((temp1 & 0x80) == 0) ? temp1 >> 2
                    : (temp1 >> 2) ^ 0xC0);
            temp7 = (byte) (((temp2 & 0x80) == 0) ? temp2 >> 4
                    : (temp2 >> 4) ^ 0xF0);
            resultChars[y++] = ENCODE_TABLE[temp6];
            resultChars[y++] = ENCODE_TABLE[temp7 | (temp5 << 4)];
            resultChars[y++] = ENCODE_TABLE[temp4 << 2];
            resultChars[y++] = '=';
        }

        return new String(resultChars);
    }

    /*
     * 对给定字符串进行Base64解码（忽略空格、回车、换行与制表符）
     * 若参数originalData为null，则返回null；
     * 若去除空白后没有字符，则返回空数组；
     * 若参数originalData不符合合法性校验，则返回null；
     * 其他情况返回对originalData Base64解码后得到的数据
     */
    public static byte[] decode(String originalData) {
        if (originalData == null) {
            return null;
        }

        // toCharArray returns a new array, so the in-place compaction below leaves the caller's
        // string alone.
        char[] charArray = originalData.toCharArray();
        if (charArray == null) {
            return new byte[0];
        } else {
            int length = charArray.length;
            // Compress the char array
            int validCharCount = 0;
            // Moves each non-whitespace character to the front; validCharCount becomes the logical
            // length, and later slots hold stale characters.
            for (int i = 0; i < length; i++) {
                char c = charArray[i];
                // skip \r \n \t and space
                boolean ignore = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                if (!ignore) {
                    charArray[validCharCount++] = charArray[i];
                }
            }

            // Input without padding is rejected, so "TWF" returns null.
            if (validCharCount % 4 != 0) {
                return null;
            }

            int charsSize = validCharCount / 4;
            // Empty or whitespace-only input gives an empty array.
            if (charsSize == 0) {
                return new byte[0];
            }

            // Sized as if every group held 3 bytes; a padded last group is copied into a shorter
            // array instead.
            byte[] result = new byte[charsSize * 3];
            int x = 0;
            int y = 0;
            byte temp1 = 0;
            byte temp2 = 0;
            byte temp3 = 0;
            byte temp4 = 0;
            int count = 0;
            // Covers every group except the last. '=' fails isValidBase64Char, so padding inside
            // these groups returns null.
            while (count < charsSize - 1) {
                char c1 = charArray[x++];
                char c2 = charArray[x++];
                char c3 = charArray[x++];
                char c4 = charArray[x++];

                if (!isValidBase64Char(c1) || !isValidBase64Char(c2)
                        || !isValidBase64Char(c3) || !isValidBase64Char(c4)) {
                    return null;
                }

                byte b1 = DECODE_TABLE[c1];
                byte b2 = DECODE_TABLE[c2];
                byte b3 = DECODE_TABLE[c3];
                byte b4 = DECODE_TABLE[c4];

                // Table values are 0–63, so no masking is needed here. "TWFu" gives 19, 22, 5, 46,
                // which rebuilds 0x4D, 0x61, 0x6E.
                temp1 = (byte) ((b1 << 2) | (b2 >> 4));
                temp2 = (byte) (((b2 & 0xF) << 4) | (b3 >> 2 & 0xF));
                // Bits shifted past eight are dropped by the byte cast.
                temp3 = (byte) ((b3 << 6) | b4);

                result[y++] = temp1;
                result[y++] = temp2;
                result[y++] = temp3;
                count++;
            }
            // The first two characters of the last group must be real data characters in every
            // case.
            char c0 = charArray[x++];
            char c1 = charArray[x++];

            if (!isValidBase64Char(c0) || !isValidBase64Char(c1)) {
                return null;
            }

            byte b0 = DECODE_TABLE[c0];
            byte b1 = DECODE_TABLE[c1];
            byte b2 = 0;
            byte b3 = 0;

            // Deal with the 3rd and 4th chars of the last group
            char c2 = charArray[x++];
            char c3 = charArray[x++];
            // Entered when the third or fourth character is padding or outside the alphabet.
            if (!isValidBase64Char(c2) || !isValidBase64Char(c3)) {
                if (!isPadding(c2) || !isPadding(c3)) {
                    // Rejects '=' followed by a non-'=' character, and also rejects the case where
                    // neither character is '='; the else branch runs when only the fourth
                    // character is '='.
                    if (isPadding(c2) || !isPadding(c3)) {
                        return null;
                    } else { // only the last char is '='
                        b2 = DECODE_TABLE[c2];

                        // A 2-byte tail uses only the top four bits of the third value: "TWE=" has
                        // E = 4, 4 & 3 = 0, and passes; "TWF=" has F = 5 and is rejected.
                        if ((b2 & 3) != 0) {
                            return null;
                        }

                        // The full groups are copied first, and y continues from their end so the
                        // two tail bytes land after them.
                        byte[] data = new byte[count * 3 + 2];
                        System.arraycopy(result, 0, data, 0, count * 3);
                        temp1 = (byte) ((b0 << 2) | (b1 >> 4));
                        temp2 = (byte) (((b2 >> 2) & 0xF) | ((b1 & 0xF) << 4));
                        data[y++] = temp1;
                        data[y++] = temp2;
                        return data;
                    }
                } else { // the both 3rd and 4th chars are "="
                    if ((b1 & 0xF) != 0) { // the 2nd char has unused low bits set
                        return null;
                    }

                    // Example: "TQ==" has Q = 16, whose low 4 bits are 0, so it decodes to the
                    // single byte 0x4D.
                    byte[] data = new byte[count * 3 + 1];
                    System.arraycopy(result, 0, data, 0, count * 3);
                    temp1 = (byte) ((b0 << 2) | (b1 >> 4));
                    data[y] = temp1;
                    return data;
                }
            } else { // There's no padding char in the 3rd and 4th chars
                // A full final group fills the last three slots of result, so no copy is needed.
                b2 = DECODE_TABLE[c2];
                b3 = DECODE_TABLE[c3];
                temp1 = (byte) ((b0 << 2) | (b1 >> 4));
                temp2 = (byte) (((b2 >> 2) & 0xF) | ((b1 & 0xF) << 4));
                temp3 = (byte) (b3 | (b2 << 6));
                result[y++] = temp1;
                result[y++] = temp2;
                result[y] = temp3;
            }
            return result;
        }
    }
}
