/*
 * Stores the application context and instance in static fields on create, then initialises Fresco
 * through BaseLauncher unless a subclass's onBaseCreate returns false.
 */
package com.bl.sdk.base;

import android.app.Application;
import android.content.Context;

/**
 * Application基类
 */
public class BaseApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        baseApplication = this;
        if (onBaseCreate()) {
            BaseLauncher.launch(mContext);
        }
    }

    protected boolean onBaseCreate() {
        return true;
    }

    private static BaseApplication baseApplication;

    /**
     * Returns the instance set in onCreate; before that it constructs one itself.
     */
    public static BaseApplication getInstance() {
        if (baseApplication == null) {
            baseApplication = new BaseApplication();
        }
        return baseApplication;
    }
}
