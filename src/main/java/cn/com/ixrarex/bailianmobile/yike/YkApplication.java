/*
 * Application class that prepares the app's runtime: MultiDex in attachBaseContext, then in
 * onBaseCreate the static context, the saved network environment, network config and MMKV storage,
 * and in onCreate logging, routing, the member token, Fresco, crash reporting and JPush. After
 * JPush starts, a Handler message sets the device id as the push alias. The alias callback
 * re-posts that message after a 60-second delay whenever the result code is 6002, so the alias is
 * retried for as long as it keeps timing out.
 */
package cn.com.ixrarex.bailianmobile.yike;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.util.DeviceUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.network.StethoUtils;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.bl.sdk.base.BaseApplication;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * 一刻应用程序、运行环境相关
 */

public class YkApplication extends BaseApplication {

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Application context stored by onBaseCreate; getContext returns null until then.
     */
    protected static Context ctx;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the application, so
     * alias setting runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("JPush", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.d("JPush", "Set tag and alias success");
                    break;

                case 6002:
                    Logger.d("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 = 60000 ms delay; the alias is re-read from DeviceUtil rather than
                    // taken from the failed call.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, DeviceUtil.getDeviceId(getApplicationContext())), 1000 * 60);
                    break;

                default:
                    Logger.d("JPush", "Failed with errorCode = " + code);
                    break;
            }

        }

    };

    public static Context getContext() {
        return ctx;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(newBase);
    }

    @Override
    protected boolean onBaseCreate() {
        ctx = getApplicationContext();


        // The saved environment, "prd" if none, drives both NetworkConfig and ApiManager, so the
        // two use the same setting.
        String networkType = getNetworkType(this);

        // 初始化网络环境配置
        NetworkConfig.setup(this, networkType);

        StethoUtils.stetho = true;

        ApiManager.init(this, networkType, false);

        MMKV.initialize(ctx);
        return true;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        QhLogger.setOpenLog(false);
        QhRouter.init(this, true);
        // Copies a saved member token into NetworkConfig only when one exists, leaving the field
        // untouched otherwise.
        if (!TextUtils.isEmpty(YKUserInfoUtil.getMemberToken())) {
            NetworkConfig.memberToken = YKUserInfoUtil.getMemberToken();
        }
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
        FrescoInit();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);



        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // The first alias request also goes through the handler, so it takes the same callback and
        // retry path as later ones.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, DeviceUtil.getDeviceId(getContext())));
        Logger.d("JPush-tags", DeviceUtil.getDeviceId(getApplicationContext()));
    }

    /**
     * 获取保存的网络环境类型，默认 prd
     */
    public static String getNetworkType(Context context) {
        // Reads key "networkType" from the private "qh_network" preferences; it is static, so it
        // works before ctx is set.
        SharedPreferences sharedPreferences = context.getSharedPreferences("qh_network", Context.MODE_PRIVATE);
        String networkType = sharedPreferences.getString("networkType", "prd");
        return networkType;
    }

    /**
     * 应用程序图片相关配置
     */
    private void FrescoInit() {
        // Image requests go through the same OkHttpClient instance that OkhttpContext returns,
        // rather than a separate client.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this, OkhttpContext.getInstance().getOkHttpClient()).build();
        Fresco.initialize(this, config);
    }
}
