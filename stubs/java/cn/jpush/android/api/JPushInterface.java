// Stand-in for the JPush push service (a remote push server and device service that cannot be had
// here): it keeps the debug flag, the init state and the alias/tags it is given, and answers a
// setAliasAndTags call through the callback: 0 (set) once init has run, 6002 (timeout) before.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        int code = initialized ? 0 : 6002;
        if (code == 0) {
            JPushInterface.alias = alias;
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            // Calls back at once on the caller's thread; real JPush answers later, from its
            // service.
            callback.gotResult(code, alias, tags);
        }
    }
}
