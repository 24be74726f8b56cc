/*
 * Process-wide singleton that decides whether a home page dialog may show. Its state is tied to
 * one Activity at a time, held weakly, and a different Activity resets it.
 */
package com.ixrarex.yike.widget.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 首页弹窗的先后：1 更新弹窗，2 广告弹窗。同一页面已弹出更新弹窗时不再弹广告
 */
public class DialogManger {

    private static final int TYPE_UPDATE = 1;

    private static final DialogManger INSTANCE = new DialogManger();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean updateShown;

    public static DialogManger getInstance() {
        return INSTANCE;
    }

    /**
     * 登记要弹出的弹窗，返回是否可以弹出
     */
    public synchronized boolean showDialog(Activity activity, int type) {
        if (this.activity.get() != activity) {
            this.activity = new WeakReference<>(activity);
            updateShown = false;
        }
        if (type == TYPE_UPDATE) {
            updateShown = true;
            return true;
        }
        // Any type other than 1 may show only while no update dialog has been registered for this
        // Activity.
        return !updateShown;
    }
}
