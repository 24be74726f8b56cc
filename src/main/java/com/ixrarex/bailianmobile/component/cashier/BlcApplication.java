/*
 * Once, when the application process starts, sets up the shared network layer with the "sit"
 * setting and initializes Fresco.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BlcApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkConfig.setup(this, "sit");
        Fresco.initialize(this);
    }

}
