/*
 * Runs a listener's doBack on a shared cached thread pool and hands its string result to postDo on
 * the main thread. Each getInstance call wraps one listener, and every post call runs doBack
 * again.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：doBack 在后台线程执行（如网络请求），其返回值交给主线程的 postDo
 */
public class RMFutureTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OnResultListener listener;

    private RMFutureTask(OnResultListener listener) {
        this.listener = listener;
    }

    public static RMFutureTask getInstance(OnResultListener listener) {
        return new RMFutureTask(listener);
    }

    /**
     * 开始执行
     */
    public void post() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // If doBack throws, the exception ends this pool task and postDo is never called;
                // the listener stays referenced until postDo has run.
                final String result = listener.doBack();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.postDo(result);
                    }
                });
            }
        });
    }

    public interface OnResultListener {
        /** 后台执行，返回结果 */
        String doBack();

        /** 主线程处理结果 */
        void postDo(String result);
    }
}
