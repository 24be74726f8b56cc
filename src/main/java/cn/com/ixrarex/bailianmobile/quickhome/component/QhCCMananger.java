package cn.com.ixrarex.bailianmobile.quickhome.component;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry mapping an action name to at most one callback, held weakly so registration does not
 * keep the callback's owner alive. All access goes through static synchronized methods.
 */
public class QhCCMananger {
    private static Map<String,WeakReference<Callback>> callbackMap = new HashMap<>();
    /**
     * actionName : handleScanCodeResult  扫码结果回调处理接口
     * actionName : showShareDialog 弹出触屏分享dialog界面接口
     */
    public static synchronized void register(Callback callback){
        // A second callback with the same action name replaces the first; only the latest
        // registration is reachable.
        callbackMap.put(callback.getActionName(),new WeakReference<Callback>(callback));
    }

    /**
     * Removes whatever is registered under this callback's action name, even if a different
     * callback instance registered it later.
     */
    public static synchronized void unregister(Callback callback){
        String actionName = callback.getActionName();
        if (callbackMap.containsKey(actionName)){
            callbackMap.remove(actionName);
        }
    }

    public static synchronized boolean handle(String actionName, CC cc){
        WeakReference<Callback> weakReference = callbackMap.get(actionName);
        // Returns false when nothing is registered or the referent has already been collected.
        // get() is read once, so the referent cannot vanish between the check and the call.
        Callback callback = weakReference != null ? weakReference.get() : null;
        return callback != null && callback.onCCCall(cc);
    }
    public interface Callback {
        String getActionName();
        boolean onCCCall(CC cc);
    }
}
