/*
 * Application subclass that sets up the networking library with the "prd" setting and then the
 * Fresco image pipeline when the process starts, so both are ready before any screen runs.
 */
package com.ixrarex.bailianmobile.component.paymentcode;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.facebook.drawee.backends.pipeline.Fresco;

public class PayApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        NetworkConfig.setup(this, "prd");

        Fresco.initialize(this);
    }
}
