/*
 * Contract for a producer that returns one value of type DATA each time loadData is called.
 */
package com.billy.android.preloader.interfaces;

public interface DataLoader<DATA> {
    DATA loadData();
}
