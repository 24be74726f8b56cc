/*
 * Sets up the network library with this application and the "sit" setting when the application is
 * created.
 */
package com.bl.plugin.addressselection;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NetworkConfig.setup(this, "sit");
    }
}
