/*
 * Callback receiving an untyped object on dismissal; the receiver casts it as needed.
 */
package com.ixrarex.yike.mine.listener;

/***
 * 取消事件回调接口
 */

public interface OnDismissListener {
    void onDismiss(Object o);
}
