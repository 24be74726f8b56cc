/*
 * Regex checks for user names and mobile numbers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class QhValidateUsernameUtil {

    /**
     * 用户名只能由汉字、数字、字母、空格、下划线、()、【】、-组成
     */
    public static boolean validateUsername(String username) {
        // The whole name must match, so at least one allowed character is required and an empty
        // string fails.
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5 ()_【】-]+$");
        return p.matcher(username).matches();
    }

    public static boolean phone(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Exactly eleven digits beginning with 1; matches() rejects any extra characters.
            Pattern pattern = Pattern.compile("[1][0-9]{10}");
            return pattern.matcher(phoneNumber).matches();
        }
        return false;
    }
}
