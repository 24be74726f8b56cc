/*
 * Reads, writes and removes string values in a named private preferences file; every call opens
 * the file by name through getSP.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SharedPreferenceUtil {

    public static String getStringValueFromSP(Context context, String spName, String key, String defaultValue) {
        return getSP(context, spName).getString(key, defaultValue);
    }

    public static void setStringDataIntoSP(Context context, String spName, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after already sees the value.
        getSP(context, spName).edit().putString(key, value).apply();
    }

    public static void deleteValueInSP(Context context, String spName, String key) {
        getSP(context, spName).edit().remove(key).apply();
    }

    private static SharedPreferences getSP(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
