/*
 * Deprecated singleton that sends requests built by a BLSRequestBuilder through BLSServiceBaseImp
 * and returns or consumes the resulting BLPromise. The call methods attach handlers that, for a
 * BLHttpResult subclass declaring its type argument, parse success data with Gson into that type,
 * then invoke onSuccess or onFail followed by onFinish. Delivery happens on the thread running the
 * promise handlers or, when isMainLooper is true, through a Message posted to a main-looper
 * handler.
 */
package com.bl.sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@Deprecated
/*********
 * ！！！此网络框架已废弃
 */
public class BLHttpPromise {
    private BLSServiceBaseImp serviceImpl = new BLSServiceBaseImp();

    /**
     * Holder idiom: the instance and handler are built when InnerBlhttp is first loaded, which the
     * JVM does once and thread-safely.
     */
    public static BLHttpPromise getInstance() {
        return InnerBlhttp.instance;
    }

    private static class InnerBlhttp {
        /**
         * Tags this class's messages so handleMessage ignores any other what value.
         */
        static final int BLHTTP_MSGID = 41120;
        static BLHttpPromise instance;
        static BLHttpHandler handler;

        static {
            instance = new BLHttpPromise();
            handler = new BLHttpHandler();
        }
    }

    /**
     * Carries one callback's arguments through Message.obj to the main thread.
     */
    private class BLHttpData {
        BLHttpResult result;
        boolean isSuccess;
        Object data;

        BLHttpData(BLHttpResult result, boolean isSuccess, Object data) {
            this.result = result;
            this.isSuccess = isSuccess;
            this.data = data;
        }
    }

    private BLHttpPromise() {
    }

    public BLPromise request(BLSRequestBuilder builder) {
        return serviceImpl.exec(builder.build());
    }

    public void request(BLSRequestBuilder builder, IBLPromiseResultHandler resultHandler,
                        IBLPromiseResultHandler failHandler) {
        request(builder).then(resultHandler).except(failHandler);
    }

    public void call(BLSRequestBuilder builder, BLHttpResult result) {
        // Delivers on whatever thread the promise invokes its handlers.
        call(false, builder, result);
    }

    public void call(final boolean isMainLooper, BLSRequestBuilder builder, final BLHttpResult result) {
        request(builder, new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                if (result != null) {
                    Class<? extends BLHttpResult> cls = result.getClass();
                    // Only a subclass with a type argument, e.g. new BLHttpResult<Foo>(){}, yields
                    // a ParameterizedType here; a raw new BLHttpResult() gives a Class, so data
                    // passes through unparsed.
                    Type type = cls.getGenericSuperclass();

                    if (type != null && type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        Type[] typeArguments = parameterizedType.getActualTypeArguments();
                        type = typeArguments[0];
                        Gson gson = new Gson();
                        // String.valueOf turns non-string data into its toString text before
                        // parsing; malformed JSON makes Gson throw here.
                        data = gson.fromJson(String.valueOf(data), type);
                    }
                    callBack(true, result, data, isMainLooper);
                }
                return null;
            }
        }, new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                if (result != null) {
                    // Failure data is forwarded as is; the synchronous callBack turns it into a
                    // message string.
                    callBack(false, result, data, isMainLooper);
                }
                return null;
            }
        });
    }

    private void callBack(boolean isSuccess, BLHttpResult result, Object data, boolean isMainLooper) {
        if (isMainLooper) {
            InnerBlhttp.handler.obtainMessage(InnerBlhttp.BLHTTP_MSGID,
                    new BLHttpData(result, isSuccess, data)).sendToTarget();

        } else {
            callBack(isSuccess, result, data);
        }
    }

    private void callBack(boolean isSuccess, BLHttpResult result, Object data) {
        if (isSuccess) {
            result.onSuccess(data);
        } else {
            // An Exception contributes its message; anything else contributes its String.valueOf,
            // so null data becomes "null".
            result.onFail(String.valueOf(data instanceof Exception? ((Exception) data).getMessage() : data));
        }
        // Runs after either branch, with the same flag.
        result.onFinish(isSuccess);
    }

    final static class BLHttpHandler extends Handler{

        public BLHttpHandler() {
            // Binds to the main looper no matter which thread first loads InnerBlhttp.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == InnerBlhttp.BLHTTP_MSGID) {
                BLHttpData data = (BLHttpData)msg.obj;
                // A static nested class has no outer instance, so it reaches callBack through the
                // singleton.
                getInstance().callBack(data.isSuccess, data.result, data.data);
            }
        }
    }
}
