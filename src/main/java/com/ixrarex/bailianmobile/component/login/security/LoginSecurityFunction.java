/*
 * Registers a JS bridge handler named "BLLoginVerification#loginverificationsucess" on the
 * WebView. When the page calls it, the params string is routed to the context, if that context
 * implements OnSecurityListener. Params containing "_verficationCancel_" mean the user cancelled;
 * any other params are passed unchanged to onCheckSuccess.
 */
package com.ixrarex.bailianmobile.component.login.security;

import android.content.Context;

import com.ixrarex.weblib.bljsbridge.AbstractFunction;
import com.ixrarex.weblib.bljsbridge.BridgeWebView;
import com.ixrarex.weblib.bljsbridge.IJSCallFunction;
import com.ixrarex.weblib.bljsbridge.INativeCallBack;

/**
 * <h1>注册滑块验证通知</h1>
 */

public class LoginSecurityFunction  extends AbstractFunction {

    @Override
    public void registerFunction(BridgeWebView webView, final Context context) {
        super.registerFunction(webView, context);
        webView.registerFunction("BLLoginVerification#loginverificationsucess", new INativeCallBack() {
            @Override
            public void onCall(String function, String params, String callbackId, IJSCallFunction callFunction) {
                try{
                    // Any context that does not implement the listener makes the call a silent
                    // no-op.
                    if (context instanceof OnSecurityListener){
                        OnSecurityListener listener = (OnSecurityListener) context;
                        if (params.contains("_verficationCancel_")){
                            listener.onCheckCancel();
                        } else {
                            listener.onCheckSuccess(params);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
