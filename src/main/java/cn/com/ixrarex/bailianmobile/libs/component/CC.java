/*
 * Runs calls to components that are found by name. A Builder collects the component name, action,
 * context, params and timeout, and build gives a call with a unique id. Both call() and
 * callAsync() go through process, which loads every class in COMPONENTS on first use, finds the
 * named component and passes it the call through onCall. A component either finishes the call at
 * once, or returns true and reports later through sendCCResult, which finds the call by id in the
 * shared running map. finish is the single completion point: it runs once per call, stores the
 * result, wakes a blocked call() and fires the callback, so when a late result and a timeout race,
 * the first one to arrive wins.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件总线：按组件名称和 action 调用组件，同步（{@link #call()}）或异步（{@link #callAsync}）取得结果
 */
public class CC {

    /**
     * 程序持有的全部组件，首次调用时创建并按 {@link IComponent#getName()} 注册
     */
    private static final String[] COMPONENTS = {
            // one line a component; a part that is not in the build yet keeps its line commented out
            "cn.com.ixrarex.bailianmobile.libs.analysis.SensorsComponent",
            "cn.com.ixrarex.bailianmobile.resourcepagemanager.ResourceJumpComponent",
            "cn.com.ixrarex.bailianmobile.yike.YkComponent",
            "cn.com.ixrarex.bailianmobile.quickhome.component.QhComponent",
            "cn.com.ixrarex.bailianmobile.quickhome.component.LocationComponent",
            "cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.ScComponent",
            "com.bl.cart.CartComponent",
            "com.bl.plugin.addressselection.AddressSelectComponent",
            "com.bl.plugin.addressselection.CAddress",
            "com.bl.ykshare.ShareComponent",
            "com.bl.ykshare.YKShareComponent",
            "com.talnonor.suitablegoods.SuitableGoodsComponent",
            "com.ixrarex.bailianmobile.component.cashier.BlcComponent",
            "com.ixrarex.bailianmobile.component.paymentcode.PayComponent",
            "com.ixrarex.yike.login.BlLoginComponent",
            "com.ixrarex.yike.login.LoginComponent",
            "com.ixrarex.yike.find.FindComponent",
            "com.ixrarex.yike.mine.MineComponent",
            "com.ixrarex.yike.partner.PartnerComponent",
            "com.ixrarex.yike.regimentalcommander.HeadComponent",
            "com.yk.billlist.OrderCenterComponent",
            "com.yk.webcontent.WebComponent",
    };

    /**
     * 同步调用默认的超时时间（毫秒）；异步调用只在 setTimeout 后才会超时
     */
    public static final long DEFAULT_TIMEOUT = 2000;

    /**
     * Filled on the first lookup and keyed by each component's own getName, not its class name;
     * findComponent's class lock guards it.
     */
    private static final Map<String, IComponent> components = new HashMap<>();
    /**
     * Calls that have started but not finished, keyed by call id, so a result can be matched to
     * its call from any thread; finish removes the entry.
     */
    private static final Map<String, CC> running = new ConcurrentHashMap<>();
    /**
     * Keeps call ids distinct within the process, even for repeated calls to the same component
     * and action.
     */
    private static final AtomicInteger callIndex = new AtomicInteger();
    /**
     * Runs async timeouts and the callbacks that were asked for on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final JSONObject params;
    private final long timeout;
    private final String callId;
    /**
     * Counted down once by finish; call() blocks on it while a component that returned true has
     * not answered yet.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    /**
     * Volatile so a thread that is waiting or timing out sees a completion made on another thread;
     * it is set only inside finish's lock.
     */
    private volatile boolean finished;
    private volatile boolean canceled;
    /**
     * Stays null until finish runs.
     */
    private CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        // A null action becomes empty, so getActionName never returns null.
        actionName = builder.actionName == null ? "" : builder.actionName;
        context = builder.context;
        params = builder.params;
        timeout = builder.timeout;
        // Example: component "x", action "y" and the fifth call since start give the id "x:y:5".
        callId = componentName + ":" + actionName + ":" + callIndex.incrementAndGet();
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /**
     * 当前运行的 Application
     */
    public static Application getApplication() {
        try {
            // Asks ActivityThread for the current Application through reflection; any failure
            // returns null, and then getContext can return null too.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 组件在 onCall 返回 true 之后，通过此方法发送结果
     */
    public static void sendCCResult(String callId, CCResult result) {
        // Null ids, unknown ids and ids of calls that have already finished find nothing here, so
        // a result sent after a timeout, or sent twice, is dropped.
        CC cc = callId == null ? null : running.get(callId);
        if (cc != null) {
            // A null result is replaced with a no-result error, so callers never receive null from
            // a component.
            cc.finish(result == null ? CCResult.error(CCResult.CODE_ERROR_NO_RESULT, "result is null") : result);
        }
    }

    /**
     * 同 {@link #sendCCResult(String, CCResult)}
     */
    public static void invokeCallback(String callId, CCResult result) {
        sendCCResult(callId, result);
    }

    /**
     * Synchronized so that concurrent first calls load the list once; a class that cannot be
     * loaded or created throws IllegalStateException out of the call that triggered loading.
     */
    private static synchronized IComponent findComponent(String name) {
        if (components.isEmpty()) {
            for (String className : COMPONENTS) {
                try {
                    IComponent component = (IComponent) Class.forName(className).newInstance();
                    // When a later class reports the same name as an earlier one, it replaces the
                    // earlier entry.
                    components.put(component.getName(), component);
                } catch (Exception e) {
                    throw new IllegalStateException("component " + className, e);
                }
            }
        }
        return components.get(name);
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * 调用方的 Context，未设置时为 Application
     */
    public Context getContext() {
        return context != null ? context : getApplication();
    }

    /**
     * 调用参数，未设置时为空对象
     */
    public JSONObject getParams() {
        // Never null: the Builder starts with an empty object, and setParams replaces null with a
        // new one.
        return params;
    }

    public <T> T getParamItem(String key) {
        return getParamItem(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key, T defaultValue) {
        // A missing key returns the default.
        Object value = params.opt(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getCallId() {
        return callId;
    }

    /**
     * 超时之后调用被取消，组件之后发送的结果不再交给调用方
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * 同步调用：组件稍后发送结果时，最多等待超时时间
     */
    public CCResult call() {
        // process may already finish the call here: no component found, onCall threw, or onCall
        // returned false.
        process();
        if (!finished) {
            try {
                // A timeout of zero or less falls back to DEFAULT_TIMEOUT, so by default the wait
                // is at most 2000 ms; setTimeout(500) waits 500 ms.
                latch.await(timeout > 0 ? timeout : DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the call is then timed out at once on the next
                // line.
                Thread.currentThread().interrupt();
            }
            // If the wait ran out or was interrupted, the call is marked canceled and gets a
            // timeout error; if the result arrived in time, finish has already run and this does
            // nothing.
            timeoutIfRunning();
        }
        return result;
    }

    public String callAsync() {
        return callAsync(null);
    }

    public String callAsync(IComponentCallback callback) {
        // Stored before process, so a component that answers inside onCall still reaches the
        // callback.
        this.callback = callback;
        process();
        // An async timer is set only when a positive timeout was given; it runs on the main thread
        // and does nothing if the result came first.
        if (!finished && timeout > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeoutIfRunning();
                }
            }, timeout);
        }
        // The id lets the caller, or the component, match a later sendCCResult to this call.
        return callId;
    }

    /**
     * 异步调用，在主线程回调结果
     */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        // Set before callAsync, so finish already sees it when the component answers
        // synchronously.
        callbackOnMainThread = true;
        return callAsync(callback);
    }

    private void process() {
        // Registered before onCall, so a component can call sendCCResult even from inside onCall
        // and still find this call.
        running.put(callId, this);
        // A null or empty name skips the lookup and ends in the no-component error below.
        IComponent component = TextUtils.isEmpty(componentName) ? null : findComponent(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName));
            return;
        }
        boolean sendLater;
        try {
            sendLater = component.onCall(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
            finish(CCResult.error(e.toString()));
            return;
        }
        // A component that returned false without finishing gets a no-result error; one that
        // returned true stays in running until sendCCResult or a timeout.
        if (!sendLater && !finished) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_RESULT, "no result for " + componentName + "." + actionName));
        }
    }

    private void timeoutIfRunning() {
        if (!finished) {
            // Set before finish, so a callback can already read isCanceled as true.
            canceled = true;
            finish(CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout"));
        }
    }

    private void finish(final CCResult ccResult) {
        // The check and both assignments sit under this call's lock, so only the first of two
        // racing results goes on past this block.
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = ccResult;
        }
        // Done after the lock: the call leaves running, a blocked call() wakes up, and then the
        // callback fires.
        running.remove(callId);
        latch.countDown();
        if (callback == null) {
            return;
        }
        // The thread changes only when main-thread delivery was asked for and finish is running
        // elsewhere; otherwise the callback runs on whatever thread finished the call.
        if (callbackOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(CC.this, ccResult);
                }
            });
        } else {
            callback.onResult(this, ccResult);
        }
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private JSONObject params = new JSONObject();
        private long timeout;

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * addParam writes into whichever object is current, so setParams after addParam drops
         * earlier additions, and addParam after setParams changes the caller's own object.
         */
        public Builder setParams(JSONObject params) {
            this.params = params == null ? new JSONObject() : params;
            return this;
        }

        public Builder addParam(String key, Object value) {
            try {
                // A key or value that JSONObject rejects is logged and skipped, and the builder
                // continues.
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addParams(JSONObject values) {
            if (values != null) {
                java.util.Iterator<String> keys = values.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A key that already exists is overwritten by the incoming value.
                    addParam(key, values.opt(key));
                }
            }
            return this;
        }

        public Builder setTimeout(long timeout) {
            // Zero, the default, makes call() use DEFAULT_TIMEOUT and makes callAsync() never time
            // out.
            this.timeout = timeout;
            return this;
        }

        public CC build() {
            // Each build takes the next index, so two calls built from one Builder get different
            // ids.
            return new CC(this);
        }
    }
}
