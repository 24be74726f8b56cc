// Stand-in for the Bugly crash-report service (it uploads to servers that cannot be had, and its crash
// handler ends the whole process on an uncaught exception): it keeps the app id it is given and reports
// nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
