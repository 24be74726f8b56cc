/*
 * Sets up the network layer for one of the environment names "prd", "pre" or "sit". Any other
 * value, including null, falls back to "prd", and the stored address is reset. getAppContext hands
 * out the base class's application instance, which the fragment bases use for toasts.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.bl.sdk.base.BaseApplication;

/**
 * @Description: 封装基类:Application
 */
public class QhBaseApplication extends BaseApplication {

    public static void initQh(Context context,String env) {
        boolean emptyPostBody = false;
        if (!TextUtils.equals("prd", env)&&!TextUtils.equals("pre", env)&&!TextUtils.equals("sit", env)) {
            env = "prd";
        }
        ApiManager.init(context, env, emptyPostBody);
        QhAppContext.setAddress(null,null,null,null);
    }


    public static Application getAppContext() {
        return getInstance();
    }

}
