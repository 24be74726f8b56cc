/*
 * DataListener that also reports a key within a group, so that deliveries can be matched to it by
 * that key.
 */
package com.billy.android.preloader.interfaces;

public interface GroupedDataListener<DATA> extends DataListener<DATA> {

    String keyInGroup();
}
