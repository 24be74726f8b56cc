/*
 * Lazily created singleton whose getters pass through NetworkConfig's URL getters on each call,
 * plus one store-detail URL built from the marketing base.
 */
package com.bl.sdk.utils.url;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

@Deprecated
public class UrlUtils {

    public static UrlUtils getInstance(){
        return Inner.instance;

    }

    /**
     * h5
     * @return
     */
    public String getH5() {
        return NetworkConfig.getH5Url();
    }

    /**
     * 工具站
     * @return
     */
    public String getCloudH5() {
        return NetworkConfig.getCloudH5Url();
    }

    /**
     * 支付
     * @return
     */
    public String getPay() {
        return NetworkConfig.getPayUrl();
    }

    /**

     * 营销
     * @return
     */
    public String getMp() {
        return NetworkConfig.getMpUrl();
    }

    /**
     * 门店详情
     * @return
     */
    public String getMpStore(String sid) {
        // The sid is inserted without URL encoding: for sid "42" the result is the marketing URL
        // followed by "?sid=42&source=2".
        return getMp() + "?sid=" + sid + "&source=2";
    }

    /**
     * 抽奖
     * @return
     */
    public String getLottery() {
        return NetworkConfig.getLotteryUrl();
    }


    private UrlUtils() {}

    /**
     * Holder class: the JVM initializes it, and so creates the instance, on first access from
     * getInstance.
     */
    private static class Inner{
        static UrlUtils instance = new UrlUtils();
    }

}
