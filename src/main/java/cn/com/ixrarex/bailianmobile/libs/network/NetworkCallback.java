/*
 * Base for NetworkHelper callbacks. convert turns the decrypted result text into the subclass's
 * type argument: it finds that type with getType, passes the text through for String, and parses
 * anything else with Gson.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * NetworkHelper 的回调，在主线程执行：onSuccess 或 onFailed，之后 onFinally
 *
 * @param <T> 返回数据解析成的类型，String 时为原始数据
 */
public abstract class NetworkCallback<T> {

    /**
     * 请求成功
     *
     * @param result 中台的返回（resCode、msg、result）
     * @param data   result 解析后的数据
     */
    public abstract void onSuccess(@NonNull CCResult result, T data);

    /**
     * 请求失败。isSuccess() 为 true 时是中台返回的业务失败，getErrorMessage() 是它的 msg，
     * getData() 是它的返回（resCode、msg ...）；为 false 时是网络或解析失败
     */
    public abstract void onFailed(@NonNull CCResult result);

    public abstract void onFinally(@NonNull CCResult result);

    /**
     * 把返回数据解析成回调的类型
     */
    @SuppressWarnings("unchecked")
    T convert(String data) {
        Type type = getType();
        if (type == String.class) {
            return (T) data;
        }
        // Empty text gives null for any type other than String, so onSuccess can receive null data
        // together with a successful result.
        return TextUtils.isEmpty(data) ? null : (T) new Gson().fromJson(data, type);
    }

    /**
     * 取回调的泛型类型：从回调的类向上，第一个带类型参数的父类的第一个参数
     */
    private Type getType() {
        Class<?> clazz = getClass();
        Type superClass = clazz.getGenericSuperclass();
        // Example: an anonymous new NetworkCallback<Foo>(){} is parameterized straight away with
        // Foo; a raw subclass climbs up to NetworkCallback, finds no type argument and falls back
        // to String.
        while (!(superClass instanceof ParameterizedType) && clazz != NetworkCallback.class) {
            clazz = clazz.getSuperclass();
            superClass = clazz.getGenericSuperclass();
        }
        if (!(superClass instanceof ParameterizedType)) {
            return String.class;
        }
        // canonicalize turns the reflected type into Gson's own form, so generic types such as
        // List<Foo> are parsed with their element type.
        return $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
    }
}
