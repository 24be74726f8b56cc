/*
 * Callback receiving three int option indexes together, without the View that
 * OnOptionsSelectListener adds.
 */
package com.ixrarex.yike.mine.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
