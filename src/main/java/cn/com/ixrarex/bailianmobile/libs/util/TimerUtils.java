/*
 * Wraps one java.util.Timer per instance. Start replaces any running loop and stop cancels it;
 * both lock the instance so calls from different threads do not interleave.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 循环定时器，任务在定时器线程执行
 */
public class TimerUtils {

    private Timer timer;

    public static TimerUtils createTimer() {
        return new TimerUtils();
    }

    /**
     * 延迟 delay 毫秒后开始，每 period 毫秒执行一次；再次调用会先停掉上一次的循环
     */
    public synchronized void startLoopTimer(long delay, long period, final Runnable runnable) {
        stopTimer();
        // The daemon thread never keeps the JVM alive. A negative delay or a non-positive period
        // makes schedule throw IllegalArgumentException.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runnable.run();
            }
        }, delay, period);
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
