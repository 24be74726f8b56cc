/*
 * Reads the app's own version name from the package manager and turns every failure case into an
 * empty string.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class ApkUtil {

    /**
     * 当前版本名称，取不到时为空串
     */
    public static String getCurrentVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Flags 0 asks only for basic package info; versionName is null when the manifest sets
            // none.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
