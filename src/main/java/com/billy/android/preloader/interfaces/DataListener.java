/*
 * Callback contract that receives one loaded value of type DATA once it is delivered.
 */
package com.billy.android.preloader.interfaces;

public interface DataListener<DATA> {
    void onDataArrived(DATA data);
}
