/*
 * Turns a name into an uppercase, toneless pinyin key by converting it one character at a time
 * with pinyin4j.
 */
package com.talnonor.suitablegoods.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 拼音：品牌按它排序，按首字母分组
 */
public class SuitablePyUtils {

    /**
     * 汉字转成大写拼音（不带声调），其他字符转成大写，如「百联Ok」为 BAILIANOK
     */
    public static String getPinyin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters it has no reading for, such as digits or
                // Latin letters, and those characters are uppercased instead, so "a1" becomes
                // "A1". A character with several readings contributes only its first.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c).toUpperCase());
        }
        return sb.toString();
    }
}
