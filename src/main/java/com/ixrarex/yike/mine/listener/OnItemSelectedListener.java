/*
 * Callback reporting a selected item by its int index alone.
 */
package com.ixrarex.yike.mine.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
