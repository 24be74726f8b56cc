// Stand-in for the PreLoader library: only the members the app calls.
package com.billy.android.preloader;

import java.util.Map;

/**
 * Receives the data of a group collected so far each time one of its loaders delivers.
 */
public interface MultiEveryInfoDataListener {
    void onDataArrived(Map<String, Object> data, String keyInGroup);
}
