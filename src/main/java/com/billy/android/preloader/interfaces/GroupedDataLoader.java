/*
 * DataLoader that also reports a key within a group, so it can be paired with listeners that
 * report the same key.
 */
package com.billy.android.preloader.interfaces;

public interface GroupedDataLoader<DATA> extends DataLoader<DATA> {

    String keyInGroup();
}
