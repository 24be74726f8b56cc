package cn.com.ixrarex.bailianmobile.quickhome.router;

/**
 * 导航跳转结果回调
 */
public abstract class QhNavigationCallback {

    /**
     * Callback when find the destination.
     */
    public void onFound() {

    }

    /**
     * Callback when lost your way.
     */
    public void onLost() {

    }

    /**
     * Callback when navigate success.
     */
    public void onArrival() {

    }

    /**
     * Every callback has an empty default, so a subclass overrides only the events it cares about.
     */
    public void onInterrupt() {

    }

}
