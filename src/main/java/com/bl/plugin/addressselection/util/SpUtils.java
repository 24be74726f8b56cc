/*
 * Persists the integer address-data version in the "address_version" preferences under "version".
 * Reads return 0 when nothing was saved, and callers treat 0 as "never initialized".
 */
package com.bl.plugin.addressselection.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public final static String SP_NAME = "address_version";
    public final static String VERSION = "version";

    /**
     * Never assigned, so it holds 0, which is the value of Context.MODE_PRIVATE.
     */
    private static int MODE_PRIVATE;

    public static int getVersion(Context context) {
        SharedPreferences shared = context.getSharedPreferences(SP_NAME, MODE_PRIVATE);
        return shared.getInt(VERSION, 0);
    }

    public static void saveVersion(int version, Context context) {
        SharedPreferences shared = context.getSharedPreferences(SP_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.putInt(VERSION, version).apply();
    }
}
