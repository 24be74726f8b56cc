/*
 * Lazily created process-wide singleton that holds a Handler bound to the main Looper, which
 * ApiResponse uses to post callbacks to the main thread.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.os.Handler;
import android.os.Looper;

/**
 * 请求全局变量类
 */
public class ApiContext {

    /**
     * 实例
     */
    private static ApiContext instance;

    /**
     * 主线程Handler
     */
    private Handler hanlder;

    /**
     * 获取实例
     */
    public static ApiContext getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (ApiContext.class) {
                if (instance == null)
                    instance = new ApiContext();
            }
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private ApiContext() {
        hanlder = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取主线程Handler
     */
    public Handler getMainThreadHanlder() {
        if (hanlder == null) {
            hanlder = new Handler(Looper.getMainLooper());
        }
        return hanlder;
    }
}
