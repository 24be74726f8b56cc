/*
 * Process-wide holder for the service configuration. It caches a ServiceCfg in memory and mirrors
 * it as Gson JSON in the login preferences file. The lazy holder class builds the single instance
 * on the first getInstance call. Because no Context is passed, the constructor reaches the
 * Application by reflection on ActivityThread, loads any stored JSON, and prints and swallows any
 * failure. getServiceCfg rereads storage only while the cache is null, while save and clean update
 * cache and storage together. restoreServiceCfg asks GetServiceCfgPresenter for a fresh
 * configuration when nothing usable is stored.
 */
package com.ixrarex.bailianmobile.component.login.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.ServiceCfg;
import cn.com.ixrarex.bailianmobile.libs.util.SharedPreferenceUtil;

import com.ixrarex.bailianmobile.component.login.presenter.GetServiceCfgPresenter;
import com.google.gson.Gson;

public class SpServiceCfg {

    private ServiceCfg serviceCfg;

    private SpServiceCfg() {
        if (serviceCfg == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                String content = SharedPreferenceUtil.getStringValueFromSP(application, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_SERVICE_CFG, null);
                if (!TextUtils.isEmpty(content)) {
                    serviceCfg = new Gson().fromJson(content, ServiceCfg.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static SpServiceCfg getInstance() {
        return SpUserInfoHolder.INSTANCE;
    }

    public void restoreServiceCfg(Context context) {
        String serviceCfgString = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_SERVICE_CFG, null);
        // Null means the key was never written or was deleted. An empty string counts as present
        // here, unlike in getServiceCfg, but Gson returns null for it, so it still triggers a
        // fetch.
        if (serviceCfgString == null) {
            new GetServiceCfgPresenter(context).requestGetServiceCfg(null, -1);
        } else {
            serviceCfg = new Gson().fromJson(serviceCfgString, ServiceCfg.class);
            if (serviceCfg == null || !serviceCfg.isValid()) {
                new GetServiceCfgPresenter(context).requestGetServiceCfg(null, -1);
            }
        }
    }

    public void saveServiceCfg(Context context, ServiceCfg serviceCfg) {
        this.serviceCfg = serviceCfg;
        // Saving null writes the JSON text null rather than deleting the key; only cleanServiceCfg
        // removes it.
        SharedPreferenceUtil.setStringDataIntoSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_SERVICE_CFG, new Gson().toJson(serviceCfg));
    }

    public void cleanServiceCfg(Context context) {
        serviceCfg = null;
        SharedPreferenceUtil.deleteValueInSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_SERVICE_CFG);
    }

    public ServiceCfg getServiceCfg(Context context) {
        if (serviceCfg == null) {
            String str = SharedPreferenceUtil.getStringValueFromSP(context, LoginSpKeys.LOGIN_SP_NAME, LoginSpKeys.LOGIN_SERVICE_CFG, null);
            if (!TextUtils.isEmpty(str)) {
                serviceCfg = new Gson().fromJson(str, ServiceCfg.class);
            }
        }
        return serviceCfg;
    }

    private static class SpUserInfoHolder {
        private static final SpServiceCfg INSTANCE = new SpServiceCfg();
    }
}
