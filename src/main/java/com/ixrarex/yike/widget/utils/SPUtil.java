/*
 * Reads, writes and removes string values in a named private SharedPreferences file.
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;

/**
 * SharedPreferences 读写
 */
public class SPUtil {

    public static String getStringValueFromSP(Context context, String spName, String key, String defaultValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setStringDataIntoSP(Context context, String spName, String key, String value) {
        // commit() writes synchronously and blocks until the change is on disk, and the same holds
        // for delete.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void deleteValueInSP(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
