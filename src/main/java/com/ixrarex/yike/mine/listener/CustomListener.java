/*
 * Callback handed a View through customLayout, on which a custom layout is built or adjusted.
 */
package com.ixrarex.yike.mine.listener;

import android.view.View;

public interface CustomListener {

    /**
     * 自定义布局
     *
     * @param v
     */
    void customLayout(View v);

}
