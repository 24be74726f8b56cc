/*
 * Treats null and zero length as empty; a string of only whitespace is not empty.
 */
package com.bl.sdk.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
