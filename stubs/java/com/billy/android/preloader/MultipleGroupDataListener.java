// Stand-in for the PreLoader library: only the members the app calls.
package com.billy.android.preloader;

import java.util.Map;

/**
 * Receives the data of several loaders of a group at once, by their keyInGroup.
 */
public interface MultipleGroupDataListener {
    void onDataArrived(Map<String, Object> data);
}
