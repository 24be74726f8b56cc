package com.bl.sdk.base;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 基础库初始化
 */
public class BaseLauncher {

    /**
     * start模型
     *
     * @param applicationContext application
     */
    public static void launch(Context applicationContext) {
        //Fresco初始化
        Fresco.initialize(applicationContext);
    }

}
