/*
 * Application subclass that, on creation, initializes Fresco and then calls NetworkConfig.setup
 * with the "prd" setting.
 */
package com.bl.cart;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.facebook.drawee.backends.pipeline.Fresco;

public class CartApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        NetworkConfig.setup(this, "prd");
    }
}
