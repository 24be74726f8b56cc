/*
 * Receives the call together with its one final result, once per call.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * 异步调用的结果回调
 */
public interface IComponentCallback {

    void onResult(CC cc, CCResult result);
}
