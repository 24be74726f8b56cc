/*
 * Callback receiving three option indexes plus the View involved in the selection.
 */
package com.ixrarex.yike.mine.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
