/*
 * Global network settings: the chosen environment, the device number, and the logged-in member's
 * token and phone. All are static mutable fields that NetworkHelper reads when it builds each
 * request. Each address list holds three entries in prd, pre, sit order, and byType picks one by
 * the current environment, so every getter follows whatever setup last chose.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.util.DeviceUtil;

/**
 * 网络环境配置：各环境的域名，设备号和登录信息
 */
public class NetworkConfig {

    public static final String NETWORK_TYPE_PRD = "prd"; //线上环境
    public static final String NETWORK_TYPE_PRE = "pre"; //预发环境
    public static final String NETWORK_TYPE_SIT = "sit"; //测试环境

    // 每个环境的域名依次为：prd, pre, sit
    private static final String[] APP_MW_URL = {"https://mw.shop.example/", "https://mw-pre.shop.example/", "https://mw-sit.shop.example/"};
    private static final String[] OPEN_API_URL = {"https://openapi.shop.example/blgroup-openapi/", "https://openapi-pre.shop.example/blgroup-openapi/", "https://openapi-sit.shop.example/blgroup-openapi/"};
    private static final String[] H5_URL = {"https://m.shop.example/", "https://m-pre.shop.example/", "https://m-sit.shop.example/"};
    private static final String[] CLOUD_H5_URL = {"https://cloud.shop.example/", "https://cloud-pre.shop.example/", "https://cloud-sit.shop.example/"};
    private static final String[] PAY_URL = {"https://pay.shop.example/", "https://pay-pre.shop.example/", "https://pay-sit.shop.example/"};
    /**
     * These two addresses end in a path with no trailing slash, unlike the base addresses above.
     */
    private static final String[] MP_URL = {"https://mp.shop.example/store", "https://mp-pre.shop.example/store", "https://mp-sit.shop.example/store"};
    private static final String[] LOTTERY_URL = {"https://m.shop.example/lottery/index.html", "https://m-pre.shop.example/lottery/index.html", "https://m-sit.shop.example/lottery/index.html"};

    /**
     * Starts as prd, so addresses point to production before setup runs.
     */
    private static String networkType = NETWORK_TYPE_PRD;

    /**
     * 设备号，setup 时取得
     */
    public static String deviceNum = "";
    /**
     * 登录用户的 token，登录、退出和启动恢复时设置
     */
    public static String memberToken = "";
    /**
     * 登录用户的手机号
     */
    public static String phone = "";

    /**
     * 初始化网络环境
     *
     * @param context     context
     * @param networkType prd / pre / sit，空时为 prd
     */
    public static void setup(Context context, String networkType) {
        // An unknown non-empty value is still stored and returned by getNetworkEnvType, while
        // byType treats it as prd.
        NetworkConfig.networkType = TextUtils.isEmpty(networkType) ? NETWORK_TYPE_PRD : networkType;
        // Unlike initDynamicKey, setup always reads the device id again and overwrites the earlier
        // value.
        deviceNum = DeviceUtil.getDeviceId(context);
    }

    public static String getNetworkEnvType() {
        return networkType;
    }

    /**
     * 中台（app 接口）地址，以 "/" 结尾
     */
    public static String getAppMwUrl() {
        return byType(APP_MW_URL);
    }

    /**
     * 开放平台地址，以 "/" 结尾
     */
    public static String getOpenApiUrl() {
        return byType(OPEN_API_URL);
    }

    public static String getH5Url() {
        return byType(H5_URL);
    }

    /**
     * 工具站
     */
    public static String getCloudH5Url() {
        return byType(CLOUD_H5_URL);
    }

    public static String getPayUrl() {
        return byType(PAY_URL);
    }

    public static String getMpUrl() {
        return byType(MP_URL);
    }

    public static String getLotteryUrl() {
        return byType(LOTTERY_URL);
    }

    /**
     * Matching uses equals, so case matters: "pre" picks index 1, "sit" index 2, and "PRE", an
     * empty string or any other text picks index 0.
     */
    private static String byType(String[] urls) {
        // 未知的环境按线上处理
        if (NETWORK_TYPE_PRE.equals(networkType)) {
            return urls[1];
        } else if (NETWORK_TYPE_SIT.equals(networkType)) {
            return urls[2];
        }
        return urls[0];
    }
}
