/*
 * Swaps in a test Application that changes one library setting and then runs the inherited startup
 * unchanged.
 */
package cn.com.ixrarex.bailianmobile.yike;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's ApplicationInfo has no nativeLibraryDir, so SoLoader (run by Fresco) switches to its
 * test mode before the real YkApplication starts. Named in robolectric.properties.
 */
public class TestYkApplication extends YkApplication {
    @Override
    public void onCreate() {
        // Must come before super.onCreate(), since anything YkApplication starts there already
        // expects the test mode.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
