/*
 * Static helpers for login and registration. Two password-strength graders return "1", "2" or "3",
 * a registration validator toasts the first rule a password breaks, a URL query parser groups
 * values by key, and another helper reads the app version name. The graders and the validator
 * share the precompiled character-class Patterns declared below; each call makes fresh Matchers,
 * so no match state carries over between calls.
 */
package com.ixrarex.bailianmobile.component.login.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrarex.bailianmobile.component.login.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginBusinessUtil {
    /**
     * regSta2 is tested first because every password it matches also satisfies regSta1. For
     * example, "Abcdef1!" gives "3", "abcdef12" gives "2" (lowercase and digits, 8 chars), and
     * "abc12" gives "1" (too short).
     */
    public static String getJudgeStrength(String strPwd) {
        String level = "1";

        // At least 7 characters, containing two of the three classes uppercase, lowercase and
        // digit.
        String regSta1 = "^(?=.{7,})(((?=.*[A-Z])(?=.*[a-z]))|((?=.*[A-Z])(?=.*[0-9]))|((?=.*[a-z])(?=.*[0-9]))).*$";
        //同时包含有大写和小写字母及符号和数字都有

        String regSta2 = "^(?=.{8,})(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*\\W).*$";

        if (strPwd.matches(regSta2)) {
            level = "3";
            return level;
        }
        if (strPwd.matches(regSta1)) {
            level = "2";
            return level;
        }
        return level;
    }

    /**
     * 判断密码强度
     *
     * @param str
     * @return 1：弱 2：中 3：强
     */
    public static String getLocationPwdStength(String str) {
        String level = "1";
        boolean isOne = str.matches("^[0-9]*$");//数字
        boolean isTwo = str.matches("^[a-z]+$");//小写字母
        boolean isThree = str.matches("^[A-Z]+$");//大写字母
        boolean isFour = str.matches("[^\\w\\s]+");//特殊字符

        Matcher mOne = patternDigit.matcher(str);
        Matcher mTwo = patternLowercase.matcher(str);
        Matcher mThree = patternUppercase.matcher(str);
        Matcher mFour = patternSpecial.matcher(str);

        if (!isOne && !isTwo && !isThree && !isFour && str.length() >= 9) {//最少9位
            // find() 会推进匹配位置，只调用一次
            boolean hasDigit = mOne.find();
            boolean hasLower = mTwo.find();
            boolean hasUpper = mThree.find();
            boolean hasSpecial = mFour.find();
            // Each branch requires three classes; a string with all four classes satisfies several
            // branches and still gets "3".
            if ((hasDigit && hasLower && hasUpper && str.length() > 8) ||
                    (hasDigit && hasLower && hasSpecial && str.length() > 8) ||
                    (hasDigit && hasUpper && hasSpecial && str.length() > 8) ||
                    (hasLower && hasUpper && hasSpecial && str.length() > 8)) {
                level = "3";
            } else {
                level = "2";
            }
        } else {
            level = "1";
        }
        return level;
    }

    //数字
    private static Pattern patternDigit = Pattern.compile("[0-9]");
    //小写字母
    private static Pattern patternLowercase = Pattern.compile("[a-z]");
    //大写字母
    private static Pattern patternUppercase = Pattern.compile("[A-Z]");
    ////特殊字符
    private static Pattern patternSpecial = Pattern.compile("[^\\w\\s]+");
    //汉字
    private static Pattern patternChinese = Pattern.compile("[\u4e00-\u9fa5]");

    //英文字母（大写或小写）
    private static Pattern patternLetter = Pattern.compile("[a-zA-Z]");
    //不能包含空格
    private static Pattern patternSpace = Pattern.compile("\\s");

    /**
     * Parses only the text after the first "?", splitting pairs on "&" and "=" and URL-decoding
     * both sides. Repeated keys collect their values in order, and a key with no "=" maps to "".
     * Only the part before a second "=" is kept, so "a?k=1&k=2&m&n=x=y" gives {k:[1,2], m:[""],
     * n:[x]}. A url without "?" yields an empty map.
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }

            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new AssertionError(ex);
        }
    }

    /**
     * 获取本地版本号
     */
    public static String getCurrentVersionName(Context context) {
        String version = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 校验密码位数、字符级别
     */
    public static boolean checkPwd(Context context, String pwd) {
        boolean flag = false;
        if (pwd.length() < 8 || pwd.length() > 20) {
            showShortToast(context, context.getResources().getString(R.string.login_hint_register_pwd1));
            return flag;
        }
        Matcher m1 = patternChinese.matcher(pwd);
        Matcher m2 = patternDigit.matcher(pwd);
        Matcher m3 = patternLetter.matcher(pwd);
        Matcher m4 = patternSpecial.matcher(pwd);
        Matcher m5 = patternSpace.matcher(pwd);
        // Chinese is rejected before the class checks because \w here is ASCII-only, so a Chinese
        // character would otherwise count as a special character.
        if (m1.find()) {
            showShortToast(context, context.getResources().getString(R.string.login_hint_register_pwd2));
            return flag;
        }
        if (m5.find()) {
            showShortToast(context, context.getResources().getString(R.string.login_hint_register_pwd3));
            return flag;
        }
        // find() 会推进匹配位置，只调用一次
        boolean hasDigit = m2.find();
        boolean hasLetter = m3.find();
        boolean hasSpecial = m4.find();
        // An underscore counts as a word character but not as a letter or digit, so "abcdefg_" has
        // only letters and fails here.
        if (!(((hasDigit && hasLetter) || (hasDigit && hasSpecial)
                || (hasLetter && hasSpecial) || (hasDigit && hasLetter && hasSpecial)))) {
            showShortToast(context, context.getResources().getString(R.string.login_hint_register_pwd4));
        } else {
            return true;
        }

        return flag;
    }

    /**
     * 封装 短Toast
     */
    private static void showShortToast(Context context, String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            Toast.makeText(context, hintText, Toast.LENGTH_SHORT).show();
        }
    }
}
