/*
 * Derives the request encryption key from the request time and fills in the device number that
 * requests send.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.libs.network.util.DeviceUtil;

/**
 * 动态密钥：每个请求用请求时间（请求头 timeStamp）生成 DES 密钥，服务端用同一时间得到同一密钥
 */
public class DynamicKeyManager {

    /**
     * 取请求时间对应的密钥（8 位）
     *
     * @param time 请求时间（毫秒数的文本）
     */
    public static String getEncryptKey(String time) {
        // Takes the first eight characters of MD5Utils.md5 over a fixed prefix plus the time text,
        // so the same time text always yields the same key; a null time gives the prefix followed
        // by "null".
        return MD5Utils.md5("dj" + time).substring(0, 8);
    }

    /**
     * 初始化动态密钥用到的设备号（请求头 deviceKey 由它加密而来）
     */
    public static void initDynamicKey(Context context) {
        // Fills the device number only while it is empty, so a value already set by
        // NetworkConfig.setup stays.
        if (TextUtils.isEmpty(NetworkConfig.deviceNum)) {
            NetworkConfig.deviceNum = DeviceUtil.getDeviceId(context);
        }
    }
}
