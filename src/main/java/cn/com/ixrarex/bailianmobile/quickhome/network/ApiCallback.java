/*
 * Base class a caller extends to receive a request's outcome. getType reads the type argument of
 * the subclass so the response body can be parsed into T. mainThread tells ApiResponse whether to
 * post onSuccess and onError to the main looper or to call them on the current thread.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调类
 */
public abstract class ApiCallback<T> {

    //回调是否在主线程中
    private boolean mainThread = true;

    /**
     * 是否在主线程
     */
    public boolean mainThread() {
        return mainThread;
    }

    /**
     * 设置回调是否在主线程
     */
    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T response);

    /**
     * 失败回调
     */
    public abstract void onError(Exception exception);

    /**
     * 获取result结果的类型
     */
    public Type getType() {
        // For an anonymous `new ApiCallback<Foo>(){}` this is a ParameterizedType. A subclass
        // without its own type argument gives a plain Class, so the generic interfaces are tried
        // next, and the method throws if none carries a type.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            Type[] types = getClass().getGenericInterfaces();
            for (Type type : types) {
                if (!(type instanceof Class)) {
                    superClass = type;
                    break;
                }
            }

            if (superClass instanceof Class)
                throw new RuntimeException("Missing type parameter.");
        }

        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        // Canonicalizing puts the type in a normalized form for Gson.fromJson.
        return $Gson$Types.canonicalize(type);
    }

}
