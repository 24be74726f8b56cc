// Stand-in for the MMKV library (a native key-value store that cannot load on this JVM): only the
// member the app calls. initialize makes the store's root folder under the app's files and returns it.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
