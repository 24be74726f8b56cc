/*
 * Callbacks for clicks on banner items; both do nothing unless overridden.
 */
package com.bl.lib.banner;

import android.view.View;

public abstract class BannerClickListener<T> {
    public void onClick(View view, T t) {

    }

    public void onItemClick(View view, int index, T t) {

    }

}
