/*
 * Caches findViewById results per id in a SparseArray kept as the view's tag, so repeated lookups
 * on a reused row skip the search; the tag must hold nothing else.
 */
package com.bl.cart.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
    public static <T extends View> T getAdapterView(View v, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) v.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            v.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = v.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
