/*
 * Splits one multi-key listen request into one grouped listener per non-empty key, and every
 * listener writes into the single shared map field. The MultipleGroupDataListener variant waits
 * until the map holds as many entries as there were non-empty keys, then delivers the map. The
 * MultiEveryInfoDataListener variant delivers the map after every single arrival.
 */
package com.billy.android.preloader.util;

import android.text.TextUtils;

import com.billy.android.preloader.MultiEveryInfoDataListener;
import com.billy.android.preloader.MultipleGroupDataListener;
import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;

import java.util.HashMap;
import java.util.Map;

public class WrapperHelper {

    /**
     * Created lazily on the first listenData call and never cleared, so entries from earlier calls
     * on the same instance stay in it.
     */
    Map<String, Object> map;

    public boolean listenData(int flag, final MultipleGroupDataListener listener, String[] keys) {
        if (map == null) {
            map = new HashMap<>(keys.length);
        }
        // Counts the non-empty keys. For {"a", "", "b"}, len becomes 2, and the callback fires
        // once both "a" and "b" have arrived.
        int len = keys.length;
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                len--;
            }
        }
        for (final String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (len < 0) {
                len = 0;
            }
            final int finalCount = len;
            PreLoader.listenData(flag, new GroupedDataListener<Object>() {

                @Override
                public String keyInGroup() {
                    return key;
                }

                @Override
                public void onDataArrived(Object o) {
                    map.put(key, o);
                    // The check compares map size only. Duplicate keys each count in finalCount
                    // but share one map entry, so {"a","a"} never reaches size 2. A later
                    // re-delivery of any key while the size still matches fires the callback
                    // again.
                    if (map.size() == finalCount) {//收集到了所有的数据,回调出去
                        listener.onDataArrived(map);
                    }
                }
            });
        }

        return false;
    }


    public boolean listenData(int flag, final MultiEveryInfoDataListener listener, String[] keys) {
        if (map == null) {
            map = new HashMap<>(keys.length);
        }

        for (final String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            PreLoader.listenData(flag, new GroupedDataListener<Object>() {

                @Override
                public String keyInGroup() {
                    return key;
                }

                @Override
                public void onDataArrived(Object o) {
                    map.put(key, o);
                    // Passes the whole accumulated map together with the key that just arrived, so
                    // the listener can tell which entry is new.
                    listener.onDataArrived(map,key);

                }

            });
        }

        return false;
    }
}
