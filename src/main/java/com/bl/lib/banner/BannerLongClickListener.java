/*
 * Callbacks for long clicks on banner items; both do nothing unless overridden.
 */
package com.bl.lib.banner;

import android.view.View;

public abstract class BannerLongClickListener<T> {
    public void onLongClick(View view, T t) {

    }

    public void onItemLongClick(View view, int index, T t) {

    }
}
